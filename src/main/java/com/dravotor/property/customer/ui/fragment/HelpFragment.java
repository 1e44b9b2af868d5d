/*
 * Shows the FAQ page in a WebView: initView, called from onCreateView, finds the WebView and loads
 * URLs.life_faq into it.
 */
package com.dravotor.property.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.URLs;
import com.dravotor.property.customer.base.BaseFragment;

/**
 * 帮助：常见问题解答页面
 */
public class HelpFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_help, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		WebView webView = (WebView) view.findViewById(R.id.webview);
		// With a plain WebViewClient set, links the page follows load inside this WebView instead
		// of being handed to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(URLs.life_faq);
	}
}
