/*
 * Builds a title-less dialog where the user types an error description and submits it. init
 * inflates the layout, binds the two views and sends submit clicks to onClick. onClick reads the
 * text and hands it, with the view and this dialog, to the listener. onCreate narrows the window
 * on tablets, and static helpers show, hide or dismiss a possibly null dialog or forward
 * wait-dialog requests to a DialogControl context.
 */
package com.dravotor.property.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class ModifyErrorDialog extends Dialog implements View.OnClickListener {

	private LeaveMyDialogListener listener;

	/**
	 * True means the argument was null and nothing happened; false means dismiss was called.
	 */
	public static boolean dismiss(ModifyErrorDialog dialog) {
		boolean empty = true;
		if (dialog != null) {
			empty = false;
			dialog.dismiss();
		}
		return empty;
	}

	/**
	 * Ignores contexts that do not implement DialogControl; it hides the host's wait dialog, not
	 * this one.
	 */
	public static void hide(Context context) {
		if (context instanceof DialogControl) {
			DialogControl control = (DialogControl) context;
			control.hideWaitDialog();
		}
	}

	public static boolean hide(ModifyErrorDialog dialog) {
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

	public static boolean show(ModifyErrorDialog waitdialog) {
		boolean empty = true;
		if (waitdialog != null) {
			empty = false;
			waitdialog.show();
		}
		return empty;
	}

	@Bind(R.id.modify_error_info)
	EditText mEtErrorInfo;
	@Bind(R.id.button_submit)
	Button buttonSubmit;

	public ModifyErrorDialog(Context context) {
		super(context);
		init(context);
	}

	protected ModifyErrorDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * The only constructor that stores the listener; it also turns cancelability back on after
	 * init made the dialog non-cancelable.
	 */
	public ModifyErrorDialog(Context context, int theme,
			LeaveMyDialogListener listener) {
		super(context, theme);
		init(context);
		setCancelable(true);
		this.listener = listener;
	}
	
	public String getError() {
		return mEtErrorInfo.getText().toString();
	}

	/**
	 * requestWindowFeature precedes setContentView, and bind follows it so the error field and the
	 * button resolve from the inflated layout.
	 */
	private void init(final Context context) {
		setCancelable(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_modify_error, null);
		setContentView(contentView);

		ButterKnife.bind(this);

		buttonSubmit.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}

	@Override
	public void onClick(View v) {
		String error = mEtErrorInfo.getText().toString();
		listener.onClick(v, error, this);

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
		public void onClick(View view, String error,
				ModifyErrorDialog dialog);
	}
}
