/*
 * Lists the user's events of one kind in the inherited WebView and lets the user start a new one
 * from the bottom button. onCreate takes the kind from BUNDLE_VALUE_5 and builds webURL from the
 * login token and that kind. initTitleBarAndBottom picks the title and button label from the same
 * value. The WebViewClient sends tel: links to an ACTION_VIEW intent, opens the rating page for
 * rating links with request code 1008, and loads everything else in place. The button opens the
 * new-event form with request code 1009, and a RESULT_OK from either page reloads the web content.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.annotation.SuppressLint;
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
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

public class WebViewEventListFragment extends BaseWebViewFragment implements View.OnClickListener {

	/**
	 * Selects both the page's type parameter and the titles; only 1, 2 and 3 have titles.
	 */
	int app_event_type = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing key falls back to 1; when there are no arguments at all, webURL is not set
			// here.
			app_event_type = bundle.getInt("BUNDLE_VALUE_5", 1);
			webURL = "https://www.property-service.example/mobile/html/event/list.htm?token="
					+ AppContext.getInstance().getLoginUser().getToken() + "&type=" + String.valueOf(app_event_type);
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
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.i(TAG, "onReceivedError--->加载数据失败，错误码：" + errorCode + "\n 原因描述：" + description);
				isError = true;

			}

			@SuppressLint("NewApi")
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The default WebViewClient behaviour cancels the load on an SSL error, so only
				// the isError flag and the log record it.
				super.onReceivedSslError(view, handler, error);
				Log.i(TAG, "onReceivedSslError--->加载数据失败，错误码：" + error.getUrl());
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
						// Unlike the bill page this one is started for result, so a finished
						// rating comes back to onActivityResult as 1008.
						UIHelper.showSimpleBackForResult(getActivity(), 1008, SimpleBackPage.RateFragment, bundle);

					} catch (Exception e) {
						UIHelper.ToastMessage(getActivity(), "无效的事件");
					}

				} else {
					view.loadUrl(url);
				}

				// Returning true for every URL means the WebView never navigates by itself; only
				// the else branch loads pages.
				return true;
			}
		});
	}

	private void initTitleBarAndBottom() {
		BaseActivity baseActivity = (BaseActivity) getActivity();
		// Only the left button is shown and wired to this fragment's onClick.
		linearLayoutTaskAction.setVisibility(View.VISIBLE);
		buttonleft.setVisibility(View.VISIBLE);
		buttonleft.setOnClickListener(this);
		buttonRight.setVisibility(View.GONE);
		// For any value other than 1, 2 or 3, the title bar and button label are left unchanged.
		if (app_event_type == 1) {

			baseActivity.setTitleBarText(View.VISIBLE, "我的报修");
			buttonleft.setTextViewText("发起新报修");
			buttonleft.setImageResource(R.drawable.icon_faqibaoxiu);

		} else if (app_event_type == 2) {

			baseActivity.setTitleBarText(View.VISIBLE, "我的申请");
			buttonleft.setTextViewText("发起新申请");
			buttonleft.setImageResource(R.drawable.icon_faqibaoxiu);

		} else if (app_event_type == 3) {

			baseActivity.setTitleBarText(View.VISIBLE, "我的投诉");
			buttonleft.setTextViewText("发起新投诉");
			buttonleft.setImageResource(R.drawable.icon_faqibaoxiu);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 1008 comes from the rating page opened in shouldOverrideUrlLoading, and 1009 comes from
		// the form opened in onClick. Both refresh the list with requestWebData(true) on RESULT_OK
		// and ignore a cancel.
		if (requestCode == 1008) {

			switch (resultCode) {
			case Activity.RESULT_OK: {
				data.getExtras();
				requestWebData(true);
			}
				break;
			case Activity.RESULT_CANCELED:

				break;
			}
		}

		else if (requestCode == 1009) {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				data.getExtras();
				requestWebData(true);
			}
				break;
			case Activity.RESULT_CANCELED:

				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Created before the switch but filled only when the form is opened.
		Bundle bundle = new Bundle();
		switch (v.getId()) {

		case R.id.buttonleft:
			// The login user's status gates the form: -1, 0 and 1 show the same prompt, 2 and 3
			// open it, and any other value does nothing.
			int status = AppContext.getInstance().getLoginUser().getStatus();
			if (status == -1) {
				UIHelper.ToastMessage(getActivity(), "请先去实名认证");
			} else if (status == 0) {
				UIHelper.ToastMessage(getActivity(), "请先去实名认证");
			} else if (status == 1) {
				UIHelper.ToastMessage(getActivity(), "请先去实名认证");
			} else if (status == 2) {
				// The form gets the same kind this list shows, under the same key it was read
				// from.
				bundle.putInt("BUNDLE_VALUE_5", app_event_type);
				UIHelper.showNewRepairActivity(getActivity(), 1009, bundle);
			} else if (status == 3) {
				bundle.putInt("BUNDLE_VALUE_5", app_event_type);
				UIHelper.showNewRepairActivity(getActivity(), 1009, bundle);
			}

			break;
		default:

			break;
		}
	}

}
