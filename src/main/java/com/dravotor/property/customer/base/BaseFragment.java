/*
 * Base fragment with empty setup and click hooks for subclasses to override, plus wait-dialog
 * helpers that forward to the host activity. The helpers do nothing, and showWaitDialog returns
 * null, when the fragment has no activity or the host does not implement DialogControl.
 */
package com.dravotor.property.customer.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dravotor.property.customer.interfaces.BaseFragmentInterface;
import com.dravotor.property.customer.ui.dialog.DialogControl;
import com.dravotor.property.customer.ui.dialog.WaitDialog;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment implements View.OnClickListener, BaseFragmentInterface {

	public static final int STATE_NONE = 0;
	public static final int STATE_REFRESH = 1;
	public static final int STATE_LOADMORE = 2;

	/**
	 * Load state used by list subclasses: STATE_NONE while idle, otherwise the kind of load in
	 * progress.
	 */
	protected int mState = STATE_NONE;

	@Override
	public void initView(View view) {
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
	}

	protected WaitDialog showWaitDialog(String message) {
		FragmentActivity activity = getActivity();
		if (activity instanceof DialogControl) {
			return ((DialogControl) activity).showWaitDialog(message);
		}
		return null;
	}

	protected void hideWaitDialog() {
		FragmentActivity activity = getActivity();
		if (activity instanceof DialogControl) {
			((DialogControl) activity).hideWaitDialog();
		}
	}
}
