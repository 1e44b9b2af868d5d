/*
 * Lets a host screen show and hide its own wait dialog; the dialogs' static helpers reach it by
 * casting a Context.
 */
package com.dravotor.property.customer.ui.dialog;

/**
 * 需要显示进度对话框的类可实现此接口来显示进度对话框,注意调用者与弹出窗口应在同一界面才可
 * 
 */
public interface DialogControl {
	
	WaitDialog showWaitDialog();

	WaitDialog showWaitDialog(int resid);

	WaitDialog showWaitDialog(String text);

	void hideWaitDialog();

}
