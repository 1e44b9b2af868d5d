/*
 * Shows the amount due for a PayBean passed in the fragment arguments, lets the user pick Alipay,
 * WeChat or an offline payment, optionally applies a coupon, and submits the payment. onCreate
 * reads the bean and asks the server for the coupon count. onCreateView binds the views and fills
 * in the starting order figures, and onViewCreated fetches the collecting bank account and wires
 * the three mutually exclusive checkboxes. The checkbox listeners and the HTTP handlers write the
 * shared fields currentPayWay, currentHongbaoNumber and the two coupon beans, and fillHongbaoView
 * reads them to redraw the coupon and total lines. A successful payment ends in paySuccess, which
 * returns RESULT_OK to the caller and may open the order detail page.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.BankInfoBean;
import com.dravotor.property.customer.bean.CardCouponsBean;
import com.dravotor.property.customer.bean.CardUseBean;
import com.dravotor.property.customer.bean.PayAlipayBean;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.bean.PayWechatBean;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.bean.result.BankInfoResult;
import com.dravotor.property.customer.bean.result.CardCountResult;
import com.dravotor.property.customer.bean.result.CardUseBeanResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.bean.result.PayAlipayResult;
import com.dravotor.property.customer.bean.result.PayWeChatResult;
import com.dravotor.property.customer.tools.PayResult;
import com.dravotor.property.customer.tools.SignUtils;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.ImageBt;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.apache.http.Header;

/**
 * 文件名: PayFragment.java
 * 功    能: 支付界面
 */
public class PayFragment extends BaseFragment implements View.OnClickListener, IWXAPIEventHandler{
	
	/**
	 * These are the what codes of messages that the Alipay payment and account-check worker
	 * threads post to mAlipayResultHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    
    /**
     * Holds the selected payment method: -1 for none, 1 for Alipay, 2 for WeChat, 3 for offline.
     * The checkbox listeners in fillUI set it, and pay, fillHongbaoView and the coupon row click
     * read it.
     */
    int currentPayWay = -1;
    /**
     * Holds the coupon count from the cardCouponsCount reply; it stays 0 until that reply arrives,
     * and also stays 0 when the reply is not OK.
     */
    int currentHongbaoNumber = 0;
    /**
     * Holds the coupon picked on the list page (request 1016). Its card code is sent with WeChat
     * and Alipay payments, or an empty string when it is null. Choosing offline clears it.
     */
    CardCouponsBean currentCardCouponsBean = null;
    /**
     * Holds the server's answer to applying the coupon; fillHongbaoView shows its reduced amount
     * and new price.
     */
    CardUseBean currentCardUseBean = null;
    
    /**
     * Created in onCreate; payWechat registers the appid from the server reply on it before
     * sending the payment request.
     */
    IWXAPI msgApi;
    
    /**
	 * 支付宝回调
	 */
    private Handler mAlipayResultHandler = new Handler() {
        // Runs on the looper of the thread that built the fragment, so the worker threads in
        // alipaySdkPay and check reach the toasts and paySuccess only through this handler.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, wrapped so that its
                    // status can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
 
                    String resultStatus = payResult.getResultStatus();
 
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        // Only this status leads to paySuccess; the pending status and all others
                        // just show a toast and leave the screen open.
                        paySuccess();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值均视为支付失败
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Here msg.obj is the Boolean from checkAccountIfExist, joined into the toast
                    // text.
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        };
    };
    
    /**
     * Handles the reply to cardCouponsCount sent from onCreate. An OK reply stores the count and
     * redraws the coupon row. A non-OK reply changes nothing, and onFailure is empty, so on either
     * path the count stays 0.
     */
    private final AsyncHttpResponseHandler mCardCounterHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				CardCountResult res = ToolJson.toBean(
						CardCountResult.class,
						new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					currentHongbaoNumber = res.getData().getCount();
					fillHongbaoView();
				} 
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
		}
	};
	
	/**
	 * Handles the reply to alipayConfig sent from pay. The wait dialog closes on every path, and
	 * only an OK reply carries the config and business data passed to alipaySdkPay.
	 */
	private final AsyncHttpResponseHandler mAlipayHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "提交失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				PayAlipayResult res = ToolJson.toBean(PayAlipayResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), "提交成功");
					alipaySdkPay(res.getData());
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, including one thrown inside alipaySdkPay while building the order
				// string, is reported as a failed submission.
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	
	/**
	 * Handles the reply to propertyCompanyBank sent from requestData, filling the account holder,
	 * bank and card number lines that fillUI first blanks. A null or non-OK reply goes to
	 * onFailure, which only closes the dialog, so those lines stay empty.
	 */
	private final AsyncHttpResponseHandler mBankInfoHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			try {
				BankInfoResult res = ToolJson.toBean(BankInfoResult.class, new ByteArrayInputStream(responseBody));
				if (res != null && res.OK()) {
					fillUI(res.getData());
					hideWaitDialog();
				} else {
					onFailure(statusCode, headers, responseBody, new Throwable());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	
	/**
	 * Handles the reply to cardUse sent after a coupon is picked. An OK reply stores the new price
	 * so that fillHongbaoView shows the reduction. Otherwise the server message is shown and the
	 * previous totals stay.
	 */
	private final AsyncHttpResponseHandler mCardUseHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "提交失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				CardUseBeanResult res = ToolJson.toBean(CardUseBeanResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					currentCardUseBean = res.getData();
					fillHongbaoView();
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	
	/**
	 * Handles the reply to offlinePay; an OK reply counts as a finished payment and goes through
	 * paySuccess, the same as an Alipay success.
	 */
	private final AsyncHttpResponseHandler mOffLineHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "提交失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), "提交成功");
					paySuccess();
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	
	/**
	 * Handles the reply to wechatPay; an OK reply carries the signed prepay fields that payWechat
	 * hands to the WeChat SDK.
	 */
	private final AsyncHttpResponseHandler mWechatHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "提交失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				PayWeChatResult res = ToolJson.toBean(PayWeChatResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), "提交成功");
					payWechat(res.getData());
					msgApi.registerApp("YOUR_WECHAT_APP_ID");
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	
	/**
	 * Its click listener is set in fillUI, and clicks route through onClick to pay.
	 */
	@Bind(R.id.buttonPay)
	ImageBt buttonPay;
	//支付宝
	@Bind(R.id.cbAlipayCheckBox)
	CheckBox cbAlipayCheckBox;
	//微信
	@Bind(R.id.cbCheckBoxWeixin)
	CheckBox cbCheckBoxWeixin;
	//线下支付
	@Bind(R.id.cbOffLineCheckBox)
	CheckBox cbOffLineCheckBox;
	//红包选择
	@Bind(R.id.hongbaoLinearLayout)
	LinearLayout hongbaoLinearLayout;
	
	@Bind(R.id.textViewAddress)
	TextView textViewAddress;
	@Bind(R.id.textViewContact)
	TextView textViewContact;
	@Bind(R.id.textViewFreight)
	TextView textViewFreight;
	@Bind(R.id.textViewHongBaoCounter)
	TextView textViewHongBaoCounter;
	@Bind(R.id.textViewHongBaoDesc)
	TextView textViewHongBaoDesc;
	@Bind(R.id.textViewHuMing)
	TextView textViewHuMing;
	@Bind(R.id.textViewKahao)
	TextView textViewKahao;
	@Bind(R.id.textViewKaihuhang)
	TextView textViewKaihuhang;
	@Bind(R.id.textViewOrderCash)
	TextView textViewOrderCash;
	@Bind(R.id.textViewOrderHongbao)
	TextView textViewOrderHongbao;
	@Bind(R.id.textViewOrderMoney)
	TextView textViewOrderMoney;
	@Bind(R.id.textViewPhone)
	TextView textViewPhone;
	@Bind(R.id.textViewRealPayMoney)
	TextView textViewRealPayMoney;
	@Bind(R.id.textViewRestPay)
	TextView textViewRestPay;
	@Bind(R.id.textViewTotalMoney)
	TextView textViewTotalMoney;
	
	/**
	 * Holds the bill to pay, read in onCreate from the argument key BUNDLE_VALUE_6. initView skips
	 * its setup when this is null, and sendRequestData finishes the activity in that case.
	 */
	PayBean payBean;

	/**
	 * Binding must come before initView, because initView writes into the bound TextViews.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pay, container, false);
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	/**
	 * Runs after onCreateView, so the bound views and initView's texts already exist. The
	 * setChecked(true) at the end of fillUI triggers the Alipay listener, which sets currentPayWay
	 * to 1 and draws the coupon row.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		requestData(true);
		fillUI();
	}
	
	/**
	 * Runs before any view exists. payBean must be read here because sendRequestData uses it right
	 * away, and msgApi is created before any WeChat reply can need it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			payBean = (PayBean)args.getSerializable("BUNDLE_VALUE_6");
		}
		sendRequestData();
		msgApi = WXAPIFactory.createWXAPI(this.getActivity(), null);
	}
	
 	/**
 	 * Sets the contact lines from the logged-in user and every money line from getPaymoney, with
 	 * cash, coupon and freight at ￥0, as the starting state before any coupon applies.
 	 */
 	@Override
	public void initView(View view) {
 		if (payBean != null) {
 			textViewAddress.setText(AppContext.getInstance().getLoginUser().getAddress());
 			textViewContact.setText(AppContext.getInstance().getLoginUser().getRealName());
 			textViewPhone.setText(AppContext.getInstance().getLoginUser().getPhoneNo());
 			
 			textViewTotalMoney.setText("￥" + String.valueOf(payBean.getPaymoney()));
 			textViewRestPay.setText("￥" + String.valueOf(payBean.getPaymoney()));
 			
 			textViewOrderMoney.setText("￥" + String.valueOf(payBean.getPaymoney()));
 			textViewOrderCash.setText("￥0");
 			textViewOrderHongbao.setText("￥0");
 			textViewFreight.setText("￥0");
 			textViewRealPayMoney.setText("￥" + String.valueOf(payBean.getPaymoney()));

 			hongbaoLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Coupons are offered only for Alipay and WeChat. The list page is opened for
					// result with request code 1016, which onActivityResult handles, and the bill
					// is passed under the same key.
					if (currentPayWay == 2 || currentPayWay == 1) {
 						Bundle bundle = new Bundle();
 						bundle.putSerializable("BUNDLE_VALUE_6", payBean);
 						UIHelper.showSimpleBackForResult(getActivity(), 1016, SimpleBackPage.CardCouponsListFragment, bundle);
 					} else if(currentPayWay == 3) {
 						UIHelper.ToastMessage(getActivity(), "货到付款不支持红包");
 					} else {
 						UIHelper.ToastMessage(getActivity(), "未知的支付方式");
 					}
				}
			});
		}
	}
 	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the coupon list result. The chosen coupon arrives under BUNDLE_VALUE_6 and is
		// sent to cardUse with the bill id, the user id and the bill type; the price change
		// arrives later through mCardUseHandler.
		if (requestCode == 1016) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				Bundle bundle = data.getExtras();
				currentCardCouponsBean = (CardCouponsBean) bundle.getSerializable("BUNDLE_VALUE_6");
				if (currentCardCouponsBean != null) {
					DravotorApi.cardUse(
							 currentCardCouponsBean.getCardCode(),
							 currentCardCouponsBean.getType(), 
							 payBean.getTid(), 
							 String.valueOf(AppContext.getInstance().getLoginUser().getCommunityUserId()),
							 String.valueOf(payBean.getBillType()),
							 mCardUseHandler);
					// Redraws at once, while currentCardUseBean still holds any earlier result.
					// The reduced totals appear when mCardUseHandler calls fillHongbaoView again.
					fillHongbaoView();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only buttonPay is registered with this listener.
		int id = v.getId();
		switch (id) {
		case R.id.buttonPay:
			pay();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void requestData(boolean fromRefreshPullToList) {
		// The flag is ignored; this call always fetches the receiving bank account.
		DravotorApi.propertyCompanyBank(mBankInfoHandler);
	}
	
	// 请求可用红包数量
	private void sendRequestData() {
		// Without a bill there is nothing to pay, so the host activity is closed instead.
		if (payBean != null) {
			DravotorApi.cardCouponsCount(
					 payBean.getTid(), 
					 String.valueOf(AppContext.getInstance().getLoginUser().getCommunityUserId()),
					 String.valueOf(payBean.getBillType()),
					 mCardCounterHandler);
		} else {
			getActivity().finish();
		}
	}
	
	/**
	 * Wires the pay button and makes the three payment checkboxes act like radio buttons, then
	 * selects Alipay by default.
	 */
	private void fillUI() {
		buttonPay.setOnClickListener(this);
		buttonPay.setTextViewText("确认提交");
		buttonPay.setImageResource(R.drawable.icon_querenshoudao);
		
		cbOffLineCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					cbCheckBoxWeixin.setChecked(false);
					cbAlipayCheckBox.setChecked(false);
					currentPayWay = 3;
					fillHongbaoView();
				} else if (currentPayWay == 3) {
					currentPayWay = -1;
				}
			}
		});
		
		cbAlipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					cbCheckBoxWeixin.setChecked(false);
					cbOffLineCheckBox.setChecked(false);
					currentPayWay = 1;
					fillHongbaoView();
				} else if (currentPayWay == 1) {
					currentPayWay = -1;
				}
			}
		});
		
		cbCheckBoxWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					// Example: with Alipay checked, checking WeChat first unchecks offline and
					// Alipay. Alipay's listener sees currentPayWay 1 and resets it to -1, and then
					// this line's listener sets it to 2, so the reset never overwrites the new
					// choice.
					cbOffLineCheckBox.setChecked(false);
					cbAlipayCheckBox.setChecked(false);
					currentPayWay = 2;
					fillHongbaoView();
				} else if (currentPayWay == 2) {
					currentPayWay = -1;
				}
			}
		});
		
		// This is set after the listeners so that the Alipay listener runs and sets currentPayWay
		// to 1.
		cbAlipayCheckBox.setChecked(true);
		// The bank lines start empty until mBankInfoHandler fills them.
		textViewHuMing.setText("");
		textViewKaihuhang.setText("");
		textViewKahao.setText("");
		// The counter view is hidden here, so fillHongbaoView's writes to it are not seen; the
		// count is visible only through textViewHongBaoDesc.
		textViewHongBaoCounter.setVisibility(View.GONE);
	}
	
	protected void fillUI(BankInfoBean data) {
		// Null data leaves the blank lines that fillUI set.
		if (data != null) {
			textViewHuMing.setText(data.getName());
			textViewKaihuhang.setText(data.getBankName());
			textViewKahao.setText(data.getBankCardNo());
		}
	}
	
	/**
	 * Recomputes the coupon row and the payable amounts from currentPayWay and the coupon state.
	 * Example: with getPaymoney 100 and a coupon reply of reducePrice 10 and newPrice 90, Alipay
	 * or WeChat shows -￥10, ￥10, ￥90 and ￥90. Switching to offline shows ￥0 and ￥100 and drops the
	 * coupon.
	 */
	private void fillHongbaoView() {
		if (currentPayWay == 2 || currentPayWay == 1) {
			textViewHongBaoCounter.setText(String.valueOf(currentHongbaoNumber) + "个可用");
			if (currentCardCouponsBean == null){
				textViewHongBaoDesc.setText(String.valueOf(currentHongbaoNumber) + "个可用");
			}
			if (currentCardUseBean != null) {
				textViewHongBaoDesc.setText("-￥" + String.valueOf(currentCardUseBean.getReducePrice()));
				textViewOrderHongbao.setText("￥" + String.valueOf(currentCardUseBean.getReducePrice()));
				textViewRestPay.setText("￥" + String.valueOf(currentCardUseBean.getNewPrice()));
				textViewRealPayMoney.setText("￥" + String.valueOf(currentCardUseBean.getNewPrice()));
			} else {
				textViewHongBaoDesc.setText(String.valueOf(currentHongbaoNumber) + "个可用");
				textViewOrderHongbao.setText("￥0");
				textViewRestPay.setText("￥" + String.valueOf(payBean.getPaymoney()));
				textViewRealPayMoney.setText("￥" + String.valueOf(payBean.getPaymoney()));
			}
		} else if(currentPayWay == 3) {
			textViewHongBaoCounter.setText("0个可用");
			textViewHongBaoDesc.setText("货到付款不支持红包");
			textViewOrderHongbao.setText("￥0");
			textViewRestPay.setText("￥" + String.valueOf(payBean.getPaymoney()));
			textViewRealPayMoney.setText("￥" + String.valueOf(payBean.getPaymoney()));
			// With both beans dropped, pay sends no card code if the user switches back to Alipay
			// or WeChat, and the coupon must be picked again.
			currentCardUseBean = null;
			currentCardCouponsBean = null;
		} else {
			// With no method chosen, the amount lines keep whatever they last showed.
			textViewHongBaoCounter.setText("0个可用");
		}
	}
	
	private void pay() {
		// Dispatches on currentPayWay, and each branch shows a wait dialog that the matching
		// handler closes. Offline sends no coupon, while WeChat and Alipay send the picked card
		// code or an empty string.
		if(currentPayWay == -1) {
			UIHelper.ToastMessage(getActivity(), "请选择支付方式");
		} else if (currentPayWay == 3) {
			showWaitDialog("申请上门中, 请稍后");
			DravotorApi.offlinePay( 
					 payBean.getEventType(), 
					 payBean.getOrderId(),
					 payBean.getBillType(),
					 mOffLineHandler);
		} else if (currentPayWay == 2) {
			showWaitDialog("申请微信支付中, 请稍后");
			DravotorApi.wechatPay( 
					 payBean.getEventType(), 
					 payBean.getOrderId(),
					 payBean.getBillType(),
					 currentCardCouponsBean == null ? "" : currentCardCouponsBean.getCardCode(),
					 mWechatHandler);
		} else if (currentPayWay == 1) {
			showWaitDialog("申请支付宝支付中, 请稍后");
			DravotorApi.alipayConfig( 
					 payBean.getEventType(), 
					 payBean.getOrderId(),
					 payBean.getBillType(),
					 currentCardCouponsBean == null ? "" : currentCardCouponsBean.getCardCode(),
					 mAlipayHandler);
		}
	}
	
	public void paySuccess() {
		// Returns RESULT_OK to the caller and finishes the activity. When the order id is not -1,
		// it also opens the order detail page with a ShopBriefBean holding that id.
		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		intent.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
		// An order id of -1 is treated as a bill with no order, so no detail page is opened for
		// it.
		if (payBean.getOrderId() != -1) {
 			ShopBriefBean item = new ShopBriefBean();
 			item.setOrderId(payBean.getOrderId());
 			bundle.putSerializable("BUNDLE_VALUE_6", item);
 			UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewOrderDetailFragment, bundle);
 		}
	}
	   
	
	/**
	 * 支付宝支付
	 */
	public void alipaySdkPay(PayAlipayBean data) {
        // Builds the order string from server data, signs it with the key from the same reply,
        // URL-encodes only the signature, and appends it with the sign type. PayTask.pay then runs
        // on a worker thread, and its result comes back through mAlipayResultHandler.
        String orderInfo = getOrderInfo(
        		data.getAlipayConfig().getPartner(),//partner合作者身份id
        		data.getAlipayConfig().getSellerEmail(),//支付宝账号
        		data.getBusinessData().getProductName(),//商品名称
        		data.getBusinessData().getProductDescription(),//商品描述
        		data.getBusinessData().getPayment(),//商品金额
        		data.getAlipayConfig().getNotifyUrl(),//服务器异步通知页面路径
        		data.getBusinessData().getPid()//商品编号
        );
 
        /**
         * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
         */
 
        String sign = sign(orderInfo, data.getAlipayConfig().getPrivateKey());
 
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the signature is still appended as it is.
            e.printStackTrace();
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
 
        // Example payInfo: orderInfo followed by &sign="<encoded signature>"&sign_type="RSA".
        Runnable payRunnable = new Runnable() {
 
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
 
                // The handler receives SDK_PAY_FLAG with the raw result string as obj.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mAlipayResultHandler.sendMessage(msg);
            }
        };
 
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
 
    /**
     * 查询终端设备是否存在支付宝认证账户
     */
    public void check() {
        // Uses the same worker-thread pattern as alipaySdkPay; the Boolean answer arrives as
        // SDK_CHECK_FLAG and is only shown in a toast.
        Runnable checkRunnable = new Runnable() {
            
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(getActivity());
                // 调用查询接口，获取查询结果
                boolean isExist = payTask.checkAccountIfExist();
 
                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                mAlipayResultHandler.sendMessage(msg);
            }
        };
 
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }
 
    /**
     * get the sdk version. 获取SDK版本号
     * 
     */
    public void getSDKVersion() {
        // Runs on the calling thread and only shows the version in a toast.
        PayTask payTask = new PayTask(getActivity());
        String version = payTask.getVersion();
        Toast.makeText(getActivity(), version, Toast.LENGTH_SHORT).show();
    }
 
    /**
     * create the order info. 创建订单信息
     * 
     */
    public String getOrderInfo(String partner, String seller_id,String subject, String body, String price,String notify_url,String out_trade_no) {
 
        // 签约合作者身份ID 合作者身份id
        String orderInfo = "partner=" + "\"" + partner + "\"";
 
        // 签约卖家支付宝账号 支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";
 
        // 商户网站唯一订单号 订单编号
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
 
        // 商品名称 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
 
        // 商品详情  商品描述
        orderInfo += "&body=" + "\"" + body + "\"";
 
        // 商品金额 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";
 
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";
 
        // 服务接口名称，固定值
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
 
        // 支付类型，固定值
        orderInfo += "&payment_type=" + "\"1\"";
 
        // 参数编码，固定值
        orderInfo += "&_input_charset=" + "\"utf-8\"";
 
        // 设置未付款交易的超时时间，此处为30分钟
        orderInfo += "&it_b_pay=" + "\"30m\"";
 
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=" + "\"m.alipay.com\"";
 
        // Each value is wrapped in double quotes and the pairs are joined by & in a fixed order.
        // alipaySdkPay signs exactly this string, so any change to the order or quoting changes
        // what is signed.
        return orderInfo;
    }
 
    /**
     * get the out_trade_no for an order. 生成商户订单号
     * 
     */
    public String getOutTradeNo() {
        // Builds a 15-character key from 10 date-time digits followed by the start of a random
        // int. Example: 0312143005 followed by 1234567890 gives 031214300512345. A negative int
        // adds its minus sign at the cut point.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
 
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }
 
    /**
     * sign the order info. 对订单信息进行签名
     * 
     * @param content
     *            待签名订单信息
     */
    public String sign(String content, String privateKey) {
        // Passes the content and the given key to SignUtils; alipaySdkPay supplies the key from
        // the server reply.
        return SignUtils.sign(content, privateKey);
    }
 
    /**
     * get the sign type we use. 获取签名方式
     * 
     */
    public String getSignType() {
        // alipaySdkPay appends this last in payInfo.
        return "sign_type=\"RSA\"";
    }
    
	/**
	 * Required by IWXAPIEventHandler; incoming requests are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Only response type 5 is handled, by logging and showing its errCode in a toast; no screen
	 * state changes and paySuccess is not called.
	 */
	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付结果
		if(resp.getType() == 5){
			Log.d("Pay", "onPayFinish,errCode="+resp.errCode);
			UIHelper.ToastMessage(getActivity(), "微信返回onPayFinish,errCode=" + String.valueOf(resp.errCode));
		}
	}
	
	protected void payWechat(PayWechatBean data) {
		// Copies the prepay fields from the server reply one-to-one into a PayReq. The app is
		// registered with the reply's appid before sendReq, and the signature comes from the reply
		// rather than being computed here.
		msgApi.registerApp(data.getAppid());
		PayReq request = new PayReq();
		request.appId = data.getAppid();
		request.partnerId = data.getPartnerid();
		request.prepayId= data.getPrepayid();
		request.packageValue = data.getPackageName();
		request.nonceStr= data.getNoncestr();
		request.timeStamp= data.getTimestamp();
		request.sign= data.getSign();
		msgApi.sendReq(request);
	}
}
