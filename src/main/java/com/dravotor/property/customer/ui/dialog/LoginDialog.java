/*
 * Builds a title-less login dialog with a phone field, a code field, and send and submit buttons,
 * all wired up in init. A shared SMS countdown drives the send button's text and enabled state
 * through mTimeTick. The phone field's keyboard action moves focus to the code field. Both buttons
 * lead to onClick, which picks a handler by view id, and onCreate narrows the window on tablets.
 * Static helpers show, hide or dismiss a possibly null dialog, or ask a DialogControl context to
 * toggle its wait dialog.
 */
package com.dravotor.property.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolSendSmsTimeCount;

public class LoginDialog extends Dialog implements View.OnClickListener {

	private LeaveMyDialogListener listener;

	/**
	 * Returns true when given null and nothing was dismissed, and false after dismiss has been
	 * called, so callers can tell whether a dialog was passed.
	 */
	public static boolean dismiss(LoginDialog dialog) {
		boolean empty = true;
		if (dialog != null) {
			empty = false;
			dialog.dismiss();
		}
		return empty;
	}

	/**
	 * Does nothing unless the context implements DialogControl; the dialog it hides is the host's
	 * wait dialog, not this login dialog.
	 */
	public static void hide(Context context) {
		if (context instanceof DialogControl) {
			DialogControl control = (DialogControl) context;
			control.hideWaitDialog();
		}
	}

	public static boolean hide(LoginDialog dialog) {
		boolean empty = true;
		if (dialog != null) {
			empty = false;
			dialog.hide();
		}
		return empty;
	}

	public static void show(Context context) {
		if (context instanceof DialogControl) {
			DialogControl control = (DialogControl) context;
			control.showWaitDialog();
		}
	}

	public static boolean show(LoginDialog waitdialog) {
		boolean empty = true;
		if (waitdialog != null) {
			empty = false;
			waitdialog.show();
		}
		return empty;
	}

	/**
	 * These fields stay package-visible because the view binder in this package assigns them
	 * directly in bind and clears them in unbind.
	 */
	@Bind(R.id.login_phone)
	EditText mEtUserPhone;
	@Bind(R.id.login_password)
	EditText mEtCaptcha;
	@Bind(R.id.button_submit)
	Button buttonSubmit;
	@Bind(R.id.buttonSend) 
	Button buttonSend;

	Context context;

	private ToolSendSmsTimeCount mTimeCount = null;
	/**
	 * Drives the send button from the countdown: each tick disables the button and shows the time
	 * left, and finishing re-enables it with the send-code label.
	 */
	ToolSendSmsTimeCount.OnTimeTick mTimeTick = new ToolSendSmsTimeCount.OnTimeTick() {

		@Override
		public void onFinish() {
			buttonSend.setEnabled(true);
			buttonSend.setText("发送验证码");
		}

		@Override
		public void onTick(long timeLeft) {
			buttonSend.setEnabled(false);
			// timeLeft is divided by 1000 with the remainder dropped, so a value of 59800 shows as
			// 59 in the formatted label.
			buttonSend.setText(context.getString(
					R.string.regist_resend_button_count, timeLeft / 1000));
		}
	};

	public LoginDialog(Context context) {
		super(context);
		init(context);
	}

	protected LoginDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * init first makes the dialog non-cancelable, so the setCancelable(true) that follows is what
	 * lets the back key cancel this variant. This is also the only constructor that stores a
	 * listener.
	 */
	public LoginDialog(Context context, int theme,
			LeaveMyDialogListener listener) {
		super(context, theme);
		init(context);
		setCancelable(true);
		this.listener = listener;
	}

	public String getPhone() {
		return mEtUserPhone.getText().toString();
	}

	private void handleGetAuthCode() {

	}

	private void handleLogin() {

	}

	/**
	 * Order matters here: requestWindowFeature must run before setContentView, and
	 * ButterKnife.bind needs the content in place, because the listener and IME calls below
	 * dereference the bound fields.
	 */
	private void init(Context context) {
		// Kept for onTick, which formats the countdown label through this context.
		this.context = context;
		setCancelable(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_login, null);
		setContentView(contentView);

		ButterKnife.bind(this);

		buttonSubmit.setOnClickListener(this);
		buttonSend.setOnClickListener(this);

		// Takes a countdown from ToolSendSmsTimeCount and points its ticks at this dialog. If that
		// countdown has not finished, finish is called on it here, before the dialog is used.
		mTimeCount = ToolSendSmsTimeCount.getTimeCount(1);
		mTimeCount.setTimeTickListener(mTimeTick);
		if (mTimeCount.isFinish() == false) {
			mTimeCount.finish();
		}
		
		mEtUserPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mEtUserPhone.setSingleLine(true);

		mEtCaptcha.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mEtCaptcha.setSingleLine(true);

		mEtUserPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Moves focus to the code field on the keyboard's next action or a hardware Enter.
				// The event is reported handled only in that case, so other actions fall through
				// to default handling.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					handled = true;

					mEtCaptcha.requestFocus();
				}
				return handled;
			}

		});

		mEtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Done or Enter is reported handled but triggers no further step here.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					handled = true;
				}
				return handled;
			}
		});

		// Sets the numeric input class, so the phone field brings up a number keyboard.
		mEtUserPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onBackPressed() {
		// Dialog's onBackPressed cancels only when the dialog is cancelable, so the dismiss call
		// afterwards closes the dialog on back even in the non-cancelable variants.
		super.onBackPressed();
		dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Chooses the handler by the clicked view's id: send requests a code, submit logs in, and
		// any other view is ignored.
		switch (id) {
		case R.id.buttonSend:
			handleGetAuthCode();
			break;
		case R.id.button_submit:
			handleLogin();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On tablets the width becomes 360 dp only when that is narrower than the screen. If it
		// converts to 720 px on a 1280 px screen, the width is set to 720; on a screen 720 px wide
		// or narrower, the default width stays.
		if (ToolDevice.isTablet()) {
			int width = (int) ToolDevice.dpToPixel(360);
			if (width < ToolDevice.getScreenWidth()) {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.width = width;
				getWindow().setAttributes(params);
			}
		}
	}

	/**
	 * Callback type for the listener passed to the three-argument constructor; it carries the
	 * clicked view, the phone, the code and this dialog.
	 */
	public interface LeaveMyDialogListener {
		public void onClick(View view, String phone, String code,
				LoginDialog dialog);
	}
}
