/*
 * ButterKnife binder for CardListAdapter.ViewHolder: bind finds the six coupon row views by id,
 * casts each to its field type and assigns it, failing with the quoted field name when an id is
 * absent from the layout. unbind sets the same six fields back to null so the holder drops its
 * view references.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class CardListAdapter$ViewHolder$$ViewBinder<T extends CardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewPreferInfo, "field 'textViewPreferInfo'");
    target.textViewPreferInfo = finder.castView(view, R.id.textViewPreferInfo, "field 'textViewPreferInfo'");
    view = finder.findRequiredView(source, R.id.imageViewPrefer, "field 'imageViewPrefer'");
    target.imageViewPrefer = finder.castView(view, R.id.imageViewPrefer, "field 'imageViewPrefer'");
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewDesc, "field 'textViewDesc'");
    target.textViewDesc = finder.castView(view, R.id.textViewDesc, "field 'textViewDesc'");
    view = finder.findRequiredView(source, R.id.textViewDate, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textViewDate, "field 'textViewDate'");
    // The validity badge image, which CardListAdapter shows or hides per row.
    view = finder.findRequiredView(source, R.id.imageViewEffective, "field 'imageViewEffective'");
    target.imageViewEffective = finder.castView(view, R.id.imageViewEffective, "field 'imageViewEffective'");
  }

  @Override public void unbind(T target) {
    target.textViewPreferInfo = null;
    target.imageViewPrefer = null;
    target.textViewName = null;
    target.textViewDesc = null;
    target.textViewDate = null;
    target.imageViewEffective = null;
  }
}
