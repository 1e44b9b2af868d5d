/*
 * Sets the inherited webURL to the community environment page, with the logged-in user's token and
 * community id as query parameters. It is set in onCreate after super.onCreate, and a logged-in
 * user must exist when the fragment is created.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.os.Bundle;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.api.URLs;

/**
 * 小区环境页面
 */
public class WebViewEnvFragment extends BaseWebViewFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webURL = URLs.mobile_html_weather + "?token=" + AppContext.getInstance().getLoginUser().getToken()
				+ "&communityId=" + AppContext.getInstance().getLoginUser().getCommunityId();
	}
}
