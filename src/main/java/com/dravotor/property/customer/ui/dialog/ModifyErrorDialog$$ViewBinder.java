/*
 * Assigns ModifyErrorDialog's error text field and submit button by looking up each required id in
 * the source and casting the view. unbind sets both fields to null.
 */
package com.dravotor.property.customer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class ModifyErrorDialog$$ViewBinder<T extends ModifyErrorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the bind fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.modify_error_info, "field 'mEtErrorInfo'");
    target.mEtErrorInfo = finder.castView(view, R.id.modify_error_info, "field 'mEtErrorInfo'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
  }

  @Override public void unbind(T target) {
    target.mEtErrorInfo = null;
    target.buttonSubmit = null;
  }
}
