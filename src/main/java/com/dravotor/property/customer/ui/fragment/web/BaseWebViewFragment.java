/*
 * Shows a web page inside a fragment, with a progress bar while it loads and an error panel in its
 * place when loading fails. onCreate takes the URL from the fragment arguments. onCreateView binds
 * the views and configures the WebView, and onViewCreated then starts the first load through
 * requestWebData. The WebView client records failures in the shared isError flag, and the chrome
 * client reads that flag when progress reaches 100 to choose between the page and the error panel.
 * Tapping the error panel calls requestWebData again, which clears the flag before reloading.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.tools.ToolNetwork;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.dravotor.property.customer.widget.ImageBt;

public class BaseWebViewFragment  extends BaseFragment{
	protected final String TAG = getClass().getSimpleName();

	/**
	 * onCreate sets this from the arguments, and a subclass may overwrite it after calling
	 * super.onCreate.
	 */
	String webURL = null;
	/**
	 * True once the current load has hit a page or SSL error. It is reset to false before each
	 * load and read when progress reaches 100.
	 */
	boolean isError = false;
	@Bind(R.id.error_layout)
	protected EmptyLayout mErrorLayout;
	@Bind(R.id.root_layout)
	RelativeLayout rootLayout;
	@Bind(R.id.pb_web_load_progress)
	ProgressBar pb_web_load_progress;
	@Bind(R.id.webView1)
	WebView webView;
	@Bind(R.id.orderdescLinearLayout)
	LinearLayout orderdescLinearLayout;
	@Bind(R.id.textViewMoney)
	TextView textViewMoney;
	@Bind(R.id.textViewName)
	TextView textViewName;
	@Bind(R.id.imageViewHongbao)
	ImageView imageViewHongbao;
	@Bind(R.id.linearLayoutTextTip)
	LinearLayout linearLayoutTextTip;
	@Bind(R.id.textViewTip)
	TextView textViewTip;
	@Bind(R.id.linearLayoutTaskAction)
	LinearLayout linearLayoutTaskAction;
	@Bind(R.id.buttonleft)
	ImageBt buttonleft;
	@Bind(R.id.buttonRight)
	ImageBt buttonRight;


	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Bundle bundle = getArguments();
		if (bundle != null) {
			webURL = bundle.getString("BUNDLE_VALUE_3");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_web_view,
				container, false);
		// Binding must come before initView, because initView dereferences the bound fields and
		// would throw NullPointerException if they were still unset.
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
		// The load starts here rather than in onCreateView, so initView has already installed the
		// clients and listeners before the first request.
		requestWebData(true);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView(View view) {
		((BaseActivity)getActivity()).setRelativeLayoutScanClickListener(View.GONE, null);
		linearLayoutTaskAction.setVisibility(View.GONE);
		orderdescLinearLayout.setVisibility(View.GONE);
		
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		// JavaScript stays on for pages reached by following links too, because
		// shouldOverrideUrlLoading keeps those pages in this WebView.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultTextEncodingName("UTF-8");
		
		mErrorLayout
		.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestWebData(true);
			}
		});

		webView.setWebViewClient(new UIWebViewClient());
		webView.setWebChromeClient(new UIWebChromeClient());
		/**
		 * webView 下载监听
		 */
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype, long contentLength) {
				// The file is not fetched here. Its URL is handed to an ACTION_VIEW intent so
				// another app can handle the download.
				Log.e(TAG, "onDownloadStart-->url:"+url);
				Log.e(TAG, "onDownloadStart-->userAgent:"+userAgent);
				Log.e(TAG, "onDownloadStart-->contentDisposition:"+contentDisposition);
				Log.e(TAG, "onDownloadStart-->mimetype:"+mimetype);
				Log.e(TAG, "onDownloadStart-->contentLength:"+contentLength);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		// Starts in the non-error state: the error panel is hidden, the WebView is shown, and the
		// progress bar stays hidden until onProgressChanged reports a value below 100.
		isError = false;
		pb_web_load_progress.setVisibility(View.GONE);
		mErrorLayout.setVisibility(isError ? View.VISIBLE: View.GONE);
		webView.setVisibility(isError ? View.GONE : View.VISIBLE);
	}

	protected void loadDataError() {
		mErrorLayout.setVisibility(View.VISIBLE);
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
	}

	/**
	 * Puts the panel in its loading state, in contrast to the network error state that
	 * loadDataError sets.
	 */
	protected void loadWebData() {
		mErrorLayout.setVisibility(View.VISIBLE);
		mState = STATE_REFRESH;
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
	}

	class UIWebViewClient extends WebViewClient {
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
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
    		Log.i(TAG, "onReceivedError--->加载数据失败，错误码：" + errorCode+"\n "+"原因描述："+description);
    		isError = true;
		}

		@SuppressLint("NewApi")
		@Override
	    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	        // Cancelling the handler refuses the page with the bad certificate. isError then makes
	        // the error panel appear when progress reaches 100.
	        handler.cancel();// 拒绝证书无效的网站
	        super.onReceivedSslError(view, handler, error);
	        Log.i(TAG, "onReceivedSslError--->加载数据失败，错误码：" + error.getUrl());
    		isError = true;
	    }
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links leave the WebView through an ACTION_VIEW intent, and any other URL is
			// loaded in this same WebView. Both branches return true, meaning this method has
			// handled the navigation itself.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				return true;
			} else {
				view.loadUrl(url);
				return true;
			}
		}
	}

	class UIWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// At 100 the load is over and isError decides what is shown. For example, after a
			// failed request has set isError, the WebView is hidden at 100 and the panel shows
			// either the no-network text or the tap-to-refresh text, depending on connectivity.
			// Below 100, for example at 40, the bar is shown filled to 40.
			if (newProgress == 100) {
				pb_web_load_progress.setVisibility(View.GONE);
				mErrorLayout.setVisibility(isError ? View.VISIBLE: View.GONE);
				webView.setVisibility(isError ? View.GONE : View.VISIBLE);
				if (isError) {
					loadDataError();
					if (!ToolNetwork.isNetworkConnected(getActivity())) {
						mErrorLayout.setErrorMessage("亲，网络木有打开哦~");
					} else {
						mErrorLayout.setErrorMessage("点击刷新");
					}
				}
			} else {
				pb_web_load_progress.setVisibility(View.VISIBLE);
				pb_web_load_progress.setProgress(newProgress);
			} 
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			// Both orientations request portrait, so turning to landscape forces the activity back
			// to portrait. Any exception, such as one from getActivity returning null, is only
			// logged.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制Activity竖屏
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制Activity竖屏
			}
		} catch (Exception e) {
			Log.e(TAG, "onConfigurationChanged-->exception:"+e.getMessage());
		}       
    }
	
	protected void requestWebData(boolean isRefresh){
		if (webView!=null) {
			// Clearing the flag first stops a failure from the previous attempt from showing the
			// error panel when this load finishes.
			isError = false;
			webView.loadUrl(webURL);
		}
	}

}
