/*
 * Shows a list of posted events in a WebView, either for the whole community or only for the user.
 * onCreate builds webURL from the event type, the person type, the login token and the community
 * id. The WebViewClient hands tel: links to the system and turns appscheme id links into the
 * detail fragment, passing the event id and type. All other links load in place. A bottom button
 * opens the new-report screen for users with enough status, and a successful return from that
 * screen requests the page data again.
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

//发布消息列表web界面
public class WebViewReportListFragment extends BaseWebViewFragment implements View.OnClickListener{
	/**
	 * These defaults apply when no arguments are given: type 1 with person type 0, which shows the
	 * posting bar.
	 */
	int event_type = 1;
	int person_type = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// 根据事件类型选择列表页URL
		if (bundle != null) {
			event_type = bundle.getInt("BUNDLE_VALUE_5", 1);
			person_type = bundle.getInt("BUNDLE_VALUE_4", 0);
			
			// E.g. type 1, person type 0, community 7 gives reports.htm with the token, personal=0
			// and communityId=7; other types leave webURL unchanged.
			if (event_type == 1) {
				webURL = "https://www.host.example/mobile/html/reports.htm"+"?token="+ AppContext.getInstance().getLoginUser().getToken() + "&personal="+String.valueOf(person_type)+"&communityId="+String.valueOf(AppContext.getInstance().getLoginUser().getCommunityId());
			} else if (event_type == 2) {
				webURL = "https://www.host.example/mobile/html/sellItems.htm"+"?token="+ AppContext.getInstance().getLoginUser().getToken() + "&personal="+String.valueOf(person_type) + "&communityId="+String.valueOf(AppContext.getInstance().getLoginUser().getCommunityId());
			}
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
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initView(View view) {
		super.initView(view);
		initTitleBarAndBottom();
		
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
				// Item links put the event id after this prefix, followed by further parameters
				// after an '&'.
				String eventStart = "appscheme://suishoupai?id=";
				if (url.startsWith(phoneHead)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith(eventStart)) {
					int index = eventStart.length();
					try {
						// The id runs up to the last '&', so ...?id=42&x=1 gives 42. With no '&',
						// lastIndexOf returns -1 and substring throws, as does a non-numeric id,
						// so the catch shows the invalid-event toast.
						String idStr = url.substring(index, url.length());
						int indexPos = idStr.lastIndexOf("&");
						int eventid = Integer.valueOf(idStr.substring(0,indexPos));
						Bundle bundle = new Bundle();
						// Keys and type match what WebViewReportDetailFragment reads in its
						// onCreate; request code 1010.
						bundle.putInt("BUNDLE_VALUE_2", eventid);
						bundle.putInt("BUNDLE_VALUE_4", event_type);
						UIHelper.showSimpleBackForResult(getActivity(), 1010, SimpleBackPage.WebViewReportDetailFragment, bundle);
					} catch (Exception e) {
						UIHelper.ToastMessage(getActivity(), "无效的事件");
					}
				} else {
					view.loadUrl(url);
					return true;
				}
				return true;
			}
		});
	}
	
	private void initTitleBarAndBottom() {
		
		BaseActivity baseActivity = (BaseActivity) getActivity();
		// Of the base bottom bar only the left button is used here.
		linearLayoutTaskAction.setVisibility(View.VISIBLE);
		buttonleft.setVisibility(View.VISIBLE);
		buttonRight.setVisibility(View.GONE);
		buttonleft.setOnClickListener(this);
		
		if (event_type == 1) {
			baseActivity.setTitleBarText(View.VISIBLE, "随手拍");
		} else if (event_type == 2) {
			baseActivity.setTitleBarText(View.VISIBLE, "随手卖");
		}
		
		//person_type为0时显示发布栏，否则隐藏
		if (person_type==0) {
			buttonleft.setTextViewText("发布消息");
			buttonleft.setImageResource(R.drawable.icon_faqibaoxiu);
		} else {
			// Hides the whole bar, so the user's own list offers no posting.
			linearLayoutTaskAction.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK from request 1008 or 1009 reloads the page data; other codes and results are
		// ignored.
		switch (requestCode) {
		case 1008:
			switch (resultCode) {
			case Activity.RESULT_OK:
				data.getExtras();
				requestWebData(true);
				break;
			}
			break;
		case 1009:
			switch (resultCode) {
			case Activity.RESULT_OK:
				data.getExtras();
				requestWebData(true);
				break;
			}
			break;
		default:

			break;

		}
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.buttonleft:
			int status = AppContext.getInstance().getLoginUser().getStatus();
			// Posting needs status 2 or higher, which is stricter than the callback check in the
			// detail page.
			int targetStatus = 2;
			if (status >= targetStatus) {
				bundle.putInt("BUNDLE_VALUE_5", event_type);
				// Request code 1009 is handled in onActivityResult by refreshing the list.
				UIHelper.showNewReportActivity(getActivity(), 1009, bundle);
			} else {
				showAuthDialog(targetStatus);
			}
			break;
		default:
			break;

		}
	}
	
	/**
	 * Unlike the detail page's version, this opens AuthFragment directly without a confirmation
	 * dialog.
	 */
	public void showAuthDialog(final int targetStatus) {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_VALUE_2", targetStatus);
		UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);
	}
}
