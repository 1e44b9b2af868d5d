/*
 * Overlay for a list that shows one of three states chosen by setErrorType: loading with a
 * progress bar, a network error, or no data. A click on the layout is forwarded to the registered
 * listener only while the state is NETWORK_ERROR. The same overlay can therefore retry a load
 * without reacting to taps while loading or on an empty list.
 */
package com.dravotor.property.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotor.property.customer.R;

/**
 * 空、加载中和出错时盖在列表上的布局
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

	public static final int NETWORK_ERROR = 1;
	public static final int NETWORK_LOADING = 2;
	public static final int NODATA = 3;

	private final ImageView img;
	private final TextView tv;
	private final ProgressBar progress;
	/**
	 * Starts at 0, which matches no state, so clicks are ignored until setErrorType is called.
	 */
	private int errorType;
	private View.OnClickListener listener;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.view_error_layout, this);
		img = (ImageView) findViewById(R.id.img_error_layout);
		tv = (TextView) findViewById(R.id.tv_error_layout);
		progress = (ProgressBar) findViewById(R.id.animProgress);
		setOnClickListener(this);
	}

	public void setErrorType(int type) {
		errorType = type;
		setVisibility(View.VISIBLE);
		// Every type makes the layout visible, and the progress bar and the image swap so that
		// exactly one of them shows.
		progress.setVisibility(type == NETWORK_LOADING ? View.VISIBLE : View.GONE);
		img.setVisibility(type == NETWORK_LOADING ? View.GONE : View.VISIBLE);
		if (type == NETWORK_ERROR) {
			img.setImageResource(R.drawable.page_icon_empty);
			tv.setText(R.string.error_view_load_error_click_to_refresh);
		} else if (type == NETWORK_LOADING) {
			tv.setText(R.string.error_view_loading);
		} else if (type == NODATA) {
			img.setImageResource(R.drawable.page_icon_empty);
			tv.setText(R.string.error_view_no_data);
		}
	}

	/**
	 * Call this after setErrorType, because setErrorType replaces the image for the error and
	 * no-data states.
	 */
	public void setErrorImag(int imgResource) {
		img.setImageResource(imgResource);
	}

	public void setErrorMessage(String message) {
		tv.setText(message);
	}

	public void setOnLayoutClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// 只有出错时点击才重新加载
		if (errorType == NETWORK_ERROR && listener != null) {
			listener.onClick(v);
		}
	}
}
