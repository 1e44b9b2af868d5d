/*
 * Opens the answer page for one question. onCreate reads the QuestionBean and the question type
 * from the arguments and builds webURL from the token, the question's id and the type. initView
 * then titles the activity with the question's name after the base view is set up. The type falls
 * back to 1 when it is absent, but the arguments and the question must be present, because both
 * are used without a check.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.os.Bundle;
import android.view.View;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.api.URLs;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.QuestionBean;

/**
 * 办证咨询、政府相关的问题页面（BUNDLE_VALUE_5 为类型，BUNDLE_VALUE_6 为问题）
 */
public class WebViewQuestionFragment extends BaseWebViewFragment {

	private QuestionBean bean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		bean = (QuestionBean) bundle.getSerializable("BUNDLE_VALUE_6");
		webURL = URLs.mobile_html_qa + "?token=" + AppContext.getInstance().getLoginUser().getToken()
				+ "&id=" + bean.getLifeId() + "&type=" + bundle.getInt("BUNDLE_VALUE_5", 1);
	}

	@Override
	public void initView(View view) {
		// The host activity must be a BaseActivity, because the title step after this casts it.
		super.initView(view);
		((BaseActivity) getActivity()).setTitleBarText(View.VISIBLE, bean.getName());
	}
}
