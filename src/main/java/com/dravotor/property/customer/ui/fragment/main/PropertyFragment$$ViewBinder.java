/*
 * Binds the twelve view fields of PropertyFragment to views looked up by id in a given source, and
 * later clears them. bind runs one look-up-then-cast pair per field, with each pair using the same
 * resource id and description. unbind nulls the same twelve fields, so the fragment no longer
 * holds those views.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.R;

/**
 * The type parameter lets the binder also serve subclasses of PropertyFragment, because it only
 * writes fields declared there.
 */
public class PropertyFragment$$ViewBinder<T extends PropertyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every look-up, since each found view is only needed
        // until it is cast into its field.
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent from the source, so a layout missing any of these views stops binding at that
        // field.
        view = (View) finder.findRequiredView(source, R.id.textViewPropertyName, "field 'textViewPropertyName'");
        // castView converts the found view to the field's declared type, such as TextView or
        // RelativeLayout. The same id and description are passed so a type mismatch names the
        // field.
        target.textViewPropertyName = finder.castView(view, R.id.textViewPropertyName, "field 'textViewPropertyName'");
        view = (View) finder.findRequiredView(source, R.id.imageViewProperty, "field 'imageViewProperty'");
        target.imageViewProperty = finder.castView(view, R.id.imageViewProperty, "field 'imageViewProperty'");
        view = (View) finder.findRequiredView(source, R.id.textViewPropertyBrief, "field 'textViewPropertyBrief'");
        target.textViewPropertyBrief = finder.castView(view, R.id.textViewPropertyBrief, "field 'textViewPropertyBrief'");
        view = (View) finder.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone'");
        target.textViewPhone = finder.castView(view, R.id.textViewPhone, "field 'textViewPhone'");
        view = (View) finder.findRequiredView(source, R.id.textViewHuanjing, "field 'textViewHuanjing'");
        target.textViewHuanjing = finder.castView(view, R.id.textViewHuanjing, "field 'textViewHuanjing'");
        view = (View) finder.findRequiredView(source, R.id.textViewzhengfu, "field 'textViewzhengfu'");
        target.textViewzhengfu = finder.castView(view, R.id.textViewzhengfu, "field 'textViewzhengfu'");
        view = (View) finder.findRequiredView(source, R.id.textViewZixun, "field 'textViewZixun'");
        target.textViewZixun = finder.castView(view, R.id.textViewZixun, "field 'textViewZixun'");
        view = (View) finder.findRequiredView(source, R.id.linearLayoutJiaofei, "field 'linearLayoutJiaofei'");
        target.linearLayoutJiaofei = finder.castView(view, R.id.linearLayoutJiaofei, "field 'linearLayoutJiaofei'");
        view = (View) finder.findRequiredView(source, R.id.imageViewBill, "field 'imageViewBill'");
        target.imageViewBill = finder.castView(view, R.id.imageViewBill, "field 'imageViewBill'");
        view = (View) finder.findRequiredView(source, R.id.linearLayoutBaoxiu, "field 'linearLayoutBaoxiu'");
        target.linearLayoutBaoxiu = finder.castView(view, R.id.linearLayoutBaoxiu, "field 'linearLayoutBaoxiu'");
        view = (View) finder.findRequiredView(source, R.id.linearLayoutShenqing, "field 'linearLayoutShenqing'");
        target.linearLayoutShenqing = finder.castView(view, R.id.linearLayoutShenqing, "field 'linearLayoutShenqing'");
        view = (View) finder.findRequiredView(source, R.id.linearLayoutTousu, "field 'linearLayoutTousu'");
        target.linearLayoutTousu = finder.castView(view, R.id.linearLayoutTousu, "field 'linearLayoutTousu'");
    }

    /**
     * Mirrors bind field for field; a field added to bind must also be nulled here, or the target
     * keeps a reference to a view from a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.textViewPropertyName = null;
        target.imageViewProperty = null;
        target.textViewPropertyBrief = null;
        target.textViewPhone = null;
        target.textViewHuanjing = null;
        target.textViewzhengfu = null;
        target.textViewZixun = null;
        target.linearLayoutJiaofei = null;
        target.imageViewBill = null;
        target.linearLayoutBaoxiu = null;
        target.linearLayoutShenqing = null;
        target.linearLayoutTousu = null;
    }
}
