/*
 * Binds the coupon list's exchange row: the QR image, code field, exchange button and their
 * container are each looked up by id in the source, cast to the field's type and stored on the
 * target; unbind nulls the same four fields.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class CardCouponsListFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.CardCouponsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so the layout inflated for the fragment must contain all four views or
    // binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.imageViewQr, "field 'imageViewQr'");
    target.imageViewQr = finder.castView(view, R.id.imageViewQr, "field 'imageViewQr'");
    view = finder.findRequiredView(source, R.id.editTextCode, "field 'editTextCode'");
    target.editTextCode = finder.castView(view, R.id.editTextCode, "field 'editTextCode'");
    view = finder.findRequiredView(source, R.id.textViewExchange, "field 'textViewExchange'");
    target.textViewExchange = finder.castView(view, R.id.textViewExchange, "field 'textViewExchange'");
    view = finder.findRequiredView(source, R.id.exchangeLinearLayout, "field 'exchangeLinearLayout'");
    target.exchangeLinearLayout = finder.castView(view, R.id.exchangeLinearLayout, "field 'exchangeLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.imageViewQr = null;
    target.editTextCode = null;
    target.textViewExchange = null;
    target.exchangeLinearLayout = null;
  }
}
