/*
 * Fills the seven views of a shop list row holder from a row, namely five texts, a call button and
 * a logo, and nulls them on unbind. Every id is required and cast to its field's type. A row
 * missing one, or holding a different widget under it, fails during bind, with the quoted field
 * name in the message.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

/**
 * T may be the holder or a subclass of it; only the seven fields named here are touched.
 */
public class ShopListAdapter$ViewHolder$$ViewBinder<T extends ShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    target.textViewLiuLanShu = finder.castView(view, R.id.textViewLiuLanShu, "field 'textViewLiuLanShu'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textViewBad, "field 'textViewBad'");
    target.textViewBad = finder.castView(view, R.id.textViewBad, "field 'textViewBad'");
    view = finder.findRequiredView(source, R.id.textViewGood, "field 'textViewGood'");
    target.textViewGood = finder.castView(view, R.id.textViewGood, "field 'textViewGood'");
    // The call button is cast to the ImageButton field type, so the cell must place an ImageButton
    // under this id.
    view = finder.findRequiredView(source, R.id.imageButtonCall, "field 'imageButtonCall'");
    target.imageButtonCall = finder.castView(view, R.id.imageButtonCall, "field 'imageButtonCall'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");
  }

  /**
   * Drops all seven references, including the call button, whose click listener is set elsewhere
   * and is not cleared here.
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
