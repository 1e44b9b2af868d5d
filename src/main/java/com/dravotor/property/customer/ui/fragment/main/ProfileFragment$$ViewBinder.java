/*
 * Connects each view field of a ProfileFragment to the view with the same id inside the source,
 * and clears those fields again when the fragment is unbound. bind fills all sixteen fields and
 * unbind sets the same sixteen back to null, so the two methods must be changed together whenever
 * a bound view is added or removed. ButterKnife.bind in ProfileFragment.onCreateView is what calls
 * bind. That happens before initView and every later use of the fields.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by its id in the source. findRequiredView fails at once if the layout has
   * no view with that id, and castView fails if the view is not of the field's declared type. In
   * both cases the quoted string only names the field in the error message, so a renamed layout id
   * shows up as a clear bind error instead of a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field order, and a failure stops binding there, which leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textViewPhone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textViewNotification, "field 'textViewNotification'");
    target.textViewNotification = finder.castView(view, R.id.textViewNotification, "field 'textViewNotification'");
    view = finder.findRequiredView(source, R.id.textViewSuishoumai, "field 'textViewSuishoumai'");
    target.textViewSuishoumai = finder.castView(view, R.id.textViewSuishoumai, "field 'textViewSuishoumai'");
    view = finder.findRequiredView(source, R.id.textViewOrder, "field 'textViewOrder'");
    target.textViewOrder = finder.castView(view, R.id.textViewOrder, "field 'textViewOrder'");
    view = finder.findRequiredView(source, R.id.textViewSuishoupai, "field 'textViewSuishoupai'");
    target.textViewSuishoupai = finder.castView(view, R.id.textViewSuishoupai, "field 'textViewSuishoupai'");
    view = finder.findRequiredView(source, R.id.linearLayoutQR, "field 'linearLayoutQR'");
    target.linearLayoutQR = finder.castView(view, R.id.linearLayoutQR, "field 'linearLayoutQR'");
    view = finder.findRequiredView(source, R.id.linearLayoutHelp, "field 'linearLayoutHelp'");
    target.linearLayoutHelp = finder.castView(view, R.id.linearLayoutHelp, "field 'linearLayoutHelp'");
    view = finder.findRequiredView(source, R.id.linearLayoutUpdate, "field 'linearLayoutUpdate'");
    target.linearLayoutUpdate = finder.castView(view, R.id.linearLayoutUpdate, "field 'linearLayoutUpdate'");
    view = finder.findRequiredView(source, R.id.linearLayoutAbout, "field 'linearLayoutAbout'");
    target.linearLayoutAbout = finder.castView(view, R.id.linearLayoutAbout, "field 'linearLayoutAbout'");
    view = finder.findRequiredView(source, R.id.linearLayoutCoupons, "field 'linearLayoutCoupons'");
    target.linearLayoutCoupons = finder.castView(view, R.id.linearLayoutCoupons, "field 'linearLayoutCoupons'");
    view = finder.findRequiredView(source, R.id.couponsNumber, "field 'couponsNumber'");
    target.couponsNumber = finder.castView(view, R.id.couponsNumber, "field 'couponsNumber'");
    view = finder.findRequiredView(source, R.id.versiontext, "field 'versiontext'");
    target.versiontext = finder.castView(view, R.id.versiontext, "field 'versiontext'");
    view = finder.findRequiredView(source, R.id.imageViewVIP, "field 'imageViewVIP'");
    target.imageViewVIP = finder.castView(view, R.id.imageViewVIP, "field 'imageViewVIP'");
    view = finder.findRequiredView(source, R.id.imageViewNewNotice, "field 'imageViewNewNotice'");
    target.imageViewNewNotice = finder.castView(view, R.id.imageViewNewNotice, "field 'imageViewNewNotice'");
  }

  /**
   * Drops the reference to every bound view, so the fragment no longer keeps the old view tree
   * alive through these fields. Any code that touches a field after this point gets null.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewAddress = null;
    target.textViewNotification = null;
    target.textViewSuishoumai = null;
    target.textViewOrder = null;
    target.textViewSuishoupai = null;
    target.linearLayoutQR = null;
    target.linearLayoutHelp = null;
    target.linearLayoutUpdate = null;
    target.linearLayoutAbout = null;
    target.linearLayoutCoupons = null;
    target.couponsNumber = null;
    target.versiontext = null;
    target.imageViewVIP = null;
    target.imageViewNewNotice = null;
  }
}
