/*
 * Binds the eight view fields of LifePhoneDetailFragment to views in a layout and later clears
 * them. bind looks up each id through the Finder in source, requires it to be present, casts it to
 * the field's type and stores it on target. unbind sets the same eight fields back to null. The
 * fragment calls ButterKnife.bind(this, view) right after inflating its layout, and that call
 * leads here.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class LifePhoneDetailFragment$$ViewBinder<T extends LifePhoneDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is used
    // to describe the missing view in that failure.
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    target.textViewLiuLanShu = finder.castView(view, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textViewBrief, "field 'textViewBrief'");
    target.textViewBrief = finder.castView(view, R.id.textViewBrief, "field 'textViewBrief'");
    view = finder.findRequiredView(source, R.id.imageButtonCall, "field 'imageButtonCall'");
    target.imageButtonCall = finder.castView(view, R.id.imageButtonCall, "field 'imageButtonCall'");
    view = finder.findRequiredView(source, R.id.textViewError, "field 'textViewError'");
    target.textViewError = finder.castView(view, R.id.textViewError, "field 'textViewError'");
    view = finder.findRequiredView(source, R.id.textViewBad, "field 'textViewBad'");
    target.textViewBad = finder.castView(view, R.id.textViewBad, "field 'textViewBad'");
    view = finder.findRequiredView(source, R.id.textViewGood, "field 'textViewGood'");
    target.textViewGood = finder.castView(view, R.id.textViewGood, "field 'textViewGood'");
  }

  /**
   * Only these eight fields are cleared, so the fragment no longer holds these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewLiuLanShu = null;
    target.textViewAddress = null;
    target.textViewBrief = null;
    target.imageButtonCall = null;
    target.textViewError = null;
    target.textViewBad = null;
    target.textViewGood = null;
  }
}
