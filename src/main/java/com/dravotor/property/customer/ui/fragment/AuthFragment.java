/*
 * Shows the authentication steps between the logged-in user's current status and a target status
 * taken from the arguments, checks what the user enters and submits it. onCreate reads the target.
 * onCreateView binds the views, and initView wires the listeners, the SMS countdown and a fresh
 * AuthBean. onViewCreated then asks for the service phone number and calls fillUI to show or hide
 * the three step panels. Building, unit and room are picked on a separate page, and the choice
 * comes back through onActivityResult into authBean. On submit, a user at status 0 first has the
 * SMS code checked before the delegate request is sent, while a user at status 1 or above goes
 * straight to the delegate request; its success saves the user and finishes the activity.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.AuthBean;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.CommunityPhoneNoResult;
import com.dravotor.property.customer.bean.result.LoginResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolNetwork;
import com.dravotor.property.customer.tools.ToolSendSmsTimeCount;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.widget.URLSpanNoUnderline;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 认证界面，可根据目标认证状态，自动显示认证输入栏。
 * 
 * <h3>规则：</h3>
 * 
 * <ul>
 * <li>当目标认证状态不大于当前认证状态时，会自动关闭；</li>
 * <li>当目标认证状态大于当前认证状态时，显示当前状态之后直到目标状态的各阶段输入栏；</li>
 * </ul>
 * 
 * <h3>认证状态：</h3>
 * 
 * <ul>
 * <li>3: 业主认证</li>
 * <li>2: 地址名称认证</li>
 * <li>1: 手机号码认证</li>
 * <li>0: 无</li>
 * <li>-1: 未知</li>
 * </ul>
 * 
 * <h3>注意：只用于认证流程</h3>
 * 
 */
public class AuthFragment extends BaseFragment implements View.OnClickListener {

	/** 目标状态 */
	int targetStatus;
	/** 认证状态提交参数 */
	private AuthBean authBean;

	/** 验证码倒计时计数器 */
	private ToolSendSmsTimeCount mTimeCount = null;

	/**
	 * These are filled by the view binder in onCreateView and set to null by its unbind, so they
	 * must stay non-private and are only valid while the view exists.
	 */
	@Bind(R.id.root)LinearLayout mRoot;
	@Bind(R.id.checkPhoneLinearLayout)LinearLayout checkPhoneLinearLayout;
	@Bind(R.id.login_phone)EditText mEtUserPhone;
	@Bind(R.id.verifycode)EditText mEtCaptcha;
	@Bind(R.id.buttonSend)Button buttonSend;
	@Bind(R.id.checkNameAndAddressLinearLayout)LinearLayout checkNameAndAddressLinearLayout;
	@Bind(R.id.realName)EditText mEtRealName;
	@Bind(R.id.buildingNoLinearLayout)LinearLayout buildingNoLinearLayout;
	@Bind(R.id.buildingNo)TextView mTvBuildingNo;
	@Bind(R.id.unitNoLinearLayout)LinearLayout unitNoLinearLayout;
	@Bind(R.id.unitNo)TextView mTvUnitNo;
	@Bind(R.id.roomNoLinearLayout)LinearLayout roomNoLinearLayout;
	@Bind(R.id.roomNo)TextView mTvRoomNo;
	@Bind(R.id.checkOwnerPhoneLinearLayout)LinearLayout checkOwnerPhoneLinearLayout;
	@Bind(R.id.owner_phone)EditText mEtOwnerPhone;
	@Bind(R.id.callPhone)TextView callPhone;
	@Bind(R.id.showPhone)TextView showPhone;
	@Bind(R.id.submitbutton)Button submitbutton;

	/** 获取物业客服电话 */
	private final AsyncHttpResponseHandler mGetPhoneHandler = new AsyncHttpResponseHandler() {
		// Replaces the default phone text set in initView with the number from the server. The
		// number is shown both as text and as a tel: link, whenever the response arrives.
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				CommunityPhoneNoResult res = ToolJson.toBean(CommunityPhoneNoResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					showPhone.setText(Html.fromHtml("客服电话：" + "<font color=\"#499846\">" + res.getData().getCommunityPhoneNo() + "</font> "));
					String info = "实名认证，请填写户主手机号，若有疑问，请" + "<font color=\"#499846\"><a href='tel:" + res.getData().getCommunityPhoneNo() + "'>联系物业</a></font>";
					callPhone.setText(Html.fromHtml(info));
					// Without LinkMovementMethod, the anchor built by Html.fromHtml would be shown
					// but would not respond to taps.
					callPhone.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				hideWaitDialog();
				e.printStackTrace();
				// A parsing error is passed to onFailure so the user sees the same failure toast
				// as a network error.
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}
	};

	/** 验证码发送后时间滴答监听 */
	ToolSendSmsTimeCount.OnTimeTick mTimeTick = new ToolSendSmsTimeCount.OnTimeTick() {
		/** 时间到 */
		@Override
		public void onFinish() {
			// Runs when the countdown ends, so the user can ask for a code again.
			buttonSend.setEnabled(true);
			buttonSend.setText("发送验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Keeps the button disabled on every tick, so a second code cannot be requested while
			// the countdown runs.
			buttonSend.setEnabled(false);
			// The countdown text shows whole seconds, rounded down: 59500 ms gives 59.
			buttonSend.setText(getString(R.string.regist_resend_button_count, millisUntilFinished / 1000));
		}
	};

	/**
	 * 委托请求回调
	 */
	private final AsyncHttpResponseHandler mDelegateHandler = new AsyncHttpResponseHandler() {

		// Handles the final submission, reached either straight from handleAuth or after
		// mCheckCodeHandler accepts the code.
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				LoginResult res = ToolJson.toBean(LoginResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					// Sets the login type to 0 on the returned user before handleLoginSuccess
					// saves it.
					res.getData().setLoginType(0);
					handleLoginSuccess(res.getData());
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// onFailure hides the wait dialog, so this path needs no separate hideWaitDialog
				// call.
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	/** 申请验证码回调 */
	private final AsyncHttpResponseHandler mCodeHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			// Stops the countdown that handleGetAuthCode started before sending this request.
			mTimeCount.finish();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				// On success only the dialog is hidden, and the countdown keeps running until its
				// time is up.
				if (res.OK()) {
					hideWaitDialog();
				} else {
					mTimeCount.finish();
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				mTimeCount.finish();
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};
	/**
	 * 校验验证码回调，校验通过后发送委托请求
	 */
	private final AsyncHttpResponseHandler mCheckCodeHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					// The delegate request is sent only after the server accepts the code. The
					// wait dialog stays up across both requests and is hidden by mDelegateHandler.
					DravotorApi.userInfoDelegate(authBean.getMobile(), authBean.getRealName(), authBean.getBuildingNo(),
							authBean.getUnitNo(), authBean.getRoomNo(), authBean.getMobileSelf(), mDelegateHandler);
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				hideWaitDialog();
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments targetStatus keeps its default of 0, and fillUI then finishes for any
		// status of 0 or more. With arguments but no key it becomes 3.
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			targetStatus = bundle.getInt("BUNDLE_VALUE_2", 3);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The phone request is only started here, and its handler overwrites the default phone
		// text set by initView whenever the answer comes.
		requestData(true);
		fillUI();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auth, container, false);
		// Binding must come before initView, which uses the bound fields right away.
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mTimeCount is created in initView, so this relies on the view having been created first.
		mTimeCount.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void initView(View view) {
		submitbutton.setOnClickListener(this);
		buttonSend.setOnClickListener(this);
		roomNoLinearLayout.setOnClickListener(this);
		unitNoLinearLayout.setOnClickListener(this);
		buildingNoLinearLayout.setOnClickListener(this);
		// 初始化倒计时类
		mTimeCount = ToolSendSmsTimeCount.getTimeCount(1);
		mTimeCount.setTimeTickListener(mTimeTick);

		if (!mTimeCount.isFinish()) {
			mTimeCount.finish();
		}
		// A new AuthBean per view. onClick and prepareForAuth treat a building, unit or room of -1
		// as not yet picked.
		authBean = new AuthBean();

		// 改变回车事件的效果
		mEtUserPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mEtUserPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
		mEtUserPhone.setSingleLine(true);
		mEtCaptcha.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mEtCaptcha.setInputType(InputType.TYPE_CLASS_NUMBER);
		mEtCaptcha.setSingleLine(true);
		// 为电话输入框添加回车事件，点击回车把焦点传递给验证码输入框
		mEtUserPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Moves on for the IME Next action or a hardware Enter key. event can be null for
				// IME actions, which is why it is checked before getKeyCode.
				if ((actionId == EditorInfo.IME_ACTION_NEXT) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					mEtCaptcha.requestFocus();
					handled = true;
				}
				return handled;
			}
		});
		// The default text shown until mGetPhoneHandler succeeds.
		showPhone.setText(Html.fromHtml("客服电话：" + "<font color=\"#499846\">0571-00000000</font> "));

		SpannableString text = new SpannableString("联系物业");
		final URLSpanNoUnderline urlSpan = new URLSpanNoUnderline("tel:" + "0571-00000000");
		// The link span covers the whole link text, from 0 to its length, and is exclusive at both
		// ends, so text added next to it does not join the link.
		text.setSpan(urlSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		callPhone.append("实名认证，请填写户主手机号，若有疑问，请");
		callPhone.append(text);
		/**
		 * 当textview中含有超链接的时候，textview默认不相应超链接，因此要想点击超链接，就要设置其点击事件的处理方式：
		 */
		callPhone.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1000 is the request code all three picker launches in onClick use. Other request codes
		// and any non-OK result are ignored.
		if (requestCode == 1000) {
			switch (resultCode) {
				case Activity.RESULT_OK:
					// For RESULT_OK this assumes the picker returned an Intent with extras.
					Bundle bundle = data.getExtras();
					int id = bundle.getInt("BUNDLE_VALUE_2");
					// BUNDLE_VALUE_5 is the level: 0 = building, 1 = unit, 2 = room.
					// BUNDLE_VALUE_2 is the chosen id and BUNDLE_VALUE_3 its display name.
					// Choosing another building clears the unit and room, another unit the room.
					int idType = bundle.getInt("BUNDLE_VALUE_5");
					String name = bundle.getString("BUNDLE_VALUE_3");

					if (idType == 0) {
						// Example: with building 5, unit 2 and room 301 chosen, picking building 6
						// resets unit and room to -1 and clears their text, while picking building
						// 5 again keeps them.
						if (id != authBean.getBuildingNo()) {
							authBean.setUnitNo(-1);
							mTvUnitNo.setText("");
							authBean.setRoomNo(-1);
							mTvRoomNo.setText("");
						}
						authBean.setBuildingNo(id);
						mTvBuildingNo.setText(name);
					} else if (idType == 1) {
						if (id != authBean.getUnitNo()) {
							authBean.setRoomNo(-1);
							mTvRoomNo.setText("");
						}
						authBean.setUnitNo(id);
						mTvUnitNo.setText(name);
					} else if (idType == 2) {
						authBean.setRoomNo(id);
						mTvRoomNo.setText(name);
					}
					break;
			}
		}
	}

	/**
	 * Only fetches the community service phone number, and the result goes to mGetPhoneHandler.
	 */
	private void requestData(boolean refresh) {
		DravotorApi.queryCommunityPhoneNo(mGetPhoneHandler);
	}

	@Override
	public void onClick(View v) {
		// A new bundle on each click, filled only by the three picker cases.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.buttonSend:// 获取验证码
				handleGetAuthCode();
				break;
			case R.id.buildingNoLinearLayout:
				// 楼栋选择
				bundle.putInt("BUNDLE_VALUE_5", 0);
				// A building pick sends -1 as its parent id, while unit and room picks send the
				// building or unit already chosen.
				bundle.putInt("BUNDLE_VALUE_2", -1);
				UIHelper.showSimpleBackForResult(getActivity(), 1000, SimpleBackPage.AuthCommunityLayoutFragment, bundle);
				break;
			case R.id.unitNoLinearLayout:
				// A unit can be picked only after a building, and a room only after a unit.
				// Otherwise a toast asks for the missing level.
				if (authBean.getBuildingNo() != -1) {
					bundle.putInt("BUNDLE_VALUE_5", 1);
					bundle.putInt("BUNDLE_VALUE_2", authBean.getBuildingNo());
					UIHelper.showSimpleBackForResult(getActivity(), 1000, SimpleBackPage.AuthCommunityLayoutFragment, bundle);
				} else {
					UIHelper.ToastMessage(getActivity(), "请选择楼栋");
				}
				break;
			case R.id.roomNoLinearLayout:
				// 房间选择
				if (authBean.getUnitNo() != -1) {
					bundle.putInt("BUNDLE_VALUE_5", 2);
					bundle.putInt("BUNDLE_VALUE_2", authBean.getUnitNo());
					UIHelper.showSimpleBackForResult(getActivity(), 1000, SimpleBackPage.AuthCommunityLayoutFragment, bundle);
				} else {
					UIHelper.ToastMessage(getActivity(), "请选择单元");
				}
				break;
			case R.id.submitbutton:// 提交
				handleAuth();
				break;
		}
	}

	/**
	 * 填充到UI
	 */
	private void fillUI() {
		// Reads the status fresh from the logged-in user. Example: current 1 with target 3 shows
		// the name/address and owner-phone panels, and current 2 with target 3 shows only the
		// owner-phone panel.
		int currentStatus = AppContext.getInstance().getLoginUser().getStatus();
		// All panels are hidden first, so each branch below only has to turn on the ones it needs.
		checkPhoneLinearLayout.setVisibility(View.GONE);
		checkNameAndAddressLinearLayout.setVisibility(View.GONE);
		checkOwnerPhoneLinearLayout.setVisibility(View.GONE);
		// Closes the screen when there is nothing left to verify. Status -1 below this check
		// leaves every panel hidden.
		if (currentStatus >= targetStatus) {
			getActivity().finish();
		} else if (currentStatus == -1) {

		} else if (currentStatus == 0) {
			// 未认证
			if (targetStatus == 1) {
				// 显示手机认证
				checkPhoneLinearLayout.setVisibility(View.VISIBLE);
			} else if (targetStatus == 2) {
				// 显示手机认证 and 地址和名字认证
				checkPhoneLinearLayout.setVisibility(View.VISIBLE);
				checkNameAndAddressLinearLayout.setVisibility(View.VISIBLE);
			} else if (targetStatus == 3) {
				// 显示手机认证 and 地址和名字认证 and 业主手机认证
				checkPhoneLinearLayout.setVisibility(View.VISIBLE);
				checkNameAndAddressLinearLayout.setVisibility(View.VISIBLE);
				checkOwnerPhoneLinearLayout.setVisibility(View.VISIBLE);
			}
		} else if (currentStatus == 1) {
			if (targetStatus == 2) {
				// 显示地址和名字认证
				checkNameAndAddressLinearLayout.setVisibility(View.VISIBLE);
			} else if (targetStatus == 3) {
				// 显示地址和名字认证 and 业主手机认证
				checkNameAndAddressLinearLayout.setVisibility(View.VISIBLE);
				checkOwnerPhoneLinearLayout.setVisibility(View.VISIBLE);
			}
		} else if (currentStatus == 2) {
			if (targetStatus == 3) {
				// 只显示业主认证
				checkPhoneLinearLayout.setVisibility(View.GONE);
				checkNameAndAddressLinearLayout.setVisibility(View.GONE);
				checkOwnerPhoneLinearLayout.setVisibility(View.VISIBLE);
			}
		} else if (currentStatus == 3) {
			// 全部认证完成
		}
	}

	/**
	 * 处理认证提交请求
	 */
	private void handleAuth() {
		// Nothing is sent, and no wait dialog is shown, unless every visible field passes
		// validation.
		if (!prepareForAuth())
			return;
		int currentStatus = AppContext.getInstance().getLoginUser().getStatus();
		// The dialog shown here is hidden by whichever handler finishes the request chain.
		showWaitDialog("认证中, 请稍后");
		// From status 1 up the phone step is already done, so the code check is skipped and the
		// delegate request is sent at once.
		if (currentStatus >= 1) {
			DravotorApi.userInfoDelegate(authBean.getMobile(), authBean.getRealName(), authBean.getBuildingNo(),
					authBean.getUnitNo(), authBean.getRoomNo(), authBean.getMobileSelf(), mDelegateHandler);
		} else {
			String captcha = mEtCaptcha.getText().toString();
			// Step1: 校验验证码的有效性
			DravotorApi.CheckVerifyCode(authBean.getMobile(), captcha, mCheckCodeHandler);
		}
	}

	/**
	 * 申请验证码并开始倒计时
	 */
	private void handleGetAuthCode() {
		if (!prepareForGetCode())
			return;
		String phone = mEtUserPhone.getText().toString();
		showWaitDialog("请稍后");
		// The countdown starts before the request so the button is disabled right away.
		// mCodeHandler stops it if the request or its result fails.
		mTimeCount.start();
		DravotorApi.getvCode(phone, mCodeHandler);
	}

	/**
	 * 登录后更新用户信息，设置返回结果并关闭此界面
	 * 
	 * @param data
	 */
	protected void handleLoginSuccess(LoginUserBean data) {
		// Saving first means later reads of the login user's status see the new status. The caller
		// then gets RESULT_OK with BUNDLE_VALUE_3 set to true.
		AppContext.getInstance().saveUserInfo(data);
		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		getActivity().setResult(Activity.RESULT_OK, intent);
		bundle.putBoolean("BUNDLE_VALUE_3", true);
		intent.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	/**
	 * 认证提交前校验输入
	 */
	private boolean prepareForAuth() {
		// Checks only the fields of the panels fillUI shows for the same status pair. Each
		// accepted value is copied into authBean as it goes, and the first failure shows a toast,
		// focuses the field if there is one and returns false.
		if (!ToolNetwork.isNetworkConnected(getActivity())) {
			UIHelper.ToastMessage(getActivity(), "请开启网络连接");
			return false;
		}
		String uPhone = this.mEtUserPhone.getText().toString();
		// The captcha is checked here but not stored in authBean, and handleAuth reads it from the
		// field again.
		String captcha = this.mEtCaptcha.getText().toString();
		String realName = this.mEtRealName.getText().toString();
		String ownerPhone = this.mEtOwnerPhone.getText().toString();

		int currentStatus = AppContext.getInstance().getLoginUser().getStatus();
		// Pairs not handled below, such as status -1, fall through to the final return true.
		if (currentStatus == 0) {
			// 未认证
			if (targetStatus == 1) {
				// 显示手机认证
				if (!ToolString.isPhone(uPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的手机号码");
					mEtUserPhone.requestFocus();
					return false;
				}
				authBean.setMobile(uPhone);

				if (!ToolString.isCaptcha(captcha)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的验证码");
					mEtCaptcha.requestFocus();
					return false;
				}
			} else if (targetStatus == 2) {
				// 显示手机认证 and 地址和名字认证
				if (!ToolString.isPhone(uPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的手机号码");
					mEtUserPhone.requestFocus();
					return false;
				}
				authBean.setMobile(uPhone);

				if (!ToolString.isCaptcha(captcha)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的验证码");
					mEtCaptcha.requestFocus();
					return false;
				}
				authBean.setRealName(realName);
				// 校验姓名
				if (ToolString.isEmpty(realName)) {
					UIHelper.ToastMessage(getActivity(), "请输入真实名字");
					mEtRealName.requestFocus();
					return false;
				}
				// 校验楼栋
				if (authBean.getBuildingNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请选择楼栋");
					return false;
				}
				// 校验单元
				if (authBean.getUnitNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入单元");
					return false;
				}
				// 校验房号
				if (authBean.getRoomNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入房号");
					return false;
				}

			} else if (targetStatus == 3) {
				// 显示手机认证 and 地址和名字认证 and 业主手机认证
				if (!ToolString.isPhone(uPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的手机号码");
					mEtUserPhone.requestFocus();
					return false;
				}
				authBean.setMobile(uPhone);

				if (!ToolString.isCaptcha(captcha)) {
					UIHelper.ToastMessage(getActivity(), "请输入有效的验证码");
					mEtCaptcha.requestFocus();
					return false;
				}
				// 校验姓名
				if (ToolString.isEmpty(realName)) {
					UIHelper.ToastMessage(getActivity(), "请输入真实名字");
					mEtRealName.requestFocus();
					return false;
				}
				authBean.setRealName(realName);
				// 校验楼栋
				if (authBean.getBuildingNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请选择楼栋");
					return false;
				}
				// 校验单元
				if (authBean.getUnitNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入单元");
					return false;
				}
				// 校验房号
				if (authBean.getRoomNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入房号");
					return false;
				}
				// 校验业主电话
				if (ToolString.isEmpty(ownerPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入业主手机号码");
					mEtOwnerPhone.requestFocus();
					return false;
				}
				authBean.setMobileSelf(ownerPhone);
			}
		} else if (currentStatus == 1) {
			if (targetStatus == 2) {
				// 显示地址和名字认证
				if (ToolString.isEmpty(realName)) {
					UIHelper.ToastMessage(getActivity(), "请输入真实名字");
					mEtRealName.requestFocus();
					return false;
				}
				authBean.setRealName(realName);
				// 校验楼栋
				if (authBean.getBuildingNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请选择楼栋");
					return false;
				}
				// 校验单元
				if (authBean.getUnitNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入单元");
					return false;
				}
				// 校验房号
				if (authBean.getRoomNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入房号");
					return false;
				}
			} else if (targetStatus == 3) {
				// 显示地址和名字认证 and 业主手机认证
				if (ToolString.isEmpty(realName)) {
					UIHelper.ToastMessage(getActivity(), "请输入真实名字");
					mEtRealName.requestFocus();
					return false;
				}
				authBean.setRealName(realName);
				// 校验楼栋
				if (authBean.getBuildingNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请选择楼栋");
					return false;
				}
				// 校验单元
				if (authBean.getUnitNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入单元");
					return false;
				}
				// 校验房号
				if (authBean.getRoomNo() == -1) {
					UIHelper.ToastMessage(getActivity(), "请输入房号");
					return false;
				}
				// 校验业主电话
				if (ToolString.isEmpty(ownerPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入业主手机号码");
					mEtOwnerPhone.requestFocus();
					return false;
				}
				authBean.setMobileSelf(ownerPhone);
			}
		} else if (currentStatus == 2) {
			// At status 2 only the owner phone is needed, and the building and room values are
			// whatever authBean already holds.
			if (targetStatus == 3) {
				// 只显示业主认证
				// 校验业主电话
				if (ToolString.isEmpty(ownerPhone)) {
					UIHelper.ToastMessage(getActivity(), "请输入业主手机号码");
					mEtOwnerPhone.requestFocus();
					return false;
				}
				authBean.setMobileSelf(ownerPhone);
			}
		} else if (currentStatus == 3) {
			// 全部认证完成
			return true;
		}
		return true;
	}

	/**
	 * 申请验证码前的操作，检查网络和手机号码是否为空
	 */
	private boolean prepareForGetCode() {
		// Checks only for a network and a non-empty phone. The number format is checked at submit
		// time by prepareForAuth.
		if (!ToolNetwork.isNetworkConnected(getActivity())) {
			UIHelper.ToastMessage(getActivity(), "请开启网络连接");
			return false;
		}
		String phone = mEtUserPhone.getText().toString();
		// 校验手机号,为空返回
		if (ToolString.isEmpty(phone)) {
			UIHelper.ToastMessage(getActivity(), "请输入手机号码");
			mEtUserPhone.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 键盘的上下滚动
	 * 
	 * @param root
	 *            最外层布局，需要调整的布局
	 * @param scrollToView
	 *            被键盘遮挡的scrollToView，滚动root,使scrollToView在root可视区域的底部
	 */
	private void controlKeyboardLayout(final View root, final View scrollToView) {
		// The listener runs on every layout pass of root and is not removed here.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				// 获取root在窗体的可视区域
				root.getWindowVisibleDisplayFrame(rect);
				// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
				int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
				// 若不可视区域高度大于400，则键盘显示
				if (rootInvisibleHeight > 400) {
					int[] location = new int[2];
					// 获取scrollToView在窗体的坐标
					scrollToView.getLocationInWindow(location);
					// 计算root滚动高度，使scrollToView在可见区域
					int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
					root.scrollTo(0, scrollHeight);
				} else {
					// 键盘隐藏
					root.scrollTo(0, 0);
				}
			}
		});
	}

}
