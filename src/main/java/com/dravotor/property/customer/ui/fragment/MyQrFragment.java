/*
 * Shows the logged-in user's real name and a QR image loaded from the address passed in
 * BUNDLE_VALUE_3, falling back to a built-in image. The address is read in onCreate, before
 * onCreateView calls initView, so initView can choose between the loaded image and the built-in
 * one. A logged-in user must exist, because the name is read from it without a check.
 */
package com.dravotor.property.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的二维码：显示 BUNDLE_VALUE_3 的图片
 */
public class MyQrFragment extends BaseFragment {

	private String qrUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Stays null when the fragment has no arguments or the key is missing, and initView
			// then shows the built-in image.
			qrUrl = bundle.getString("BUNDLE_VALUE_3");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_qr, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		ImageView qrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
		((TextView) view.findViewById(R.id.textViewMyName)).setText(AppContext.getInstance().getLoginUser().getRealName());
		// 用户详情还没返回时没有二维码地址，显示默认图
		if (qrUrl == null) {
			qrCode.setImageResource(R.drawable.icon_erweima);
		} else {
			ImageLoader.getInstance().displayImage(qrUrl, qrCode, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.icon_erweima));
		}
	}
}
