/*
 * Copies the three views that SelectHouseFragment uses from an inflated layout into its fields,
 * and clears them again later. Each lookup is a required one, and the quoted string names the
 * field in the error raised when the id is absent.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class SelectHouseFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.SelectHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step first finds the view by id in source and then casts it to the field's declared type,
   * so a layout whose view has a different class fails at the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.submitbutton, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.submitbutton, "field 'mSubmitButton'");
    view = finder.findRequiredView(source, R.id.textViewAddNew, "field 'textViewAddNew'");
    target.textViewAddNew = finder.castView(view, R.id.textViewAddNew, "field 'textViewAddNew'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.mSubmitButton = null;
    target.textViewAddNew = null;
  }
}
