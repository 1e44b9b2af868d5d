/*
 * Shows a paged list of notifications of one type. The type comes from the arguments under
 * "BUNDLE_KEY_CATALOG" and is sent with each page request. Clicking an item builds a NewsBriefBean
 * from it, marks the item read, saves a read key and opens the detail web page for result 1010
 * with the item's position. onActivityResult uses that returned position to mark the same item
 * read again and redraw the list. An empty adapter shows the no-data layout.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.NotificationBeanListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.NewsBriefBean;
import com.dravotor.property.customer.bean.NotificationBean;
import com.dravotor.property.customer.bean.result.NotificationListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class NotificationListFragment extends
		BaseListFragment<NotificationBean> {

	/***
	 * 分区类型
	 */
	private int defaultNotificationType = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The initial 2 is kept only when there are no arguments. Arguments that lack the key
			// set the type to 0.
			defaultNotificationType = bundle.getInt("BUNDLE_KEY_CATALOG", 0);
		}
	}

	@Override
	protected void executeOnLoadDataSuccess(List<NotificationBean> data) {
		super.executeOnLoadDataSuccess(data);
		if (mAdapter.getData().isEmpty()) {
			setNoData();
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		// Token and page are joined without a separator. For example, token "abc", page 0,
		// pageSize 20 and type 2 give "NotificationListFragment_abc0_20_2", so each type is cached
		// separately.
		return "NotificationListFragment_" + AppContext.getInstance().getLoginUser().getToken()
				+ mCurrentPage + "_" + pageSize + "_" + defaultNotificationType;
	}

	@Override
	protected NotificationBeanListAdapter getListAdapter() {
		return new NotificationBeanListAdapter();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Matches the request code passed to showSimpleBackForResult in onItemClick.
		case 1010:

			switch (resultCode) {
			case Activity.RESULT_OK:

				final Bundle extras = data.getExtras();
				// Reads the position that onItemClick put in the bundle. getInt returns 0 when the
				// key is absent.
				final int clickPosition = extras.getInt("BUNDLE_VALUE_4");

				// Marks the item at the returned position as read, and notifyDataSetChanged
				// redraws its row.
				NotificationBean bean = mAdapter.getItem(clickPosition);
				bean.setReadStatus(1);

				mAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NotificationBean bean = mAdapter.getItem(position);

		if (bean != null) {
			NewsBriefBean newsBriefBean = new NewsBriefBean();
			newsBriefBean.setNewsId(bean.getNotificationId());
			newsBriefBean.setTitle(bean.getTitle());
			// Type 1 is also part of the read key saved below.
			newsBriefBean.setType(1);
			newsBriefBean.setNoticeType(bean.getNoticeType());
			newsBriefBean.setLogo(bean.getLogo());
			newsBriefBean.setLevel(bean.getLevel());
			newsBriefBean.setIsUserRead(1);

			// Marked read before the page opens, so the row already shows as read when the user
			// returns, even without a result.
			bean.setReadStatus(1);

			if (bean != null) {
				Bundle bundle = new Bundle();
				bundle.putInt("BUNDLE_VALUE_4", position);
				bundle.putSerializable("BUNDLE_VALUE_6", newsBriefBean);
				UIHelper.showSimpleBackForResult(getActivity(), 1010,
						SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, bundle);

				// The key is token, type and id joined by "_", for example "abc_1_42", stored
				// under "new_list.pref".
				saveToReadedList(view, "new_list.pref", AppContext
						.getInstance().getLoginUser().getToken()
						+ "_"
						+ newsBriefBean.getType()
						+ "_"
						+ newsBriefBean.getNewsId());
			}

			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	@Override
	protected NotificationListResult parseList(InputStream is)
			throws Exception {
		NotificationListResult list = ToolJson.toBean(NotificationListResult.class, is);
		list.getData().addUrlPrefix();
		return list;
	}

	@Override
	protected NotificationListResult readList(Serializable seri) {
		return (NotificationListResult) seri;
	}

	@Override
	protected void sendRequestData() {
		// Asks for page mCurrentPage + 1, so mCurrentPage 0 requests page 1.
		DravotorApi.notificationlist(mCurrentPage + 1, pageSize, defaultNotificationType, mHandler);

	}

	/**
	 * Sets the empty layout's type, image and message together.
	 */
	private void setNoData() {
		mErrorLayout.setErrorType(EmptyLayout.NODATA);
		mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
		String message = getResources().getString(R.string.no_data);
		mErrorLayout.setErrorMessage(message);
	}

}
