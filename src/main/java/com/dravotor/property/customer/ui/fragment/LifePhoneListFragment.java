/*
 * Shows the list of phone entries in a single unpaged load through BaseListFragment.
 * sendRequestData asks for the full list with mHandler. parseList turns the JSON into
 * LifePhoneBeanListResult and adds the URL prefix, and readList restores a cached result. Clicking
 * an entry raises its view count locally and opens the detail page with the bean under
 * "BUNDLE_VALUE_6", the key the detail fragment reads. When the adapter ends up empty, the no-data
 * layout is shown.
 */
package com.dravotor.property.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.LifePhoneListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.LifePhoneBean;
import com.dravotor.property.customer.bean.result.LifePhoneBeanListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class LifePhoneListFragment extends BaseListFragment<LifePhoneBean> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
 int position,
			long id) {
		LifePhoneBean bean = mAdapter.getItem(position);

		if (bean != null) {
			// Raised before the bean is put in the bundle, so the detail page opens with the new
			// count, for example 5 becoming 6.
			bean.setHotNum(bean.getHotNum() + 1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("BUNDLE_VALUE_6", bean);
			UIHelper.showSimpleBack(getActivity(),
					SimpleBackPage.LifePhoneDetailFragment, bundle);
		}
		// Redraws the row, which now shows the raised count.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	@Override
	protected LifePhoneBeanListResult parseList(InputStream is) throws Exception {
		LifePhoneBeanListResult list = ToolJson.toBean(LifePhoneBeanListResult.class, is);
		list.getData().addUrlPrefix();
		return list;
	}

	@Override
	protected LifePhoneBeanListResult readList(Serializable seri) {
		return (LifePhoneBeanListResult) seri;
	}

	@Override
	protected void sendRequestData() {
		DravotorApi.lifeList(mHandler);

	}

	@Override
	protected boolean isPaged() {
		return false;
	}

	private void setNoData() {
		mErrorLayout.setErrorType(EmptyLayout.NODATA);
		mErrorLayout.setErrorImag(R.drawable.pic_wuzixun);
		String message = getResources().getString(R.string.no_datas);
		mErrorLayout.setErrorMessage(message);
	}

	@Override
	protected void executeOnLoadDataSuccess(List<LifePhoneBean> data) {
		super.executeOnLoadDataSuccess(data);
		// Checks the adapter's data after super has handled the result, rather than only the new
		// page.
		if (mAdapter.getData().isEmpty()) {
			setNoData();
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		// The token keeps each user's cache apart. For example, token "abc" and page 0 give
		// "LifePhoneListFragment_abc_0".
		return "LifePhoneListFragment_"
				+ AppContext.getInstance().getLoginUser().getToken() + "_"
				+ mCurrentPage;
	}

	@Override
	protected LifePhoneListAdapter getListAdapter() {
		return new LifePhoneListAdapter();
	}

}
