/*
 * Builds a title-less dialog for entering a contact name and phone number, with a single submit
 * button. init inflates the layout, binds the views and routes the submit click to onClick.
 * onClick reads both fields and passes them, with the clicked view and this dialog, to the
 * listener. onCreate narrows the window on tablets, and static helpers show, hide or dismiss a
 * possibly null dialog or forward wait-dialog requests to a DialogControl context.
 */
package com.dravotor.property.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.tools.ToolDevice;

public class ModifyContactDialog extends Dialog implements View.OnClickListener {

	private LeaveMyDialogListener listener;

	/**
	 * Returns true when the argument is null and nothing was dismissed, and false once dismiss has
	 * been called; hide and show below follow the same pattern.
	 */
	public static boolean dismiss(ModifyContactDialog dialog) {
		boolean empty = true;
		if (dialog != null) {
			empty = false;
			dialog.dismiss();
		}
		return empty;
	}

	public static void hide(Context context) {
		if (context instanceof DialogControl) {
			DialogControl control = (DialogControl) context;
			control.hideWaitDialog();
		}
	}

	public static boolean hide(ModifyContactDialog dialog) {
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

	public static boolean show(ModifyContactDialog waitdialog) {
		boolean empty = true;
		if (waitdialog != null) {
			empty = false;
			waitdialog.show();
		}
		return empty;
	}

	@Bind(R.id.modify_phone)
	EditText mEtUserPhone;
	@Bind(R.id.modify_name)
	EditText mEtName;
	@Bind(R.id.button_submit)
	Button buttonSubmit;

	public ModifyContactDialog(Context context) {
		super(context);
		init(context);
	}

	protected ModifyContactDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * This is the only constructor that stores a listener, and it makes the dialog cancelable
	 * again after init applied setCancelable(false).
	 */
	public ModifyContactDialog(Context context, int theme,
			LeaveMyDialogListener listener) {
		super(context, theme);
		init(context);
		setCancelable(true);
		this.listener = listener;
	}

	public String getName() {
		return mEtName.getText().toString();
	}

	public String getPhone() {
		return mEtUserPhone.getText().toString();
	}

	/**
	 * requestWindowFeature has to come before setContentView, and bind must follow it so the
	 * annotated fields find their views in the inflated content.
	 */
	private void init(final Context context) {
		setCancelable(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_modify_contact, null);
		setContentView(contentView);

		ButterKnife.bind(this);

		buttonSubmit.setOnClickListener(this);

		// Sets the numeric input class so the phone field opens a number keyboard.
		mEtUserPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}

	/**
	 * Reached only from the submit button, the one view given this listener. The field texts are
	 * read at click time and passed as name and then phone, matching the callback's parameter
	 * order. The listener is set only by the three-argument constructor.
	 */
	@Override
	public void onClick(View v) {
		String name = mEtName.getText().toString();
		String phone = mEtUserPhone.getText().toString();
		listener.onClick(v, name, phone, this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On tablets the width becomes 360 dp when that is narrower than the screen; otherwise the
		// window keeps its default width.
		if (ToolDevice.isTablet()) {
			int width = (int) ToolDevice.dpToPixel(360);
			if (width < ToolDevice.getScreenWidth()) {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.width = width;
				getWindow().setAttributes(params);
			}
		}
	}

	public interface LeaveMyDialogListener {
		public void onClick(View view, String name, String phone,
				ModifyContactDialog dialog);
	}
}
