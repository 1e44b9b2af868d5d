/*
 * Lists the community layout entries under one parent, loaded in a single unpaged request, and
 * returns the user's pick to the calling activity. The parent id and a layout type id come in
 * through the arguments. The selection goes back as a result bundle carrying the picked name and
 * id, with the type id passed through unchanged. Responses are parsed from JSON into
 * CommunityLayoutListResult, or read back from a cached Serializable of that type under a key per
 * community, parent and page.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.CommunityLayoutAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.CommunityLayoutBean;
import com.dravotor.property.customer.bean.result.CommunityLayoutListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * @description ===> 选择小区分面
 */
public class AuthCommunityLayoutFragment extends BaseListFragment<CommunityLayoutBean> {

  int parentId;
  int layoutTypeId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Both ids stay 0 when the arguments are absent or lack the key.
      parentId = bundle.getInt("BUNDLE_VALUE_2", 0);
      layoutTypeId = bundle.getInt("BUNDLE_VALUE_5", 0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void sendRequestData() {
    // Only parentId goes into the request; layoutTypeId is kept just to be returned with the
    // choice.
    DravotorApi.communityLayout(parentId, mHandler);
  }

  @Override
  protected boolean isPaged() {
    return false;
  }

  @Override
  protected void executeOnLoadDataSuccess(List<CommunityLayoutBean> data) {
    super.executeOnLoadDataSuccess(data);
    // Checks the adapter's whole list rather than this batch, so the no-data view is set only when
    // the adapter holds no items.
    if (mAdapter.getData().isEmpty()) {
      setNoData();
    }

  }

  @Override
  protected String getCacheKeyPrefix() {
    // One cache entry per community of the logged-in user, parent and page, e.g. community 12,
    // parent 7, page 0 gives "community_layout_12_7_0".
    return "community_layout_" + AppContext.getInstance().getLoginUser()
        .getCommunityId() + "_" + parentId + "_" + mCurrentPage;
  }

  @Override
  protected CommunityLayoutListResult parseList(InputStream is)
      throws Exception {
    return ToolJson.toBean(CommunityLayoutListResult.class, is);
  }

  @Override
  protected CommunityLayoutListResult readList(Serializable seri) {
    return ((CommunityLayoutListResult) seri);
  }

  @Override
  protected CommunityLayoutAdapter getListAdapter() {
    return new CommunityLayoutAdapter();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A RESULT_OK for request 1005 closes this screen as well, reporting RESULT_OK with an empty
    // intent; any other request code or result is ignored.
    switch (requestCode) {
      case 1005:
        switch (resultCode) {

          case Activity.RESULT_OK:
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            break;
        }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, final View view, int position,
                          long id) {
    CommunityLayoutBean bean = mAdapter.getItem(position);
    if (bean != null) {
      Bundle bundle = new Bundle();
      Intent intent = new Intent();
      // The second setResult call replaces this one, so the caller receives the intent that
      // carries the extras.
      getActivity().setResult(Activity.RESULT_OK, intent);
      bundle.putString("BUNDLE_VALUE_3", bean.getName());
      bundle.putInt("BUNDLE_VALUE_5", layoutTypeId);
      // The picked layout's id goes under the same key that carried parentId in, e.g. picking
      // layout 9 under parent 7 returns 9 under BUNDLE_VALUE_2.
      bundle.putInt("BUNDLE_VALUE_2", bean.getLayoutId());
      intent.putExtras(bundle);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    super.onScrollStateChanged(view, scrollState);
  }

  /**
   * Switches the error layout to its no-data state with the empty-page image and the no_data
   * string.
   */
  private void setNoData() {
    mErrorLayout.setErrorType(EmptyLayout.NODATA);
    mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
    String noDataMessage = getResources().getString(R.string.no_data);
    mErrorLayout.setErrorMessage(noDataMessage);
  }
}
