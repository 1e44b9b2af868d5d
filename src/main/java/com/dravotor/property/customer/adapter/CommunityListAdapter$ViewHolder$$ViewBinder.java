/*
 * Fills and clears the single text field of CommunityListAdapter.ViewHolder. bind finds the
 * required view by id in the source and casts it into communityName, and unbind sets that field
 * back to null.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class CommunityListAdapter$ViewHolder$$ViewBinder<T extends CommunityListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.iv_coummunity_name, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.iv_coummunity_name, "field 'communityName'");
  }

  @Override public void unbind(T target) {
    target.communityName = null;
  }
}
