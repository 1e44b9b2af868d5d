/*
 * Binds the about screen's views: each of the four ids is looked up in the source, cast to its
 * field's type and stored on the target fragment, and unbind clears the same four fields.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class AboutFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this id,
    // so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.linearLayoutUpdate, "field 'linearLayoutUpdate'");
    target.linearLayoutUpdate = finder.castView(view, R.id.linearLayoutUpdate, "field 'linearLayoutUpdate'");
    view = finder.findRequiredView(source, R.id.linearLayoutCall, "field 'linearLayoutCall'");
    target.linearLayoutCall = finder.castView(view, R.id.linearLayoutCall, "field 'linearLayoutCall'");
    view = finder.findRequiredView(source, R.id.textviewcall, "field 'textviewcall'");
    target.textviewcall = finder.castView(view, R.id.textviewcall, "field 'textviewcall'");
    view = finder.findRequiredView(source, R.id.versiontext, "field 'versiontext'");
    target.versiontext = finder.castView(view, R.id.versiontext, "field 'versiontext'");
  }

  /**
   * Clears the references so the fragment keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.linearLayoutUpdate = null;
    target.linearLayoutCall = null;
    target.textviewcall = null;
    target.versiontext = null;
  }
}
