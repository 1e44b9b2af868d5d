/*
 * Builds a title-less notice dialog with a message, a logo, a title view, and a left and a right
 * action. init inflates the layout and looks the views up directly, and the setters later fill in
 * text, visibility and the logo. A left tap forwards to the listener with empty strings. A right
 * tap dismisses the dialog unless setRightOnClickListener has replaced that handler. onCreate
 * narrows the window on tablets, and static helpers show, hide or dismiss a possibly null dialog
 * or forward wait-dialog requests to a DialogControl context.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.tools.ToolDevice;

public class NotifyDialog extends Dialog implements View.OnClickListener {

	private LeaveMyDialogListener listener;

	/**
	 * Returns true only when given null; otherwise it dismisses the dialog and returns false.
	 */
	public static boolean dismiss(NotifyDialog dialog) {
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

	public static boolean hide(NotifyDialog dialog) {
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

	public static boolean show(NotifyDialog waitdialog) {
		boolean empty = true;
		if (waitdialog != null) {
			empty = false;
			waitdialog.show();
		}
		return empty;
	}

	
	/**
	 * These are found with findViewById in init rather than by annotation, so each is assigned
	 * once there, during construction.
	 */
	private TextView textViewNotify;
	private TextView textViewResultLeft;
	private TextView textViewResultRight;
	private ImageView imageViewLogo;
	private TextView textViewTitle;

	public NotifyDialog(Context context) {
		super(context);
		init(context);
	}

	protected NotifyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * This theme-only constructor leaves the listener unset and keeps the non-cancelable setting
	 * from init.
	 */
	public NotifyDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	/**
	 * Stores the listener and turns cancelability back on after init made the dialog
	 * non-cancelable.
	 */
	public NotifyDialog(Context context, int theme,
			LeaveMyDialogListener listener) {
		super(context, theme);
		init(context);
		setCancelable(true);
		this.listener = listener;
	}

	private void init(final Context context) {
		setCancelable(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_notify, null);
		// The lookups run on the inflated view before setContentView; this works because
		// findViewById searches that view's own tree.
		textViewNotify = (TextView) contentView.findViewById(R.id.textViewNotify);
		textViewResultLeft = (TextView) contentView.findViewById(R.id.textViewResultLeft);
		textViewResultRight = (TextView) contentView.findViewById(R.id.textViewResultRight);
		imageViewLogo = (ImageView) contentView.findViewById(R.id.imageViewLogo);
		textViewTitle = (TextView) contentView.findViewById(R.id.textViewTitle);
		setContentView(contentView);

		// Both result views report to onClick until setRightOnClickListener swaps the right view's
		// handler.
		textViewResultLeft.setOnClickListener(this);
		textViewResultRight.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The left view forwards to the listener with two empty strings, since this dialog has no
		// input fields; the right view just dismisses.
		switch (id) {
		case R.id.textViewResultLeft:
			listener.onClick(v, "", "", this);
			break;
		case R.id.textViewResultRight:
			dismiss();
			break;

		default:
			break;
		}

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

    /**
     * Lets callers change cancelability after construction, overriding what the constructor chose.
     */
    public void setDialogCancelable(boolean cancelable){
        setCancelable(cancelable);
    }

    /**
     * Sets the label and forces the view visible, so calling it also reveals a left view that was
     * hidden.
     */
    public void setLeftText(String buttonText){
        textViewResultLeft.setText(buttonText);
        textViewResultLeft.setVisibility(View.VISIBLE);
    }

	/**
	 * Zero means no logo and hides the image with GONE, so it takes no space; any other value is
	 * loaded as a drawable resource id.
	 */
	public void setLogo(int resource){
		if(resource != 0){
			imageViewLogo.setImageResource(resource);
		} else {
			imageViewLogo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Replaces the default dismiss on the right view, so the new listener must dismiss the dialog
	 * itself if the dialog should close.
	 */
	public void setRightOnClickListener(View.OnClickListener listener){
		textViewResultRight.setOnClickListener(listener);
	}

	/**
	 * Like setLeftText, this also forces the right view visible.
	 */
	public void setRightText(String buttonText){
		textViewResultRight.setText(buttonText);
		textViewResultRight.setVisibility(View.VISIBLE);
	}
	
	public void setTextViewNotify(String textView) {
		this.textViewNotify.setText(textView);
	}

	/**
	 * Callback for left taps; both string arguments arrive empty from onClick.
	 */
	public interface LeaveMyDialogListener {
		public void onClick(View view, String phone, String password,
							NotifyDialog dialog);
	}
	
	
}
