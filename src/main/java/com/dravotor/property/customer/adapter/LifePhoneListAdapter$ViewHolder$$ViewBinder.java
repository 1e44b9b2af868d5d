/*
 * Connects the seven widgets of LifePhoneListAdapter.ViewHolder to a row view and later releases
 * them. bind finds each view by id in the source through findRequiredView, which fails if the view
 * is absent, and casts it to the field's type. unbind nulls the same seven fields, so the holder
 * no longer refers to the row.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class LifePhoneListAdapter$ViewHolder$$ViewBinder<T extends LifePhoneListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines reuses the local view. The first line does the lookup, and the second
    // casts the result into the field named in the quoted string, which names that field if the
    // lookup or cast fails.
    View view = (View) finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = (View) finder.findRequiredView(source, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    target.textViewLiuLanShu = finder.castView(view, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    view = (View) finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = (View) finder.findRequiredView(source, R.id.textViewBad, "field 'textViewBad'");
    target.textViewBad = finder.castView(view, R.id.textViewBad, "field 'textViewBad'");
    view = (View) finder.findRequiredView(source, R.id.textViewGood, "field 'textViewGood'");
    target.textViewGood = finder.castView(view, R.id.textViewGood, "field 'textViewGood'");
    view = (View) finder.findRequiredView(source, R.id.imageButtonCall, "field 'imageButtonCall'");
    target.imageButtonCall = finder.castView(view, R.id.imageButtonCall, "field 'imageButtonCall'");
    view = (View) finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
  }

  /**
   * Must clear exactly the fields bind set; a field left out here would keep its view referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewLiuLanShu = null;
    target.textViewAddress = null;
    target.textViewBad = null;
    target.textViewGood = null;
    target.imageButtonCall = null;
    target.imageViewLogo = null;
  }
}
