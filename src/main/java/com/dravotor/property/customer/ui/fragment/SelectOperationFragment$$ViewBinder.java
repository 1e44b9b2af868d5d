/*
 * Copies the two image buttons and the description text of SelectOperationFragment from an
 * inflated layout into its fields and clears them afterwards. Every lookup is required, so a
 * missing id fails with the quoted field name in the message, and castView casts the found view to
 * the field's type.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class SelectOperationFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.SelectOperationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageButtonJiarutajia, "field 'imageButtonJiarutajia'");
    target.imageButtonJiarutajia = finder.castView(view, R.id.imageButtonJiarutajia, "field 'imageButtonJiarutajia'");
    view = finder.findRequiredView(source, R.id.imageButtonChuangjianwojia, "field 'imageButtonChuangjianwojia'");
    target.imageButtonChuangjianwojia = finder.castView(view, R.id.imageButtonChuangjianwojia, "field 'imageButtonChuangjianwojia'");
    view = finder.findRequiredView(source, R.id.textViewDesc, "field 'textViewDesc'");
    target.textViewDesc = finder.castView(view, R.id.textViewDesc, "field 'textViewDesc'");
  }

  /**
   * Setting each field to null lets the destroyed view hierarchy go once the fragment is unbound.
   */
  @Override public void unbind(T target) {
    target.imageButtonJiarutajia = null;
    target.imageButtonChuangjianwojia = null;
    target.textViewDesc = null;
  }
}
