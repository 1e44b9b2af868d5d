/*
 * Shows a screen offering two choices about a scanned home, using a ScanBean taken from the
 * arguments. onCreate reads the bean before onCreateView runs, so initView can set the host's
 * title and fillUI can build the description text from it. With no bean, the title falls back to a
 * fixed text and the description keeps whatever the layout holds.
 */
package com.dravotor.property.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.ScanBean;

public class SelectOperationFragment extends BaseFragment implements View.OnClickListener {

	@Bind(R.id.imageButtonJiarutajia)
	ImageButton imageButtonJiarutajia;

	@Bind(R.id.imageButtonChuangjianwojia)
	ImageButton imageButtonChuangjianwojia;

	@Bind(R.id.textViewDesc)
	TextView textViewDesc;

	ScanBean bean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Stays null when no arguments are supplied; initView and fillUI both check for that.
			bean = (ScanBean)bundle.getSerializable("BUNDLE_VALUE_6");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_operation, container, false);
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
		requestData(true);
		fillUI();
	}

	private void fillUI() {
		if (bean != null) {
			// The five placeholders are filled in order with community name, building number, unit
			// number, room number and real name, and the font tags colour the key phrases green.
			String htmlStr = String.format("您是想<font color=\"#499846\">直接加入</font>%s小区%s%s%s的<font color=\"#499846\">%s家</font>吗？还是想<font color=\"#499846\">创建我家</font>？", bean.getCommunityName(),bean.getBuildingNo(),bean.getUnitNo(),bean.getRoomNo(),bean.getRealName());
			// Html.fromHtml turns the font tags into coloured spans for the TextView.
			textViewDesc.setText(Html.fromHtml(htmlStr));
		}
	}

	@Override
	public void initView(View view) {
		// Requires the host activity to be a BaseActivity; any other host makes this cast throw.
		BaseActivity baseActivity = (BaseActivity) getActivity();
		if (bean != null) {
			baseActivity.setTitleBarText(View.VISIBLE, bean.getRealName()+ "的家");
		} else {
			baseActivity.setTitleBarText(View.VISIBLE, "选择模式");
		}
		imageButtonChuangjianwojia.setOnClickListener(this);
		imageButtonJiarutajia.setOnClickListener(this);
	}


	private void requestData(boolean refresh) {

	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			// Mode 0 under BUNDLE_VALUE_5 marks this button and mode 1 the other one; both put the
			// scanned bean under BUNDLE_VALUE_6.
			case R.id.imageButtonJiarutajia:
				bundle.putInt("BUNDLE_VALUE_5", 0);
				bundle.putSerializable("BUNDLE_VALUE_6", bean);
				break;
			case R.id.imageButtonChuangjianwojia:
				bundle.putInt("BUNDLE_VALUE_5", 1);
				bundle.putSerializable("BUNDLE_VALUE_6", bean);
				break;
            default:
                break;
		}
	}

}
