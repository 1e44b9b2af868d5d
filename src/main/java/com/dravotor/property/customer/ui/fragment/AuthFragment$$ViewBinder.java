/*
 * Connects the authentication screen's layout views to the fragment's fields and later releases
 * them. bind looks up each view by its resource id in source, casts it to the field's declared
 * type and stores it in target. unbind sets the same eighteen fields back to null. The two methods
 * list the same fields, so a field added to one must also be added to the other.
 */
package com.dravotor.property.customer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

/**
 * The type parameter lets subclasses of AuthFragment be bound too, and the binder writes their
 * fields directly, so those fields must not be private.
 */
public class AuthFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.AuthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the fields in a fixed order. The first id that cannot be found or cast stops the whole
   * bind, so any field bound before it stays set and the ones after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local View is reused for every lookup, because each result is stored in its field
    // right away.
    View view;
    // findRequiredView needs the id to exist in source. The quoted text names the field in the
    // error ButterKnife reports when the view is missing.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    // castView turns the found View into the field's declared type, a LinearLayout here. The same
    // id and field text are passed again so a type mismatch is reported against this field.
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.checkPhoneLinearLayout, "field 'checkPhoneLinearLayout'");
    target.checkPhoneLinearLayout = finder.castView(view, R.id.checkPhoneLinearLayout, "field 'checkPhoneLinearLayout'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.login_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.verifycode, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, R.id.verifycode, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, R.id.buttonSend, "field 'buttonSend'");
    target.buttonSend = finder.castView(view, R.id.buttonSend, "field 'buttonSend'");
    view = finder.findRequiredView(source, R.id.checkNameAndAddressLinearLayout, "field 'checkNameAndAddressLinearLayout'");
    target.checkNameAndAddressLinearLayout = finder.castView(view, R.id.checkNameAndAddressLinearLayout, "field 'checkNameAndAddressLinearLayout'");
    view = finder.findRequiredView(source, R.id.realName, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.realName, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.buildingNoLinearLayout, "field 'buildingNoLinearLayout'");
    target.buildingNoLinearLayout = finder.castView(view, R.id.buildingNoLinearLayout, "field 'buildingNoLinearLayout'");
    view = finder.findRequiredView(source, R.id.buildingNo, "field 'mTvBuildingNo'");
    target.mTvBuildingNo = finder.castView(view, R.id.buildingNo, "field 'mTvBuildingNo'");
    view = finder.findRequiredView(source, R.id.unitNoLinearLayout, "field 'unitNoLinearLayout'");
    target.unitNoLinearLayout = finder.castView(view, R.id.unitNoLinearLayout, "field 'unitNoLinearLayout'");
    view = finder.findRequiredView(source, R.id.unitNo, "field 'mTvUnitNo'");
    target.mTvUnitNo = finder.castView(view, R.id.unitNo, "field 'mTvUnitNo'");
    view = finder.findRequiredView(source, R.id.roomNoLinearLayout, "field 'roomNoLinearLayout'");
    target.roomNoLinearLayout = finder.castView(view, R.id.roomNoLinearLayout, "field 'roomNoLinearLayout'");
    view = finder.findRequiredView(source, R.id.roomNo, "field 'mTvRoomNo'");
    target.mTvRoomNo = finder.castView(view, R.id.roomNo, "field 'mTvRoomNo'");
    view = finder.findRequiredView(source, R.id.checkOwnerPhoneLinearLayout, "field 'checkOwnerPhoneLinearLayout'");
    target.checkOwnerPhoneLinearLayout = finder.castView(view, R.id.checkOwnerPhoneLinearLayout, "field 'checkOwnerPhoneLinearLayout'");
    view = finder.findRequiredView(source, R.id.owner_phone, "field 'mEtOwnerPhone'");
    target.mEtOwnerPhone = finder.castView(view, R.id.owner_phone, "field 'mEtOwnerPhone'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view = finder.findRequiredView(source, R.id.showPhone, "field 'showPhone'");
    target.showPhone = finder.castView(view, R.id.showPhone, "field 'showPhone'");
    view = finder.findRequiredView(source, R.id.submitbutton, "field 'submitbutton'");
    target.submitbutton = finder.castView(view, R.id.submitbutton, "field 'submitbutton'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no view references once its view is
   * gone. Any use of these fields after this call dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.mRoot = null;
    target.checkPhoneLinearLayout = null;
    target.mEtUserPhone = null;
    target.mEtCaptcha = null;
    target.buttonSend = null;
    target.checkNameAndAddressLinearLayout = null;
    target.mEtRealName = null;
    target.buildingNoLinearLayout = null;
    target.mTvBuildingNo = null;
    target.unitNoLinearLayout = null;
    target.mTvUnitNo = null;
    target.roomNoLinearLayout = null;
    target.mTvRoomNo = null;
    target.checkOwnerPhoneLinearLayout = null;
    target.mEtOwnerPhone = null;
    target.callPhone = null;
    target.showPhone = null;
    target.submitbutton = null;
  }
}
