/*
 * Fills the six view fields of a notification list cell holder from an inflated cell, and clears
 * them again. bind looks up each id with findRequiredView and casts the result to the field's
 * type. A layout lacking one of these ids, or holding a different widget type under one, fails
 * during bind, and the quoted field name appears in the error. unbind sets the same six fields
 * back to null.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class NotificationBeanListAdapter$ViewHolder$$ViewBinder<T extends NotificationBeanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the holder field, not the id: the imageView field is filled from the
    // imageViewLogo id.
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageViewLogo, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.imageViewNew, "field 'imageViewNew'");
    target.imageViewNew = finder.castView(view, R.id.imageViewNew, "field 'imageViewNew'");
    view = finder.findRequiredView(source, R.id.imageViewBidu, "field 'imageViewBidu'");
    target.imageViewBidu = finder.castView(view, R.id.imageViewBidu, "field 'imageViewBidu'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'title'");
    target.title = finder.castView(view, R.id.iv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_brief, "field 'brief'");
    target.brief = finder.castView(view, R.id.iv_brief, "field 'brief'");
    view = finder.findRequiredView(source, R.id.iv_timeDescription, "field 'timeDescription'");
    target.timeDescription = finder.castView(view, R.id.iv_timeDescription, "field 'timeDescription'");
  }

  /**
   * After this, the holder keeps no reference to the cell's views and cannot render a row until it
   * is bound again.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imageViewNew = null;
    target.imageViewBidu = null;
    target.title = null;
    target.brief = null;
    target.timeDescription = null;
  }
}
