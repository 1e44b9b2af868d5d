/*
 * Connects LoginUserAdapter.ViewHolder's five widgets (three texts, an image and a check box) to a
 * row view by id, casting each to its field's type. unbind nulls all five when the holder is
 * released.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class LoginUserAdapter$ViewHolder$$ViewBinder<T extends LoginUserAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = (View) finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = (View) finder.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textViewPhone, "field 'textViewPhone'");
    view = (View) finder.findRequiredView(source, R.id.imageViewFangWu, "field 'imageViewFangWu'");
    target.imageViewFangWu = finder.castView(view, R.id.imageViewFangWu, "field 'imageViewFangWu'");
    // The check box is bound like the other widgets; the adapter attaches its change listener
    // itself on every bind.
    view = (View) finder.findRequiredView(source, R.id.cbCheckBox, "field 'cbCheckBox'");
    target.cbCheckBox = finder.castView(view, R.id.cbCheckBox, "field 'cbCheckBox'");
  }

  /**
   * Clears the fields in the same order bind filled them; any field added to bind needs a matching
   * null here.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewPhone = null;
    target.imageViewFangWu = null;
    target.cbCheckBox = null;
  }
}
