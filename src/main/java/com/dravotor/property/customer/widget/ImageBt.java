/*
 * Compound button made of an icon and a label inflated from a layout. It marks itself clickable so
 * that it takes taps as one unit, and callers set its icon and text through the two setters.
 */
package com.dravotor.property.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotor.property.customer.R;

/**
 * 图标加文字的按钮
 */
public class ImageBt extends LinearLayout {

	private final ImageView imageView;
	private final TextView textView;

	public ImageBt(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.button_imagetext_layout, this);
		imageView = (ImageView) findViewById(R.id.iv);
		textView = (TextView) findViewById(R.id.tv);
		setClickable(true);
	}

	public void setTextViewText(String text) {
		textView.setText(text);
	}

	public void setImageResource(int resId) {
		imageView.setImageResource(resId);
	}
}
