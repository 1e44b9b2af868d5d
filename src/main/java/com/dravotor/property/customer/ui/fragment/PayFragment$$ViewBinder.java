/*
 * Wires the payment screen's widgets into a PayFragment instance and releases them again. bind
 * runs once per inflated layout. For each of twenty ids it looks the view up in source through the
 * Finder, which stops with an error quoting the field description when the id is absent. It then
 * casts the view to the field's declared type and stores it on target. unbind nulls the same
 * twenty fields so the fragment keeps no view references after its layout goes away, which means
 * the two methods must always list the same fields.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

/**
 * The bound on T ties this binder to PayFragment or a subclass, which is what lets it assign the
 * fragment's package-private view fields directly.
 */
public class PayFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.PayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source holds the views; PayFragment passes its inflated root view through ButterKnife.bind.
   * The single local view is reused for every lookup-then-cast pair, and the order of the pairs
   * carries no meaning.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing buttonPay id stops binding here with an error naming the field, so every field
    // after it stays unset as well.
    view = finder.findRequiredView(source, R.id.buttonPay, "field 'buttonPay'");
    // castView checks the view against the field's declared type, here ImageBt rather than a plain
    // View, so a layout element of another type fails at bind time instead of later.
    target.buttonPay = finder.castView(view, R.id.buttonPay, "field 'buttonPay'");
    view = finder.findRequiredView(source, R.id.cbAlipayCheckBox, "field 'cbAlipayCheckBox'");
    target.cbAlipayCheckBox = finder.castView(view, R.id.cbAlipayCheckBox, "field 'cbAlipayCheckBox'");
    view = finder.findRequiredView(source, R.id.cbCheckBoxWeixin, "field 'cbCheckBoxWeixin'");
    target.cbCheckBoxWeixin = finder.castView(view, R.id.cbCheckBoxWeixin, "field 'cbCheckBoxWeixin'");
    view = finder.findRequiredView(source, R.id.cbOffLineCheckBox, "field 'cbOffLineCheckBox'");
    target.cbOffLineCheckBox = finder.castView(view, R.id.cbOffLineCheckBox, "field 'cbOffLineCheckBox'");
    // hongbaoLinearLayout is stored as a LinearLayout; the fragment only sets a click listener on
    // it.
    view = finder.findRequiredView(source, R.id.hongbaoLinearLayout, "field 'hongbaoLinearLayout'");
    target.hongbaoLinearLayout = finder.castView(view, R.id.hongbaoLinearLayout, "field 'hongbaoLinearLayout'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textViewContact, "field 'textViewContact'");
    target.textViewContact = finder.castView(view, R.id.textViewContact, "field 'textViewContact'");
    view = finder.findRequiredView(source, R.id.textViewFreight, "field 'textViewFreight'");
    target.textViewFreight = finder.castView(view, R.id.textViewFreight, "field 'textViewFreight'");
    view = finder.findRequiredView(source, R.id.textViewHongBaoCounter, "field 'textViewHongBaoCounter'");
    target.textViewHongBaoCounter = finder.castView(view, R.id.textViewHongBaoCounter, "field 'textViewHongBaoCounter'");
    view = finder.findRequiredView(source, R.id.textViewHongBaoDesc, "field 'textViewHongBaoDesc'");
    target.textViewHongBaoDesc = finder.castView(view, R.id.textViewHongBaoDesc, "field 'textViewHongBaoDesc'");
    view = finder.findRequiredView(source, R.id.textViewHuMing, "field 'textViewHuMing'");
    target.textViewHuMing = finder.castView(view, R.id.textViewHuMing, "field 'textViewHuMing'");
    view = finder.findRequiredView(source, R.id.textViewKahao, "field 'textViewKahao'");
    target.textViewKahao = finder.castView(view, R.id.textViewKahao, "field 'textViewKahao'");
    view = finder.findRequiredView(source, R.id.textViewKaihuhang, "field 'textViewKaihuhang'");
    target.textViewKaihuhang = finder.castView(view, R.id.textViewKaihuhang, "field 'textViewKaihuhang'");
    view = finder.findRequiredView(source, R.id.textViewOrderCash, "field 'textViewOrderCash'");
    target.textViewOrderCash = finder.castView(view, R.id.textViewOrderCash, "field 'textViewOrderCash'");
    view = finder.findRequiredView(source, R.id.textViewOrderHongbao, "field 'textViewOrderHongbao'");
    target.textViewOrderHongbao = finder.castView(view, R.id.textViewOrderHongbao, "field 'textViewOrderHongbao'");
    view = finder.findRequiredView(source, R.id.textViewOrderMoney, "field 'textViewOrderMoney'");
    target.textViewOrderMoney = finder.castView(view, R.id.textViewOrderMoney, "field 'textViewOrderMoney'");
    view = finder.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textViewPhone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.textViewRealPayMoney, "field 'textViewRealPayMoney'");
    target.textViewRealPayMoney = finder.castView(view, R.id.textViewRealPayMoney, "field 'textViewRealPayMoney'");
    view = finder.findRequiredView(source, R.id.textViewRestPay, "field 'textViewRestPay'");
    target.textViewRestPay = finder.castView(view, R.id.textViewRestPay, "field 'textViewRestPay'");
    view = finder.findRequiredView(source, R.id.textViewTotalMoney, "field 'textViewTotalMoney'");
    target.textViewTotalMoney = finder.castView(view, R.id.textViewTotalMoney, "field 'textViewTotalMoney'");
  }

  /**
   * After this runs, every view field on target is null, so any code that reads these fields
   * afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.buttonPay = null;
    target.cbAlipayCheckBox = null;
    target.cbCheckBoxWeixin = null;
    target.cbOffLineCheckBox = null;
    target.hongbaoLinearLayout = null;
    target.textViewAddress = null;
    target.textViewContact = null;
    target.textViewFreight = null;
    target.textViewHongBaoCounter = null;
    target.textViewHongBaoDesc = null;
    target.textViewHuMing = null;
    target.textViewKahao = null;
    target.textViewKaihuhang = null;
    target.textViewOrderCash = null;
    target.textViewOrderHongbao = null;
    target.textViewOrderMoney = null;
    target.textViewPhone = null;
    target.textViewRealPayMoney = null;
    target.textViewRestPay = null;
    target.textViewTotalMoney = null;
  }
}
