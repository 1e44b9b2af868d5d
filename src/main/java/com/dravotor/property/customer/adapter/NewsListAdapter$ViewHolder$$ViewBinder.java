/*
 * Connects the eight widgets of NewsListAdapter.ViewHolder to a row view and releases them again.
 * bind looks up each id as a required view and casts it into its field, and unbind nulls all
 * eight. Several fields take ids with an iv_ prefix that differ from the field names, so the id,
 * not the field name, decides which view a field gets.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class NewsListAdapter$ViewHolder$$ViewBinder<T extends NewsListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.imageViewReadStatus, "field 'imageViewReadStatus'");
    target.imageViewReadStatus = finder.castView(view, R.id.imageViewReadStatus, "field 'imageViewReadStatus'");
    view = (View) finder.findRequiredView(source, R.id.imageViewBidu, "field 'imageViewBidu'");
    target.imageViewBidu = finder.castView(view, R.id.imageViewBidu, "field 'imageViewBidu'");
    // From here the ids and field names differ: iv_title goes to title, iv_brief to brief, and so
    // on, while the quoted text names the field.
    view = (View) finder.findRequiredView(source, R.id.iv_title, "field 'title'");
    target.title = finder.castView(view, R.id.iv_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.iv_brief, "field 'brief'");
    target.brief = finder.castView(view, R.id.iv_brief, "field 'brief'");
    view = (View) finder.findRequiredView(source, R.id.iv_timeDescription, "field 'timeDescription'");
    target.timeDescription = finder.castView(view, R.id.iv_timeDescription, "field 'timeDescription'");
    view = (View) finder.findRequiredView(source, R.id.iv_number, "field 'number'");
    target.number = finder.castView(view, R.id.iv_number, "field 'number'");
    view = (View) finder.findRequiredView(source, R.id.iv_good, "field 'good'");
    target.good = finder.castView(view, R.id.iv_good, "field 'good'");
  }

  /**
   * Nulls the same eight fields bind set, leaving the holder without references to the row.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imageViewReadStatus = null;
    target.imageViewBidu = null;
    target.title = null;
    target.brief = null;
    target.timeDescription = null;
    target.number = null;
    target.good = null;
  }
}
