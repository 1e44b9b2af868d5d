/*
 * Changes the account's phone number in three server steps: send a verification code, match the
 * phone and code to houses, then bind the phone to the house the user picks. onClick either sends
 * the code or starts the match. The match reply opens the house-selection page for a result with
 * request code 1002, and onActivityResult turns that choice into the binding request. A successful
 * binding saves the returned login through AppContext and finishes the activity with RESULT_OK.
 * The countdown in mTimeCount disables the send button while it runs, and it is ended early
 * whenever sending the code fails.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.LoginResult;
import com.dravotor.property.customer.bean.result.LoginUserBeanListResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolSendSmsTimeCount;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 更换手机号：验证码 → 匹配房屋 → 选择房屋（或另选小区）→ 绑定
 */
public class ModifyPhoneFragment extends BaseFragment {

	private EditText editTextPhone;
	private EditText editTextCode;
	private Button buttonSend;
	private ToolSendSmsTimeCount mTimeCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_modify_phone, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		editTextPhone = (EditText) view.findViewById(R.id.phone);
		editTextCode = (EditText) view.findViewById(R.id.verifycode);
		buttonSend = (Button) view.findViewById(R.id.buttonSend);
		buttonSend.setOnClickListener(this);
		view.findViewById(R.id.next_button).setOnClickListener(this);
		mTimeCount = ToolSendSmsTimeCount.getTimeCount(1);
		mTimeCount.setTimeTickListener(new ToolSendSmsTimeCount.OnTimeTick() {
			@Override
			public void onTick(long millisUntilFinished) {
				buttonSend.setEnabled(false);
				// The time left is cut to whole seconds by integer division, so 59500 ms shows as
				// 59.
				buttonSend.setText(getString(R.string.regist_resend_button_count, millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				buttonSend.setEnabled(true);
				buttonSend.setText("发送验证码");
			}
		});
	}

	private String phone() {
		return editTextPhone.getText().toString().trim();
	}

	private String code() {
		return editTextCode.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		// This check guards both buttons, so neither request goes out with an empty number. The
		// code field is not checked here and is sent as typed, trimmed.
		if (ToolString.isEmpty(phone())) {
			UIHelper.ToastMessage(getActivity(), "请输入手机号码");
			return;
		}
		if (v.getId() == R.id.buttonSend) {
			showWaitDialog("请稍后");
			// The countdown is started before the request, and mGetCodeHandler ends it again if
			// the send fails or is rejected.
			mTimeCount.start();
			DravotorApi.getvCode(phone(), mGetCodeHandler);
		} else {
			showWaitDialog("请稍后");
			// Phone and code are read from the fields at click time. They are read again when
			// binding, so editing the fields in between changes what gets bound.
			DravotorApi.matchUser(phone(), code(), mMatchHandler);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1002 is the request code mMatchHandler uses for the house-selection page; any other
		// result, or a cancel, is ignored.
		if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();
			LoginUserBean house = (LoginUserBean) bundle.getSerializable("BUNDLE_VALUE_6");
			showWaitDialog("请稍后");
			// A null house means the selection page returned no house. The binding then uses the
			// community id in BUNDLE_VALUE_1, with -1 as the user id and an empty real name.
			if (house != null) {
				DravotorApi.doBinding(phone(), house.getCommunityId(), house.getCommunityUserId(),
						house.getRealName(), code(), mBindingHandler);
			} else {
				DravotorApi.doBinding(phone(), bundle.getInt("BUNDLE_VALUE_1"), -1, "", code(), mBindingHandler);
			}
		}
	}

	private final AsyncHttpResponseHandler mGetCodeHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			NetReqResult res = ToolJson.toBean(NetReqResult.class, responseBody);
			// A successful send shows nothing, so only a null or rejected reply stops the
			// countdown and tells the user.
			if (res == null || !res.OK()) {
				// Ends the countdown early so the user can ask for a code again without waiting
				// out the timer.
				mTimeCount.finish();
				UIHelper.ToastMessage(getActivity(), res == null ? "失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			mTimeCount.finish();
			UIHelper.ToastMessage(getActivity(), "失败");
		}
	};

	private final AsyncHttpResponseHandler mMatchHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			LoginUserBeanListResult res = ToolJson.toBean(LoginUserBeanListResult.class, responseBody);
			if (res != null && res.OK()) {
				Bundle bundle = new Bundle();
				// The whole match result goes under BUNDLE_VALUE_6 for the selection page, and the
				// page's choice comes back under the same key in onActivityResult.
				bundle.putSerializable("BUNDLE_VALUE_6", res);
				UIHelper.showSimpleBackForResult(getActivity(), 1002, SimpleBackPage.SelectHouseFragment, bundle);
			} else {
				UIHelper.ToastMessage(getActivity(), res == null ? "失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}
	};

	private final AsyncHttpResponseHandler mBindingHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			LoginResult res = ToolJson.toBean(LoginResult.class, responseBody);
			if (res != null && res.OK()) {
				// The returned login is saved before finishing, so the caller already has the
				// updated login when it receives RESULT_OK.
				AppContext.getInstance().saveUserInfo(res.getData());
				getActivity().setResult(Activity.RESULT_OK, new Intent());
				getActivity().finish();
			} else {
				UIHelper.ToastMessage(getActivity(), res == null ? "失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}
	};
}
