/*
 * Fills the name, address and logo views of a shop grid cell holder from a cell and nulls them on
 * unbind. findRequiredView and castView make each id mandatory and of the field's type, so a cell
 * without one of them fails at bind time and the error names the field.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class ShopGridAdapter$ViewHolder$$ViewBinder<T extends ShopGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
  }

  /**
   * Clears all three references, so the holder cannot fill a cell until it is bound again.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewAddress = null;
    target.imageViewLogo = null;
  }
}
