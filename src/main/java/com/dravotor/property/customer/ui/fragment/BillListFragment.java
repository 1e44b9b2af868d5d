/*
 * Shows the logged-in user's bills from one unpaged request and opens a detail page for bills in
 * status 1. Tapping a bill branches on its status, and a RESULT_OK back from the detail page
 * reloads the list through onRefresh. Results are parsed from JSON or read back from a cached
 * BillBeanListResult.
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
import com.dravotor.property.customer.adapter.BillListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.BillBean;
import com.dravotor.property.customer.bean.result.BillBeanListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 *
 * @description 账单列表
 */
public class BillListFragment extends BaseListFragment<BillBean> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void sendRequestData() {
    DravotorApi.billlist(mHandler);
  }

  @Override
  protected boolean isPaged() {
    return false;
  }

  @Override
  protected void executeOnLoadDataSuccess(List<BillBean> data) {
    super.executeOnLoadDataSuccess(data);
    // Tests the adapter's full list, not the batch just loaded.
    if (mAdapter.getData().isEmpty()) {
      setNoData();
    }

  }

  @Override
  protected String getCacheKeyPrefix() {
    // The key joins the login token and page, e.g. token abc on page 0 gives
    // BillListFragmentabc_0, so the cache follows the login token.
    return "BillListFragment" + AppContext.getInstance().getLoginUser().getToken()
        + "_" + mCurrentPage;
  }

  @Override
  protected BillBeanListResult parseList(InputStream is)
      throws Exception {
    return ToolJson.toBean(BillBeanListResult.class, is);
  }


  @Override
  protected BillBeanListResult readList(Serializable seri) {
    return ((BillBeanListResult) seri);
  }

  @Override
  protected BillListAdapter getListAdapter() {
    return new BillListAdapter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request 1007 is the one started for the detail page in onItemClick; RESULT_OK there
      // refreshes the list, and other results leave it as is.
      case 1007:
        switch (resultCode) {
          case Activity.RESULT_OK:
            Bundle bundle = data.getExtras();
            //返回到缴费列表页面，进行刷新
            onRefresh();
            break;
        }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    BillBean bean = mAdapter.getItem(position);
    if (bean != null) {
      // Status 0 means no bill, 1 opens the detail page with the bean under BUNDLE_VALUE_6, 2
      // means collection at the door is in progress, and any other value is reported as an invalid
      // type.
      if (bean.getBillStatus() == 0) {
        UIHelper.ToastMessage(getActivity(), "当前没有账单");
      } else if (bean.getBillStatus() == 1) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_VALUE_6", bean);
        UIHelper.showSimpleBackForResult(getActivity(),
                                         1007, SimpleBackPage.BillDetailWebViewFragment, bundle);
      } else if (bean.getBillStatus() == 2) {
        UIHelper.ToastMessage(getActivity(), "上门收费中,请耐心等待");
      } else {
        UIHelper.ToastMessage(getActivity(), "无效类型");
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    super.onScrollStateChanged(view, scrollState);
  }

  private void setNoData() {
    // Puts the error layout in its no-data state with the empty-page image and the no_data string.
    mErrorLayout.setErrorType(EmptyLayout.NODATA);
    mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
    String noDataMessage = getResources().getString(R.string.no_data);
    mErrorLayout.setErrorMessage(noDataMessage);
  }
}
