/*
 * Fills and clears the single text field of CommunityLayoutAdapter.ViewHolder. bind looks up the
 * required view by id in the source and casts it into communityLayoutName, and unbind sets that
 * field back to null.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class CommunityLayoutAdapter$ViewHolder$$ViewBinder<T extends CommunityLayoutAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.iv_coummunity_layout_name, "field 'communityLayoutName'");
    target.communityLayoutName = finder.castView(view, R.id.iv_coummunity_layout_name, "field 'communityLayoutName'");
  }

  @Override public void unbind(T target) {
    target.communityLayoutName = null;
  }
}
