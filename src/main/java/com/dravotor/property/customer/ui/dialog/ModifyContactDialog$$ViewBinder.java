/*
 * Assigns ModifyContactDialog's phone, name and submit fields by finding each required id in the
 * source and casting the view to the field's type. unbind sets the same three fields back to null.
 */
package com.dravotor.property.customer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class ModifyContactDialog$$ViewBinder<T extends ModifyContactDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the bind fail with the quoted field description, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.modify_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.modify_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.modify_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.modify_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
  }

  @Override public void unbind(T target) {
    target.mEtUserPhone = null;
    target.mEtName = null;
    target.buttonSubmit = null;
  }
}
