/*
 * Connects a ShopDetailFragment's view fields to the views of an inflated layout, and later
 * releases them. bind looks up each view by its resource id in source through the Finder, casts it
 * to the field's type and stores it on the target. unbind sets the same eighteen fields back to
 * null. The fragment calls ButterKnife.bind right after inflating its layout, so these fields can
 * be used from then until unbind runs. bind and unbind must cover the same set of fields, or a
 * view would still be held after unbind.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.widget.MultipleTextViewGroup;

/**
 * The type bound lets this binder fill a ShopDetailFragment or any subclass of it. Fields are
 * assigned directly on the target, so the fragment's bound fields cannot be private.
 */
public class ShopDetailFragment$$ViewBinder<T extends ShopDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If source has no view with the id, findRequiredView throws, and the
   * quoted description names the field that failed. castView throws the same way when the view is
   * not of the field's type. A throw stops binding partway, so every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The layout id multipleTextViewGroup1 differs from the field name. The description string
    // uses the field name, so an error points at the fragment member rather than at the layout id.
    view = finder.findRequiredView(source, R.id.multipleTextViewGroup1, "field 'multipleTextViewGroup'");
    target.multipleTextViewGroup = finder.castView(view, R.id.multipleTextViewGroup1, "field 'multipleTextViewGroup'");
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, R.id.textViewTotalMoney, "field 'textViewTotalMoney'");
    target.textViewTotalMoney = finder.castView(view, R.id.textViewTotalMoney, "field 'textViewTotalMoney'");
    view = finder.findRequiredView(source, R.id.imageViewAdd, "field 'imageViewAdd'");
    target.imageViewAdd = finder.castView(view, R.id.imageViewAdd, "field 'imageViewAdd'");
    view = finder.findRequiredView(source, R.id.imageViewReduce, "field 'imageViewReduce'");
    target.imageViewReduce = finder.castView(view, R.id.imageViewReduce, "field 'imageViewReduce'");
    view = finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNumber'");
    target.textViewNumber = finder.castView(view, R.id.textViewNumber, "field 'textViewNumber'");
    view = finder.findRequiredView(source, R.id.imageViewlogo, "field 'imageViewlogo'");
    target.imageViewlogo = finder.castView(view, R.id.imageViewlogo, "field 'imageViewlogo'");
    view = finder.findRequiredView(source, R.id.textViewNameImage, "field 'textViewNameImage'");
    target.textViewNameImage = finder.castView(view, R.id.textViewNameImage, "field 'textViewNameImage'");
    view = finder.findRequiredView(source, R.id.textViewTotalRealMoney, "field 'textViewTotalRealMoney'");
    target.textViewTotalRealMoney = finder.castView(view, R.id.textViewTotalRealMoney, "field 'textViewTotalRealMoney'");
    view = finder.findRequiredView(source, R.id.goodnumberLinearLayout, "field 'goodnumberLinearLayout'");
    target.goodnumberLinearLayout = finder.castView(view, R.id.goodnumberLinearLayout, "field 'goodnumberLinearLayout'");
  }

  /**
   * Clearing the references lets the fragment drop the old view tree. After this, any dereference
   * of these fields throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(final T target) {
    target.textViewName = null;
    target.textViewLiuLanShu = null;
    target.textViewAddress = null;
    target.textViewBrief = null;
    target.imageButtonCall = null;
    target.textViewError = null;
    target.textViewBad = null;
    target.textViewGood = null;
    target.multipleTextViewGroup = null;
    target.buttonSubmit = null;
    target.textViewTotalMoney = null;
    target.imageViewAdd = null;
    target.imageViewReduce = null;
    target.textViewNumber = null;
    target.imageViewlogo = null;
    target.textViewNameImage = null;
    target.textViewTotalRealMoney = null;
    target.goodnumberLinearLayout = null;
  }
}
