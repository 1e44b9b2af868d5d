/*
 * Shows the details of a single order. The brief order passed in the fragment arguments supplies
 * the order id, a network request fetches the full detail, and the response fills a fixed set of
 * text and image views. onCreate reads the argument bean, and onCreateView inflates the layout and
 * binds the views. onViewCreated then starts the request and resets every field to a blank or ￥0
 * placeholder. mOrderDetailHandler parses the response and writes into the bound views, so the
 * views must be bound and bean must be set before requestData runs.
 */
package com.dravotor.property.customer.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.OrderDetailBean2;
import com.dravotor.property.customer.bean.OrderListBriefBean;
import com.dravotor.property.customer.bean.result.OrderDetailResult2;
import com.dravotor.property.customer.tools.ToolDateTime;
import com.dravotor.property.customer.tools.ToolImage;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 个人订单详情
 */
public class OrderDetailFragment extends BaseFragment {

    /**
     * Brief order record read from the arguments under BUNDLE_VALUE_6. requestData uses only its
     * order id. It stays null when the fragment has no arguments.
     */
    OrderListBriefBean bean;
    // 错误处理Layout
    @Bind(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    // 订单状态
    @Bind(R.id.textViewOrderStatus)
    protected TextView textViewOrderStatus;
    // 订单
    @Bind(R.id.textViewOrderId)
    protected TextView textViewOrderId;
    // 时间
    @Bind(R.id.textViewTime)
    protected TextView textViewTime;
    // 支付方式
    @Bind(R.id.textViewPayway)
    protected TextView textViewPayway;
    // 产品logo
    @Bind(R.id.imageViewLogo)
    protected ImageView imageViewLogo;
    // 产品名字
    @Bind(R.id.textViewGoodName)
    protected TextView textViewGoodName;
    // 描述
    @Bind(R.id.textViewDesc)
    protected TextView textViewDesc;
    // 产品价格
    @Bind(R.id.textViewPrice)
    protected TextView textViewPrice;
    // 产品原始价格
    @Bind(R.id.textViewAllPrice)
    protected TextView textViewAllPrice;
    // 数量
    @Bind(R.id.textViewNumber)
    protected TextView textViewNumber;
    // 合计
    @Bind(R.id.textViewOrderMoney)
    protected TextView textViewOrderMoney;
    // 使用现金
    @Bind(R.id.textViewCash)
    protected TextView textViewCash;
    // 使用优惠券(红包)
    @Bind(R.id.textViewHongbao)
    protected TextView textViewHongbao;
    // 配送费
    @Bind(R.id.textViewPeisongfei)
    protected TextView textViewPeisongfei;
    // 实付款
    @Bind(R.id.textViewPayMoney)
    protected TextView textViewPayMoney;
    // 订单详情请求handler
    private final AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler() {
        // Reached on network failure, and also from onSuccess when parsing or filling the views
        // throws. It closes the wait dialog and shows a fixed failure toast.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            UIHelper.ToastMessage(getActivity(), "获取失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Any exception while parsing or filling views lands in the catch below and is
            // reported through onFailure. This includes a null result from toBean, which fails on
            // res.OK().
            try {
                OrderDetailResult2 res = ToolJson.toBean(
                        OrderDetailResult2.class, new ByteArrayInputStream(responseBody));
                // 请求成功
                if (res.OK()) {
                    // The wait dialog is closed in both the OK branch and the error branch, so a
                    // parsed response always ends the waiting state.
                    hideWaitDialog();
                    OrderDetailBean2 item = res.getData();
                    // A successful response with no data leaves fillUI's placeholders in place.
                    // Otherwise the total and the amount paid both show getGoodsPrice unchanged,
                    // while cash, coupon and delivery fee are fixed at ￥0. The count shows as "x3"
                    // for 3, or as an empty string when it is -1.
                    if (item != null) {
                        // 状态
                        textViewOrderStatus.setText(item.getFlowStatusName());
                        // Only status code 7 recolours the status text with money_txt; every other
                        // code keeps the layout's colour.
                        if (item.getFlowStatus() == 7) {
                            textViewOrderStatus.setTextColor(getResources().getColor(R.color.money_txt));
                        }
                        // 订单号
                        textViewOrderId.setText(item.getTid());
                        // 时间
                        textViewTime.setText(ToolDateTime.formatFriendly(item.getCreateTimestamp()));

                        // 支付方式
                        textViewPayway.setText(item.getPayTypeName());

                        // 图片封面
                        int defaultPicId = R.drawable.pic_qita;
                        // Prefix and logo are joined before the check. When the prefix is empty
                        // and the logo is a bare file name, the result holds no "http" and
                        // pic_qita is shown directly without a load. The same drawable is also
                        // passed to the display options used for remote loads.
                        String imageUrl = item.getUrlPrefix() + item.getLogo();
                        if (imageUrl.contains("http")) {
                            ImageLoader.getInstance().displayImage(imageUrl, imageViewLogo,
                                    ToolImage.getDisplayImageOptionsHomeBrief(defaultPicId));
                        } else {
                            imageViewLogo.setImageResource(defaultPicId);
                        }
                        // 品名
                        textViewGoodName.setText(item.getGoodsName());
                        // 描述
                        textViewDesc.setText(item.getDescription());
                        // 价格
                        textViewPrice.setText("￥" + item.getGoodsPrice());
                        // 原价
                        textViewAllPrice.setText("￥" + item.getGoodsRealPrice());
                        // 增加中间横线
                        textViewAllPrice.getPaint().setFlags(textViewAllPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // 数量
                        textViewNumber.setText(item.getGoodsNum() == -1 ? ""
                                : ("x" + String.valueOf(item.getGoodsNum())));
                        // 合计
                        textViewOrderMoney.setText("￥" + item.getGoodsPrice());
                        // 使用现金
                        textViewCash.setText("￥0");
                        // 使用优惠券
                        textViewHongbao.setText("￥0");
                        // 配送费
                        textViewPeisongfei.setText("￥0");
                        // 实付款
                        textViewPayMoney.setText("￥" + item.getGoodsPrice());

                    }
                } else {
                    // 请求数据异常
                    hideWaitDialog();
                    // Error branch: the server's own message becomes the toast text.
                    UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reuses the failure path, so a malformed body gets the same dialog close and
                // toast as a network error.
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This is the key OrderListFragment uses when it puts a clicked order into its bundle.
            bean = (OrderListBriefBean) bundle.getSerializable("BUNDLE_VALUE_6");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound right after inflation so that initView, fillUI and the response
        // handler find non-null fields.
        View view = inflater.inflate(R.layout.fagment_order_detail, container, false);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestData shows the wait dialog and starts the asynchronous request. The handler's
        // callbacks arrive after this method returns, so the placeholders written by fillUI do not
        // overwrite the response.
        requestData();
        fillUI();
    }

    /**
     * Text fields are cleared to empty and money fields are set to ￥0. The logo image and the
     * status colour are left as the layout defines them.
     */
    private void fillUI() {
        // 状态
        textViewOrderStatus.setText("");
        // 订单号
        textViewOrderId.setText("");
        // 时间
        textViewTime.setText("");
        // 支付方式
        textViewPayway.setText("");
        // 品名
        textViewGoodName.setText("");
        // 描述
        textViewDesc.setText("");
        // 价格
        textViewPrice.setText("");
        // 原价
        textViewAllPrice.setText("");
        // 数量
        textViewNumber.setText("");
        // 合计
        textViewOrderMoney.setText("￥0");
        // 使用现金
        textViewCash.setText("￥0");
        // 使用优惠券
        textViewHongbao.setText("￥0");
        // 配送费
        textViewPeisongfei.setText("￥0");
        // 实付款
        textViewPayMoney.setText("￥0");
    }

    @Override
    public void initView(View view) {
        fillUI();
    }

    /**
     * Dereferences bean, so the fragment must have been created with an OrderListBriefBean under
     * BUNDLE_VALUE_6.
     */
    public void requestData() {
        // 等待
        showWaitDialog("正在获取订单详情，请稍后...");
        // 网络请求，获取数据
        DravotorApi.orderDetail(bean.getOrderId(), mOrderDetailHandler);
    }
}
