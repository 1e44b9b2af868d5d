/*
 * Gives activities helpers for a shared title bar and one reusable wait dialog. The title bar
 * helpers look views up by id in the current content view, so they work only after a layout
 * containing those ids has been set. The dialog is created on first use, shown only while the
 * activity is not finishing, and dismissed in onDestroy.
 */
package com.dravotor.property.customer.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.ui.dialog.DialogControl;
import com.dravotor.property.customer.ui.dialog.WaitDialog;

/**
 * Activity基类：公共标题栏（layout_common_title）和等待对话框
 */
public class BaseActivity extends FragmentActivity implements DialogControl {

	private WaitDialog waitDialog;

	/**
	 * 标题文字
	 */
	public void setTitleBarText(int visibility, String title) {
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setVisibility(visibility);
		titleText.setText(title);
	}

	/**
	 * 返回按钮
	 */
	public void setBackClickListener(int visibility, View.OnClickListener listener) {
		View back = findViewById(R.id.title_back);
		back.setVisibility(visibility);
		back.setOnClickListener(listener);
	}

	/**
	 * 左侧扫描（通知）入口
	 */
	public void setRelativeLayoutScanClickListener(int visibility, View.OnClickListener listener) {
		View scan = findViewById(R.id.tab_mes);
		scan.setVisibility(visibility);
		scan.setOnClickListener(listener);
	}

	/**
	 * 右侧按钮：文字和图标（0 表示无图标）
	 */
	public void setRightClickListener(int visibility, String text, int iconRes, View.OnClickListener listener) {
		TextView right = (TextView) findViewById(R.id.title_right);
		right.setVisibility(visibility);
		right.setText(text);
		// An iconRes of 0 leaves the text with no left icon, and the other three sides are always
		// cleared.
		right.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		right.setOnClickListener(listener);
	}

	/**
	 * 子页面的标题栏：标题和返回，其余隐藏
	 */
	protected void initSubPageTitleBar(String title) {
		setTitleBarText(View.VISIBLE, title);
		setBackClickListener(View.VISIBLE, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back in a sub-page behaves like the system back key.
				onBackPressed();
			}
		});
		setRelativeLayoutScanClickListener(View.GONE, null);
		setRightClickListener(View.GONE, "", 0, null);
		setImageViewNewNoticeVisibility(View.GONE);
	}

	/**
	 * 新通知的红点
	 */
	public void setImageViewNewNoticeVisibility(int visibility) {
		findViewById(R.id.imageViewNewNoticeMsg).setVisibility(visibility);
	}

	@Override
	public WaitDialog showWaitDialog() {
		// Each overload ends in the String version, which owns the single dialog instance.
		return showWaitDialog(R.string.loading);
	}

	@Override
	public WaitDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}

	@Override
	public WaitDialog showWaitDialog(String text) {
		if (waitDialog == null) {
			waitDialog = new WaitDialog(this);
		}
		waitDialog.setMessage(text);
		// Showing a dialog on an activity that is closing would attach it to a window that is
		// about to go away, so in that case only the message is updated.
		if (!isFinishing()) {
			waitDialog.show();
		}
		return waitDialog;
	}

	@Override
	public void hideWaitDialog() {
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super so it does not outlive the activity's window.
		hideWaitDialog();
		super.onDestroy();
	}
}
