/*
 * Fills the image carousel from a list of picture beans. Each bean gets a center-cropped ImageView
 * that loads its picture URL asynchronously with a placeholder, and the view is appended as a
 * page. Pages are only ever appended, so callers reset() to replace them and then call show() for
 * the pager and dots to appear.
 */
package com.dravotor.property.customer.view.imageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.bean.HeadPicBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 网络图片轮播
 */
public class NetworkImageIndicatorView extends ImageIndicatorView {

	public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupLayoutByBean(List<? extends HeadPicBean> beans) {
		for (HeadPicBean bean : beans) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(bean.getHeadPicUrl(), imageView,
					ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.empty_photo));
			addViewItem(imageView);
		}
	}
}
