/*
 * Connects the order detail fragment's sixteen view fields to the views in an inflated layout, and
 * releases them again. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same sixteen fields back to
 * null. OrderDetailFragment reaches bind through ButterKnife.bind(this, view) in onCreateView, so
 * its fields can be used from that point on. The ids used here are the ones named in the
 * fragment's @Bind annotations.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source and puts the quoted field description
   * in the message. A layout missing any of these ids therefore fails right here instead of
   * leaving a null field for later. castView then converts the found view to the field's type:
   * EmptyLayout for the error layout, ImageView for the logo and TextView for the rest.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as the holder for each lookup, just before that view is cast and
    // assigned to its field.
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.textViewOrderStatus, "field 'textViewOrderStatus'");
    target.textViewOrderStatus = finder.castView(view, R.id.textViewOrderStatus, "field 'textViewOrderStatus'");
    view = finder.findRequiredView(source, R.id.textViewOrderId, "field 'textViewOrderId'");
    target.textViewOrderId = finder.castView(view, R.id.textViewOrderId, "field 'textViewOrderId'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewPayway, "field 'textViewPayway'");
    target.textViewPayway = finder.castView(view, R.id.textViewPayway, "field 'textViewPayway'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
    view = finder.findRequiredView(source, R.id.textViewGoodName, "field 'textViewGoodName'");
    target.textViewGoodName = finder.castView(view, R.id.textViewGoodName, "field 'textViewGoodName'");
    view = finder.findRequiredView(source, R.id.textViewDesc, "field 'textViewDesc'");
    target.textViewDesc = finder.castView(view, R.id.textViewDesc, "field 'textViewDesc'");
    view = finder.findRequiredView(source, R.id.textViewPrice, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textViewPrice, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.textViewAllPrice, "field 'textViewAllPrice'");
    target.textViewAllPrice = finder.castView(view, R.id.textViewAllPrice, "field 'textViewAllPrice'");
    view = finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNumber'");
    target.textViewNumber = finder.castView(view, R.id.textViewNumber, "field 'textViewNumber'");
    view = finder.findRequiredView(source, R.id.textViewOrderMoney, "field 'textViewOrderMoney'");
    target.textViewOrderMoney = finder.castView(view, R.id.textViewOrderMoney, "field 'textViewOrderMoney'");
    view = finder.findRequiredView(source, R.id.textViewCash, "field 'textViewCash'");
    target.textViewCash = finder.castView(view, R.id.textViewCash, "field 'textViewCash'");
    view = finder.findRequiredView(source, R.id.textViewHongbao, "field 'textViewHongbao'");
    target.textViewHongbao = finder.castView(view, R.id.textViewHongbao, "field 'textViewHongbao'");
    view = finder.findRequiredView(source, R.id.textViewPeisongfei, "field 'textViewPeisongfei'");
    target.textViewPeisongfei = finder.castView(view, R.id.textViewPeisongfei, "field 'textViewPeisongfei'");
    view = finder.findRequiredView(source, R.id.textViewPayMoney, "field 'textViewPayMoney'");
    target.textViewPayMoney = finder.castView(view, R.id.textViewPayMoney, "field 'textViewPayMoney'");
  }

  /**
   * Clears the same sixteen fields that bind set, so the target no longer refers to the old view
   * hierarchy. Any later access to these fields on the fragment gets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mErrorLayout = null;
    target.textViewOrderStatus = null;
    target.textViewOrderId = null;
    target.textViewTime = null;
    target.textViewPayway = null;
    target.imageViewLogo = null;
    target.textViewGoodName = null;
    target.textViewDesc = null;
    target.textViewPrice = null;
    target.textViewAllPrice = null;
    target.textViewNumber = null;
    target.textViewOrderMoney = null;
    target.textViewCash = null;
    target.textViewHongbao = null;
    target.textViewPeisongfei = null;
    target.textViewPayMoney = null;
  }
}
