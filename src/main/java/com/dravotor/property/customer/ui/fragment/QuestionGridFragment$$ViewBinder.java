/*
 * Attaches QuestionGridFragment's grid and its no-data label to views found by id in the inflated
 * layout. The lookup fails at bind time if either id is missing, and unbind clears both fields.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class QuestionGridFragment$$ViewBinder<T extends QuestionGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView_question_type, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridView_question_type, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_show_nodatas, "field 'tv_show_nodatas'");
    target.tv_show_nodatas = finder.castView(view, R.id.tv_show_nodatas, "field 'tv_show_nodatas'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.tv_show_nodatas = null;
  }
}
