/*
 * Shows one bill's detail page in the inherited WebView and offers one bottom button that starts
 * payment for that bill. onCreate reads the BillBean from the arguments and builds webURL from the
 * login token and the bill type. initView then sets the title and bottom button from the same
 * type, and installs a WebViewClient that routes tel: links, event-rating links and ordinary
 * links. The button opens the payment page with request code 1007, and a successful payment sends
 * the bill type back to the calling activity and closes this one.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.BillBean;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

public class WebViewBillDetailFragment extends BaseWebViewFragment implements View.OnClickListener {
	/**
	 * Set only from the arguments in onCreate; initTitleBarAndBottom and onClick read it without a
	 * null check, so BUNDLE_VALUE_6 must hold a BillBean.
	 */
	BillBean bean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bean = (BillBean) bundle.getSerializable("BUNDLE_VALUE_6");
			// The type is appended as a decimal string, so a bill of type 3 makes the URL end with
			// "&type=3".
			webURL = "https://www.property-service.example/mobile/html/bill.htm?token="
					+ AppContext.getInstance().getLoginUser().getToken() + "&type=" + String.valueOf(bean.getType());
		} else {
			// Without arguments there is no bill to show, so the hosting activity is closed and
			// bean stays null.
			getActivity().finish();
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

	@Override
	public void initView(View view) {
		super.initView(view);
		initTitleBarAndBottom();
		// Each callback below only logs or sets the inherited isError flag, except the URL routing
		// in shouldOverrideUrlLoading.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i(TAG, "onPageFinished--->url=" + url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.i(TAG, "onPageStarted--->url=" + url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.i(TAG, "onReceivedError--->加载数据失败，错误码：" + errorCode
						+ "\n 原因描述：" + description);
				isError = true;

			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// The default WebViewClient behaviour cancels the load on an SSL error, so the
				// page is not shown and isError records the failure.
				super.onReceivedSslError(view, handler, error);
				Log.i(TAG, "onReceivedSslError--->加载数据失败，错误码："
						+ error.getUrl());
				isError = true;

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				String eventStart = "appscheme://event/praise?eventId=";

				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith(eventStart)) {
					int index = eventStart.length();
					try {
						String eventIdStr = url.substring(index, url.length());
						int eventid = Integer.valueOf(eventIdStr);
						Bundle bundle = new Bundle();
						bundle.putInt("BUNDLE_VALUE_2", eventid);
						// Opened without a request code, so the result of the rating page never
						// reaches this fragment.
						UIHelper.showSimpleBack(getActivity(),
								SimpleBackPage.RateFragment, bundle);

					} catch (Exception e) {
						UIHelper.ToastMessage(getActivity(), "无效的事件");
					}

				} else {
					// Any other URL is loaded into the same WebView by hand.
					view.loadUrl(url);
				}

				// Returning true for every URL keeps the WebView from navigating on its own; a
				// tel: link goes only to the ACTION_VIEW intent and is never loaded in the page.
				return true;
			}
		});
	}

	private void initTitleBarAndBottom() {
		BaseActivity baseActivity = (BaseActivity) getActivity();
		String title = "";

		// The bill type picks one of six fixed titles; any other type leaves the title empty.
		if (bean.getType() == 1) {
			title = "水费";
		} else if (bean.getType() == 2) {
			title = "电费";
		} else if (bean.getType() == 3) {
			title = "燃气费";
		} else if (bean.getType() == 4) {
			title = "物业费";
		} else if (bean.getType() == 5) {
			title = "停车费";
		} else if (bean.getType() == 6) {
			title = "能耗费";
		}

		baseActivity.setTitleBarText(View.VISIBLE, title);

		// Only the left button is used; the right one is hidden.
		linearLayoutTaskAction.setVisibility(View.VISIBLE);

		buttonleft.setVisibility(View.VISIBLE);
		buttonRight.setVisibility(View.GONE);
		buttonleft.setTextViewText("我要缴费");
		buttonleft.setImageResource(R.drawable.icon_faqibaoxiu);
		buttonleft.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 1007 is the request code passed to showSimpleBackForResult in onClick, so only results
		// from the payment page are handled here.
		if (requestCode == 1007) {

			switch (resultCode) {
			case Activity.RESULT_OK: {
				data.getExtras();
				Bundle bundleResult = new Bundle();
				Intent intent = new Intent();
				// The caller receives the bill type under BUNDLE_VALUE_2, and the activity is
				// finished, so a successful payment returns straight to whatever started it.
				bundleResult.putSerializable("BUNDLE_VALUE_2", bean.getType());
				intent.putExtras(bundleResult);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
				break;
			case Activity.RESULT_CANCELED:

				// A cancelled payment leaves the detail page open and unchanged.
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.buttonleft:

			Bundle bundle = new Bundle();
			PayBean payBean = new PayBean();
			payBean.setEventType(0);
			// The amount comes from getDebatAmount. The name repeats the type-to-title mapping in
			// initTitleBarAndBottom, so both lists must change together.
			payBean.setPaymoney(bean.getDebatAmount());
			String payName = "";

			if (bean.getType() == 1) {
				payName = "水费";
			} else if (bean.getType() == 2) {
				payName = "电费";
			} else if (bean.getType() == 3) {
				payName = "燃气费";
			} else if (bean.getType() == 4) {
				payName = "物业费";
			} else if (bean.getType() == 5) {
				payName = "停车费";
			} else if (bean.getType() == 6) {
				payName = "能耗费";
			}

			payBean.setPayName(payName);
			// Order id and tid are fixed at -1 here, so the payment page gets this bill only
			// through billType and the amount.
			payBean.setOrderId(-1L);
			payBean.setTid("-1");
			payBean.setBillType(bean.getType());

			bundle.putSerializable("BUNDLE_VALUE_6", payBean);

			// Started for result with 1007, which onActivityResult matches.
			UIHelper.showSimpleBackForResult(getActivity(), 1007,
					SimpleBackPage.PAY_FRAGMENT, bundle);

			break;
		default:

			break;
		}
	}
}
