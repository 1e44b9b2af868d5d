/*
 * Wires the fragment's layout views into its fields and clears them again, as a ButterKnife
 * ViewBinder for BaseWebViewFragment. bind looks up each of the thirteen ids in the source view
 * tree and casts each view to its field's type. unbind nulls the same thirteen fields so the
 * fragment keeps no references to a discarded view tree. The two methods must stay in step: a
 * field added to one needs its counterpart in the other.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class BaseWebViewFragment$$ViewBinder<T extends BaseWebViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so ButterKnife fails the whole bind if any view is missing from
   * source, and its error message reports the quoted field name. Each view is cast to the declared
   * field type, so a layout that uses a different view class for one of these ids also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.pb_web_load_progress, "field 'pb_web_load_progress'");
    target.pb_web_load_progress = finder.castView(view, R.id.pb_web_load_progress, "field 'pb_web_load_progress'");
    view = finder.findRequiredView(source, R.id.webView1, "field 'webView'");
    // The layout id webView1 fills the field named webView. Because the id and the field name
    // differ, a renamed id must be changed both here and in the fragment's @Bind annotation.
    target.webView = finder.castView(view, R.id.webView1, "field 'webView'");
    view = finder.findRequiredView(source, R.id.orderdescLinearLayout, "field 'orderdescLinearLayout'");
    target.orderdescLinearLayout = finder.castView(view, R.id.orderdescLinearLayout, "field 'orderdescLinearLayout'");
    view = finder.findRequiredView(source, R.id.textViewMoney, "field 'textViewMoney'");
    target.textViewMoney = finder.castView(view, R.id.textViewMoney, "field 'textViewMoney'");
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageViewHongbao, "field 'imageViewHongbao'");
    target.imageViewHongbao = finder.castView(view, R.id.imageViewHongbao, "field 'imageViewHongbao'");
    view = finder.findRequiredView(source, R.id.linearLayoutTextTip, "field 'linearLayoutTextTip'");
    target.linearLayoutTextTip = finder.castView(view, R.id.linearLayoutTextTip, "field 'linearLayoutTextTip'");
    view = finder.findRequiredView(source, R.id.textViewTip, "field 'textViewTip'");
    target.textViewTip = finder.castView(view, R.id.textViewTip, "field 'textViewTip'");
    view = finder.findRequiredView(source, R.id.linearLayoutTaskAction, "field 'linearLayoutTaskAction'");
    target.linearLayoutTaskAction = finder.castView(view, R.id.linearLayoutTaskAction, "field 'linearLayoutTaskAction'");
    view = finder.findRequiredView(source, R.id.buttonleft, "field 'buttonleft'");
    target.buttonleft = finder.castView(view, R.id.buttonleft, "field 'buttonleft'");
    view = finder.findRequiredView(source, R.id.buttonRight, "field 'buttonRight'");
    target.buttonRight = finder.castView(view, R.id.buttonRight, "field 'buttonRight'");
  }

  /**
   * Once this runs, requestWebData sees webView as null and does nothing.
   */
  @Override public void unbind(T target) {
    target.mErrorLayout = null;
    target.rootLayout = null;
    target.pb_web_load_progress = null;
    target.webView = null;
    target.orderdescLinearLayout = null;
    target.textViewMoney = null;
    target.textViewName = null;
    target.imageViewHongbao = null;
    target.linearLayoutTextTip = null;
    target.textViewTip = null;
    target.linearLayoutTaskAction = null;
    target.buttonleft = null;
    target.buttonRight = null;
  }
}
