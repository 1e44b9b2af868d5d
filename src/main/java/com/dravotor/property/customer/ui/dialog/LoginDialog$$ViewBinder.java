/*
 * Fills LoginDialog's four package-visible view fields. bind finds each required id in the source,
 * casts the view to the field's type and stores it. unbind sets the same four fields to null so
 * the dialog no longer refers to its views.
 */
package com.dravotor.property.customer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class LoginDialog$$ViewBinder<T extends LoginDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // dialog's layout must hold all four ids before bind runs.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.login_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, R.id.login_password, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, R.id.buttonSend, "field 'buttonSend'");
    target.buttonSend = finder.castView(view, R.id.buttonSend, "field 'buttonSend'");
  }

  @Override public void unbind(T target) {
    target.mEtUserPhone = null;
    target.mEtCaptcha = null;
    target.buttonSubmit = null;
    target.buttonSend = null;
  }
}
