/*
 * Lists the user's red-packet coupons page by page and lets the user redeem a code typed in or
 * scanned from a QR code. Arguments decide the mode. With a PayBean, the request is filtered by
 * that bill and a tapped coupon is returned to the caller; without one, the filters are sent as
 * -1. The overdue flag goes into every request and hides the exchange row. A successful exchange
 * and every onResume reload the list through onRefresh.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.CardListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.CardCouponsBean;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.bean.result.CardCouponsListResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

/**
 *
 * @description 卡券（红包）列表
 */
public class CardCouponsListFragment extends BaseListFragment<CardCouponsBean> {

  PayBean payBean;
  boolean overdue;
  @Bind(R.id.imageViewQr)
  protected ImageView imageViewQr;
  @Bind(R.id.editTextCode)
  protected EditText editTextCode;
  @Bind(R.id.textViewExchange)
  protected TextView textViewExchange;
  @Bind(R.id.exchangeLinearLayout)
  protected LinearLayout exchangeLinearLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without arguments payBean stays null and overdue false, which selects the unfiltered mode.
      payBean = (PayBean) bundle.getSerializable("BUNDLE_VALUE_6");
      overdue = bundle.getBoolean("BUNDLE_KEY_CATALOG", false);
    }
  }

  @Override
  protected void sendRequestData() {
    if (payBean != null) {

      // Pages are sent one-based: mCurrentPage 0 is requested as page 1, with pageSize items.
      DravotorApi.cardCouponsList(overdue, payBean.getTid(),
                                 String.valueOf(AppContext.getInstance().getLoginUser().getCommunityUserId()),
                                 String.valueOf(payBean.getBillType()),
                                 mCurrentPage + 1,
                                 pageSize, mHandler
      );
    } else {
      // There is no bill to filter by, so the bill id, community user id and bill type are each
      // sent as -1.
      DravotorApi.cardCouponsList(overdue, "-1", "-1", "-1",
                                 mCurrentPage + 1,
                                 pageSize, mHandler);
    }
  }

  @Override
  protected void executeOnLoadDataSuccess(List<CardCouponsBean> data) {
    super.executeOnLoadDataSuccess(data);
    if (mAdapter.getData().isEmpty()) {
      setNoData();
    }

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pull_refresh_listview_exchange;
  }

  @Override
  protected String getCacheKeyPrefix() {
    // Key is the login token plus the page, e.g. page 2 for token abc gives
    // CardCouponsListFragmentabc_2.
    return "CardCouponsListFragment" + AppContext.getInstance().getLoginUser().getToken()
        + "_" + mCurrentPage;
  }

  @Override
  protected CardCouponsListResult parseList(InputStream is)
      throws Exception {
    return ToolJson.toBean(CardCouponsListResult.class, is);
  }


  @Override
  protected CardCouponsListResult readList(Serializable seri) {
    return ((CardCouponsListResult) seri);
  }

  @Override
  protected CardListAdapter getListAdapter() {
    return new CardListAdapter();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    imageViewQr.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the scanner with request 1006; its result fills the code field in
        // onActivityResult.
        UIHelper.showCaptureActivity(getActivity(), 1006);
      }
    });

    textViewExchange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String exchangeCode = editTextCode.getText().toString();
        // An empty code only shows a toast; otherwise a wait dialog stays up until
        // mExchangeHandler hides it.
        if (ToolString.isEmpty(exchangeCode)) {
          UIHelper.ToastMessage(getActivity(), "输入有效的兑换码");
        } else {
          showWaitDialog("兑换中, 请稍后");
          DravotorApi.cardExchange(exchangeCode, mExchangeHandler);
        }
      }
    });
    //支付的卡券列表
    if (payBean != null) {
      ((BaseActivity) getActivity()).setTitleBarText(View.VISIBLE, "可用红包");
    }
    //选择已用卡券请求的列表
    if (overdue) {
      exchangeLinearLayout.setVisibility(View.GONE);
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1006:
        switch (resultCode) {
          case Activity.RESULT_OK:
            Bundle bundle = data.getExtras();
            // The scanner returns the code under BUNDLE_VALUE_3, which is placed in the field
            // without being sent; the user still taps exchange.
            String code = bundle.getString("BUNDLE_VALUE_3");
            editTextCode.setText(code);
            break;
        }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    CardCouponsBean bean = mAdapter.getItem(position);
    //如果是支付，进入的页码，那么就传递给前一个页面数据
    if (bean != null && payBean != null) {
      Bundle bundle = new Bundle();
      Intent intent = new Intent();

      bundle.putSerializable("BUNDLE_VALUE_6", bean);
      intent.putExtras(bundle);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    //进行刷新
    onRefresh();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    super.onScrollStateChanged(view, scrollState);
  }


  private void setNoData() {
    //没有红包显示
    mErrorLayout.setErrorType(EmptyLayout.NODATA);
    mErrorLayout.setErrorImag(R.drawable.pic_wuhongbao);
    String noDataMessage = "这里还没有红包";
    mErrorLayout.setErrorMessage(noDataMessage);
  }

  /**
   * Success with an OK result toasts and reloads the list, and a non-OK result toasts the server's
   * error message. A body that fails to parse is routed to onFailure, which shows the generic
   * failure toast. Each path hides the wait dialog.
   */
  private final AsyncHttpResponseHandler mExchangeHandler = new AsyncHttpResponseHandler() {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
      try {
        NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBytes));
        if (res.OK()) {
          hideWaitDialog();
          UIHelper.ToastMessage(getActivity(), "兑换成功");
          onRefresh();
        } else {
          hideWaitDialog();
          UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
        }
      } catch (Exception e) {
        e.printStackTrace();
        onFailure(statusCode, headers, responseBytes, e);
      }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
      hideWaitDialog();
      UIHelper.ToastMessage(getActivity(), "兑换失败");
    }

  };
}
