/*
 * Shows the about page for the running app version and adds a logout button on the right side of
 * the hosting activity. The button opens a confirmation dialog, and confirming sends a logout
 * request. When the reply arrives, the hosting activity is finished with RESULT_OK.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.ui.dialog.NotifyDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 关于
 *
 */
public class WebViewAboutFragment extends BaseWebViewFragment {
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// This runs after super.onCreate, so the fixed URL, which carries the app version name as
		// a query parameter, replaces any URL read from the arguments.
		webURL = "http://www.app-site.example/mobile/html/about.htm?version=" +  ToolDevice.getVersionName();
		
	}
	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void initView(View view) {
		// super.initView sets up the WebView first, and the logout button is added on top of that
		// shared setup.
		super.initView(view);
		BaseActivity currentActivity = (BaseActivity) getActivity();
		currentActivity.setRelativeLayoutScanClickListener(View.GONE, null);
		currentActivity.setRightClickListener(View.VISIBLE, "退出", 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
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
	 * 请求登出返回
	 */
	private final AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// A failed request still logs the user out locally: the wait dialog is hidden and
			// handleLogout finishes the activity.
			hideWaitDialog();
			handleLogout();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			try {
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				// A reply that is not OK, or a body that fails to parse, is routed to onFailure,
				// so it also ends in handleLogout.
				if (res != null && res.OK()) {
					handleLogout();
				} else {
					this.onFailure(statusCode, headers, responseBody, new Throwable());
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.onFailure(statusCode, headers, responseBody, e);
			}
		}
	};

	
	private void requestLogout(){
		// The wait dialog is shown before the request is sent; the reply hides it.
		showWaitDialog("等待退出");
		DravotorApi.logout(mLogoutHandler);
	}

	public void showDialog() {
		NotifyDialog noticeDialog = new NotifyDialog(getActivity(),R.style.dialog_waiting, new NotifyDialog.LeaveMyDialogListener() {
			@Override
			public void onClick(View view, String leftText, String rightText, NotifyDialog noticeDialog) {
				requestLogout();
				noticeDialog.dismiss();
			}
		});
		// Being cancelable lets the back key close the dialog without logging out.
		noticeDialog.setCancelable(true);
		noticeDialog.setTextViewNotify("你确定退出邻聚圈圈？");
		noticeDialog.setLogo(R.drawable.pic_tanchukuang);
		noticeDialog.setLeftText("确定");
		noticeDialog.setRightText("取消");
		noticeDialog.show();
	}

	/**
	 * 登出处理
	 */
	private void handleLogout(){
	    // The activity that started this one receives RESULT_OK with an empty intent in its
	    // onActivityResult.
	    Intent data = new Intent();
	    getActivity().setResult(Activity.RESULT_OK, data);
		getActivity().finish();
	}

}
