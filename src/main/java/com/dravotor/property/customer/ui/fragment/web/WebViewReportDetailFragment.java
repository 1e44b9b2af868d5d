/*
 * Shows the detail page of one posted event in a WebView and lets the user report it. onCreate
 * reads the event id and type from the arguments and builds webURL with the login token. initView
 * sets the title bar and installs a WebViewClient that hands tel: links to the system. It turns
 * appscheme callback links into a server request through mHandler, and the result of that request
 * reloads the page. The report button in the title bar sends the event through mFeedbackHandler,
 * which shows the outcome as a toast or opens community authentication when the token is invalid.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.annotation.SuppressLint;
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
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.dialog.NotifyDialog;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

//消息详情web界面
public class WebViewReportDetailFragment extends BaseWebViewFragment{
	
	/**
	 * Both stay 0 when no arguments are passed; onCreate fills them, and the report request sends
	 * them along.
	 */
	int event_id;
	int event_type;
	
	/**
	 * Handles the request started from a callback link; whatever the outcome, the wait dialog is
	 * hidden and webURL is loaded again so the page shows the current state.
	 */
	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			try {
				// 读取结果
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				// A null or not-OK result goes to onFailure, which also reloads webURL, so success
				// and failure end the same way on screen.
				if (res == null || (!res.OK())) {
					onFailure(statusCode, headers, responseBody, new Throwable());
				} else {
					webView.loadUrl(webURL);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
			hideWaitDialog();
			webView.loadUrl(webURL);
		}
	};
	
	/**
	 * Handles the report request; onFinish hides the wait dialog, so onSuccess only has to pick
	 * the message.
	 */
	private final AsyncHttpResponseHandler mFeedbackHandler = new AsyncHttpResponseHandler() {
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
			try {
				NetReqResult netReqResult = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				if(netReqResult != null){
					if(netReqResult.OK()){
						UIHelper.ToastMessage(getActivity(), "举报成功");
					}else if(netReqResult.TokenInvalid()){
						// An invalid token opens AuthCommunityFragment with request code 1015
						// instead of showing a message.
						UIHelper.showSimpleBackForResult(getActivity(), 1015, SimpleBackPage.AuthCommunityFragment);
					}else{
						UIHelper.ToastMessage(getActivity(), netReqResult.getErrorMsg());
					}
				}else{
					UIHelper.ToastMessage(getActivity(), "举报失败");
				}
			} catch (Exception e) {
				// A parse exception goes to onFailure, which only hides the dialog and shows no
				// message.
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		};
		
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			hideWaitDialog();
		};
		
		public void onFinish(){
			hideWaitDialog();
		};
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// 根据事件类型选择详情页URL
		if (bundle != null) {
			// Missing keys default to 1, so an event with no type is treated as type 1.
			event_id = bundle.getInt("BUNDLE_VALUE_2", 1);
			event_type = bundle.getInt("BUNDLE_VALUE_4", 1);
			
			// Types other than 1 and 2 leave webURL as it was; e.g. id 42 with type 2 gives
			// sellItem.htm with the user's token and id=42.
			if (event_type == 1) {
				webURL = "https://www.host.example/mobile/html/report.htm?token=" + AppContext
						.getInstance().getLoginUser().getToken() + "&id=" + String.valueOf(event_id);
			} else if(event_type == 2){
				webURL = "https://www.host.example/mobile/html/sellItem.htm?token=" + AppContext.getInstance
						().getLoginUser().getToken() + "&id=" + String.valueOf(event_id);
			}
		}
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initView(View view) {
		super.initView(view);
		initTitleBarAndBottom();
		// Every link the page opens passes through this client.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i(TAG, "onPageFinished--->url="+url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.i(TAG, "onPageStarted--->url="+url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.i(TAG, "onReceivedError--->加载数据失败，错误码：" + errorCode + "\n 原因描述：" + description);
				// Records the failed load in the shared isError flag.
				isError = true;
			}
			
			@SuppressLint("NewApi")
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书有问题时默认处理为取消加载
				super.onReceivedSslError(view, handler, error);
				Log.i(TAG, "onReceivedSslError--->加载数据失败，错误码：" + error.getUrl());
				isError = true;
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String phoneHead = "tel:";
				// A callback link carries, after this prefix, the URL the app must request on the
				// page's behalf.
				String eventStart = "appscheme://suishoupai?callback=";
				if (url.startsWith(phoneHead)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith(eventStart)) {
					int index = eventStart.length();
					try {
						String strurl = url.substring(index, url.length());
						int status = AppContext.getInstance().getLoginUser().getStatus();
						int targetStatus = 1;
						// Only users with status 1 or higher may trigger the callback; others go
						// to AuthFragment with request code 1005 and the required status under
						// BUNDLE_VALUE_2.
						if (status >= targetStatus) {
							showWaitDialog("提交中...");
							DravotorApi.getURL(strurl, mHandler);
						} else {
							Bundle bundle = new Bundle();
							bundle.putInt("BUNDLE_VALUE_2", targetStatus);
							UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);
						}
					} catch (Exception e) {
					}
				} else {
					view.loadUrl(url);
				}
				// Returning true for every URL stops the WebView from navigating by itself; plain
				// links were loaded explicitly above.
				return true;
			}
		});
	}
	
	private void initTitleBarAndBottom() {
		BaseActivity baseActivity = (BaseActivity) getActivity();
		// Types other than 1 and 2 keep whatever title is already shown.
		if (event_type == 1) {
			baseActivity.setTitleBarText(View.VISIBLE, "随手拍");
		} else if (event_type == 2) {
			baseActivity.setTitleBarText(View.VISIBLE, "随手卖");
		}
		baseActivity.setBackClickListener(View.VISIBLE, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		baseActivity.setRightClickListener(View.VISIBLE, "举报", 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWaitDialog("提交举报中");
				// Sends the id and type read in onCreate; mFeedbackHandler reports the result.
				DravotorApi.feedback(event_id, event_type, mFeedbackHandler);
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Asks the user to complete their profile; the confirm callback opens AuthFragment with
	 * request code 1005 carrying targetStatus, then dismisses the dialog.
	 */
	public void showAuthDialog(final int targetStatus) {
		final NotifyDialog dialog = new NotifyDialog(getActivity(), R.style.dialog_waiting, new NotifyDialog.LeaveMyDialogListener() {
			
			@Override
			public void onClick(View v, String name, String phone, NotifyDialog dialog) {
				Bundle bundle = new Bundle();
				bundle.putInt("BUNDLE_VALUE_2", targetStatus);
				UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);
				dialog.dismiss();
			}
		});
		dialog.setCancelable(true);
		dialog.setTextViewNotify("现有的权限无法支持该功能，请完善个人资料.");
		dialog.setLogo(R.drawable.pic_tanchukuang);
		dialog.setLeftText("确定");
		dialog.setRightText("取消");
		dialog.show();
	}
}
