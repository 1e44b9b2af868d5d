/*
 * Copies four views of the ServicesFragment layout into the fragment's fields by resource id, and
 * sets those fields back to null on unbind. Each lookup uses findRequiredView, so a layout missing
 * any of the ids fails during bind instead of leaving a field null. castView then converts the
 * found view to the field's declared type.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

public class ServicesFragment$$ViewBinder<T extends com.dravotor.property.customer.ui.fragment.main.ServicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayoutSuishoumai, "field 'linearLayoutSuishoumai'");
    target.linearLayoutSuishoumai = finder.castView(view, R.id.linearLayoutSuishoumai, "field 'linearLayoutSuishoumai'");
    view = finder.findRequiredView(source, R.id.linearLayoutSuishoupai, "field 'linearLayoutSuishoupai'");
    target.linearLayoutSuishoupai = finder.castView(view, R.id.linearLayoutSuishoupai, "field 'linearLayoutSuishoupai'");
    view = finder.findRequiredView(source, R.id.linearLayoutWudianpu, "field 'linearLayoutWudianpu'");
    target.linearLayoutWudianpu = finder.castView(view, R.id.linearLayoutWudianpu, "field 'linearLayoutWudianpu'");
    // The grid's id and its field name differ, so the description string names the field
    // 'gridview' for binding error messages.
    view = finder.findRequiredView(source, R.id.gridView_shop_type, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridView_shop_type, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.linearLayoutSuishoumai = null;
    target.linearLayoutSuishoupai = null;
    target.linearLayoutWudianpu = null;
    target.gridview = null;
  }
}
