/*
 * Dialog in the dialog_waiting style with a single text line, set through setMessage.
 */
package com.dravotor.property.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dravotor.property.customer.R;

/**
 * 等待对话框
 */
public class WaitDialog extends Dialog {

	private final TextView waitingTextView;

	public WaitDialog(Context context) {
		super(context, R.style.dialog_waiting);
		setContentView(R.layout.dialog_wait);
		// The text view is looked up once here, so setMessage can be called any time after
		// construction.
		waitingTextView = (TextView) findViewById(R.id.waiting_tv);
	}

	public void setMessage(String message) {
		waitingTextView.setText(message);
	}
}
