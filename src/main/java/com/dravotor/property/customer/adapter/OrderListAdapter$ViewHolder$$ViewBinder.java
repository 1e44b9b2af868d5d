/*
 * Fills and clears the five text view fields of an order list cell holder. Each id is fetched with
 * findRequiredView and cast to the field's type, so a cell lacking one of the ids, or holding
 * another widget under it, fails during bind. unbind nulls all five fields.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field order, and the single local view is reused for each one.
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewStatus, "field 'textViewStatus'");
    target.textViewStatus = finder.castView(view, R.id.textViewStatus, "field 'textViewStatus'");
    view = finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNumber'");
    target.textViewNumber = finder.castView(view, R.id.textViewNumber, "field 'textViewNumber'");
    view = finder.findRequiredView(source, R.id.textViewPayDesc, "field 'textViewPayDesc'");
    target.textViewPayDesc = finder.castView(view, R.id.textViewPayDesc, "field 'textViewPayDesc'");
  }

  /**
   * Drops every view reference, so the holder must be bound again before it can fill a row.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewTime = null;
    target.textViewStatus = null;
    target.textViewNumber = null;
    target.textViewPayDesc = null;
  }
}
