/*
 * Lists the logged-in user's orders, in pages of 20, on top of BaseListFragment. sendRequestData
 * asks the server for the next page and parseList turns the response into an OrderListResult.
 * readList restores a result from the cache stored under getCacheKeyPrefix. The list refreshes on
 * every resume, and also after request 1007 returns RESULT_OK. Tapping an order opens a web-view
 * page with the item under BUNDLE_VALUE_6. An adapter that is still empty after a load switches
 * the error layout to a no-orders message.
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
import com.dravotor.property.customer.adapter.OrderListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.OrderListBriefBean;
import com.dravotor.property.customer.bean.result.OrderListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListFragment extends BaseListFragment<OrderListBriefBean> {
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The check runs after the base class has handled the loaded page, so it sees the adapter's
     * resulting contents rather than only this batch.
     */
    @Override
    protected void executeOnLoadDataSuccess(List<OrderListBriefBean> data) {
        super.executeOnLoadDataSuccess(data);
        // 获取订单数据成功后，判断是否显示无数据布局
        if (mAdapter.getData().isEmpty()) {
            setNoData();
        }
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key combines page size, the login token and the current page. With pageSize 20 and
        // mCurrentPage 0 it is "OrderListFragment_20_<token>_0", so each user and page gets its
        // own cache entry.
        return "OrderListFragment_" + pageSize + "_" + AppContext.getInstance().getLoginUser().getToken() + "_"
                + mCurrentPage;
    }

    @Override
    protected OrderListAdapter getListAdapter() {
        return new OrderListAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1007 with RESULT_OK leads to a refresh; any other code or result is
        // ignored.
        if (requestCode == 1007) {
            switch (resultCode) {
                case (Activity.RESULT_OK):
                    data.getExtras();
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item opens nothing. Otherwise the order is passed as a Serializable in the bundle
        // given to the opened page.
        OrderListBriefBean item = mAdapter.getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_VALUE_6", item);
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewMyOrderFragment, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    protected OrderListResult parseList(InputStream is) throws Exception {
        return ToolJson.toBean(OrderListResult.class, is);
    }

    @Override
    protected OrderListResult readList(Serializable seri) {
        return (OrderListResult) seri;
    }

    @Override
    protected void sendRequestData() {
        // The server page number is one above mCurrentPage. With mCurrentPage 0 this requests page
        // 1 with 20 rows.
        DravotorApi.orderList(mCurrentPage + 1, pageSize, mHandler);
    }

    /**
     * Switches the shared error layout to its no-data state, with the no-orders icon and a fixed
     * message.
     */
    private void setNoData() {

        mErrorLayout.setErrorType(EmptyLayout.NODATA);
        mErrorLayout.setErrorImag(R.drawable.icon_wudingdan);
        String title = "亲，你还没有下过订单哟";
        mErrorLayout.setErrorMessage(title);
    }

}
