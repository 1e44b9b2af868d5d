/*
 * ButterKnife binder for BillListAdapter.ViewHolder: ButterKnife.bind in the holder's constructor
 * reaches bind, which looks up each of the five row views by id, casts it to the field's type and
 * stores it. findRequiredView fails with the quoted field name if the layout lacks an id.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class BillListAdapter$ViewHolder$$ViewBinder<T extends BillListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewMoney, "field 'textViewMoney'");
    target.textViewMoney = finder.castView(view, R.id.textViewMoney, "field 'textViewMoney'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewStatu, "field 'textViewStatu'");
    target.textViewStatu = finder.castView(view, R.id.textViewStatu, "field 'textViewStatu'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewMoney = null;
    target.textViewTime = null;
    target.textViewStatu = null;
    target.imageViewLogo = null;
  }
}
