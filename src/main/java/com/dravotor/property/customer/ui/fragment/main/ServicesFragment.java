/*
 * Shows the "上门" services tab: two entry tiles that open a report list page, and a grid of shop
 * briefs fetched from the server, with a fallback panel when there are none. onCreateView inflates
 * the layout, binds the views and wires the adapter and listeners in initView. onViewCreated and
 * every onResume send the shop-list request, and a RESULT_OK return from a shop detail page sends
 * it again. Every request reports to the single mShopListHandler, which refills the adapter and
 * chooses between the grid and the fallback panel.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.ShopGridAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.bean.result.ShopBriefListResult;
import com.dravotor.property.customer.interfaces.OnTabReselectListener;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class ServicesFragment extends BaseFragment implements View.OnClickListener, OnTabReselectListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * view exists. The binder assigns them directly, which is why they cannot be private.
     */
    @Bind(R.id.linearLayoutSuishoumai)
    RelativeLayout linearLayoutSuishoumai;
    @Bind(R.id.linearLayoutSuishoupai)
    RelativeLayout linearLayoutSuishoupai;
    @Bind(R.id.linearLayoutWudianpu)
    LinearLayout linearLayoutWudianpu;
    @Bind(R.id.gridView_shop_type)
    GridView gridview;

    /**
     * Created in initView; the response handler clears and fills it, so it must exist before any
     * shop-list response arrives.
     */
    ShopGridAdapter shopGridAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous, so fillUI hides both the grid and the fallback panel right
        // after it is sent, and the response later decides which one to show.
        requestData(true);
        fillUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_service, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated on first display, so the list is requested twice then,
        // and again each time the fragment resumes.
        onTabReselect();
        requestData(true);
    }

    @Override
    public void onTabReselect() {
        // The host activity must be a BaseActivity, or this cast throws. The title is set to "上门"
        // and the back, scan and right buttons are hidden.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setTitleBarText(View.VISIBLE, "上门");
        baseActivity.setBackClickListener(View.GONE, null);
        baseActivity.setRelativeLayoutScanClickListener(View.GONE, null);
        baseActivity.setRightClickListener(View.GONE, "", 0, null);
    }

    private void fillUI() {
        linearLayoutWudianpu.setVisibility(View.GONE);
        gridview.setVisibility(View.GONE);
    }

    /**
     * Fetches the whole shop list; the result goes only to mShopListHandler.
     */
    private void requestData(boolean refresh) {
        DravotorApi.getShopList(mShopListHandler);
    }

    @Override
    public void initView(View view) {
        shopGridAdapter = new ShopGridAdapter();
        // A transparent selector stops the grid from drawing the default highlight behind a
        // pressed item.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview.setAdapter(shopGridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing by flow status: -1 opens ShopDetailFragment, 2 or 3 opens
                // WebViewOrderDetailFragment, and any other value, for example 0, opens
                // ShopDetailFragment for a result with request code 1007. Every branch passes the
                // bean under "BUNDLE_VALUE_6", and a null item does nothing.
                ShopBriefBean shopBriefBean = shopGridAdapter.getItem(position);
                Bundle bundle = new Bundle();
                if (shopBriefBean != null) {
                    if (shopBriefBean.getFlowStatus() == -1) {
                        bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
                        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ShopDetailFragment, bundle);
                    } else if (shopBriefBean.getFlowStatus() == 2 || shopBriefBean.getFlowStatus() == 3) {
                        bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
                        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewOrderDetailFragment, bundle);
                    } else {
                        bundle.putSerializable("BUNDLE_VALUE_6", shopBriefBean);
                        // the shop list is refreshed when the detail page returns (request code 1007)
                        UIHelper.showSimpleBackForResult(getActivity(), 1007, SimpleBackPage.ShopDetailFragment, bundle);
                    }
                }
            }
        });
        linearLayoutSuishoupai.setOnClickListener(this);
        linearLayoutSuishoumai.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1007 with RESULT_OK reloads the list; other codes and result values are
        // ignored.
        if (requestCode == 1007) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    data.getExtras();
                    DravotorApi.getShopList(mShopListHandler);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One final handler is shared by the first load, resume reloads and post-detail reloads, so
     * every response takes the same path.
     */
    private final AsyncHttpResponseHandler mShopListHandler = new
            AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                    try {
                        ShopBriefListResult netReqResult = ToolJson.toBean(ShopBriefListResult.class, new ByteArrayInputStream(arg2));
                        if (netReqResult != null) {
                            if (netReqResult.OK()) {
                                // Clearing first keeps repeated responses from appending duplicate
                                // shops to the grid.
                                shopGridAdapter.clear();
                                // addUrlPrefix is applied to the result data before its list is
                                // handed to the adapter.
                                netReqResult.getData().addUrlPrefix();
                                shopGridAdapter.addData(netReqResult.getList());
                                // One or more shops shows the grid and hides the panel. An empty
                                // list (size 0) shows the linearLayoutWudianpu panel and hides the
                                // grid.
                                if (netReqResult.getList().size() > 0) {
                                    linearLayoutWudianpu.setVisibility(View.GONE);
                                    gridview.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayoutWudianpu.setVisibility(View.VISIBLE);
                                    gridview.setVisibility(View.GONE);
                                }

                            } else if (netReqResult.TokenInvalid()) {
                                UIHelper.showSimpleBackForResult(getActivity(), 1015, SimpleBackPage.AuthCommunityFragment);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or updating the views is passed to
                        // onFailure, which only hides the wait dialog.
                        onFailure(arg0, arg1, arg2, e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                    hideWaitDialog();
                }

                @Override
                public void onFinish() {
                    // onFinish also hides the dialog, so after a failure hideWaitDialog runs
                    // twice.
                    hideWaitDialog();
                }
            };

    @Override
    public void onClick(View v) {
        // Both tiles open WebViewReportListFragment with BUNDLE_VALUE_4 set to 0. BUNDLE_VALUE_5
        // tells them apart: 1 for linearLayoutSuishoupai and 2 for linearLayoutSuishoumai.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.linearLayoutSuishoupai:
                bundle.putInt("BUNDLE_VALUE_5", 1);
                bundle.putInt("BUNDLE_VALUE_4", 0);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewReportListFragment, bundle);
                break;
            case R.id.linearLayoutSuishoumai:
                bundle.putInt("BUNDLE_VALUE_5", 2);
                bundle.putInt("BUNDLE_VALUE_4", 0);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewReportListFragment, bundle);
                break;
            default:
                break;
        }
    }

}
