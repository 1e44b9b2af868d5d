/*
 * Shows the shop list in the generic list fragment: sendRequestData asks DravotorApi for shops
 * through the inherited mHandler, and parseList turns the JSON stream into a ShopBriefListResult.
 * readList restores one from a cached Serializable. The list is not paged, and it is reloaded on
 * every resume as well as when a shop detail page opened for result returns OK. Row taps choose a
 * target page from the shop's flow status.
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
import com.dravotor.property.customer.adapter.ShopListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.bean.result.ShopBriefListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Shop list loaded through DravotorApi. Cached pages are keyed by the login token and the current
 * page.
 */
public class ShopListFragment extends BaseListFragment<ShopBriefBean>{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void executeOnLoadDataSuccess(List<ShopBriefBean> data) {
		super.executeOnLoadDataSuccess(data);
		// Runs after the base class has added the data, so an empty adapter here means nothing was
		// loaded and the no-data page is shown.
		if (mAdapter.getData().isEmpty()) {
			setNoData();
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		// getToken is called on the login user directly, so building the key needs a logged-in
		// user.
		return "ShopListFragment_" + AppContext.getInstance().getLoginUser().getToken() + "_" + mCurrentPage;
	}

	@Override
	protected ShopListAdapter getListAdapter() {
		return new ShopListAdapter();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 1007 is the request code used in onItemClick when opening the shop detail for
			// result.
			case 1007:
				switch (resultCode) {
					case Activity.RESULT_OK:
						data.getExtras();
						// A shop detail page that returns OK causes the whole list to reload.
						onRefresh();
						break;
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShopBriefBean shopBriefBean = mAdapter.getItem(position);
		if (shopBriefBean != null) {
			// Flow status -1 opens the shop detail without waiting for a result. Status 2 or 3
			// opens the web order detail. Any other status, for example 0 or 1, opens the shop
			// detail for result under 1007.
			if (shopBriefBean.getFlowStatus() == -1) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ShopDetailFragment, bundle);
			} else if (shopBriefBean.getFlowStatus() == 2 || shopBriefBean.getFlowStatus() == 3) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewOrderDetailFragment, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
				UIHelper.showSimpleBackForResult(getActivity(), 1007, SimpleBackPage.ShopDetailFragment, bundle);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads each time the fragment comes back to the front, including after any page opened
		// from a row closes.
		onRefresh();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	@Override
	protected ShopBriefListResult parseList(InputStream is) throws Exception {
		ShopBriefListResult list = ToolJson.toBean(ShopBriefListResult.class, is);
		// The URL prefix is added right after parsing, before the result is used by the list.
		list.getData().addUrlPrefix();
		return list;
	}

	@Override
	protected ShopBriefListResult readList(Serializable seri) {
		// A cached entry under this fragment's key must be a ShopBriefListResult, or the cast
		// throws.
		return (ShopBriefListResult) seri;
	}

	@Override
	protected void sendRequestData() {
		DravotorApi.getShopList(mHandler);
	}

	@Override
	protected boolean isPaged() {
		// Tells the base list to load the whole shop list at once rather than page by page.
		return false;
	}

	/**
	 * Called only from executeOnLoadDataSuccess when the adapter is still empty after a load.
	 */
	private void setNoData() {
		// The no-data type is set together with the empty-page icon and the no_data text.
		mErrorLayout.setErrorType(EmptyLayout.NODATA);
		mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
		String message = getResources().getString(R.string.no_data);
		mErrorLayout.setErrorMessage(message);
	}
}
