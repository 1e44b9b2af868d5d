/*
 * Fills the two views of a question-type grid cell holder, a name text and a logo image, from a
 * cell and nulls them on unbind. Each view is required and cast to its field's type, so a missing
 * id or wrong widget type fails during bind.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class QuestionGridAdapter$ViewHolder$$ViewBinder<T extends QuestionGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_type_name, "field 'question_type_name'");
    target.question_type_name = finder.castView(view, R.id.question_type_name, "field 'question_type_name'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
  }

  @Override public void unbind(T target) {
    target.question_type_name = null;
    target.imageViewLogo = null;
  }
}
