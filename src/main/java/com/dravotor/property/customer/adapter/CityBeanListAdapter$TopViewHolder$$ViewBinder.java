/*
 * ButterKnife binder for CityBeanListAdapter.TopViewHolder: bind finds the alpha and name text
 * views by id and stores them, failing with the field name if either is missing, and unbind nulls
 * both fields.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class CityBeanListAdapter$TopViewHolder$$ViewBinder<T extends CityBeanListAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.alpha = null;
    target.name = null;
  }
}
