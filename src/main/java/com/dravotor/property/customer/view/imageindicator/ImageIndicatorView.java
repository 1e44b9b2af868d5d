/*
 * Shows a swipeable row of views in a ViewPager, with one dot per page and a caption line.
 * Subclasses add pages through addViewItem, then show() rebuilds the dots, jumps to the first page
 * and highlights its dot. Each later page change goes through refreshIndicator, which also reports
 * the position and page count to the change listener. The pager adapter reads viewList directly,
 * so changes to viewList appear only after show() or reset() notifies the adapter.
 */
package com.dravotor.property.customer.view.imageindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotor.property.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 加指示点和说明文字
 */
public class ImageIndicatorView extends RelativeLayout {

	public interface OnItemClickListener {
		void OnItemClick(View view, int position);
	}

	public interface OnItemChangeListener {
		void onPosition(int position, int size);
	}

	/**
	 * 指示点在中间
	 */
	public static final int INDICATE_USERGUIDE_STYLE = 1;

	public ViewPager viewPager;

	private final LinearLayout indicateLayout;
	private final TextView textView;
	/**
	 * Pages in display order. A page's index in this list is the position reported to the click
	 * listener, and the adapter serves pages straight from it.
	 */
	private final List<View> viewList = new ArrayList<View>();
	private OnItemClickListener onItemClickListener;
	private OnItemChangeListener onItemChangeListener;
	private int indicatorStyle;

	public ImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.view_imageindicator, this);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		indicateLayout = (LinearLayout) findViewById(R.id.indicater_layout);
		textView = (TextView) findViewById(R.id.text);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return viewList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = viewList.get(position);
				// Each page view is put into the container itself, and destroyItem takes it out
				// again, so a page can be re-added when it comes back into range.
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager drop and re-create every page on
				// notifyDataSetChanged, so reset() and show() always reflect the current viewList.
				return POSITION_NONE;
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				refreshIndicator(position);
			}
		});
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		this.onItemChangeListener = listener;
	}

	protected void addViewItem(View view) {
		// The position is taken before adding, so it equals the view's index in viewList; for
		// example, the third view added reports 2. Adding does not refresh the pager, so show()
		// must follow.
		final int position = viewList.size();
		viewList.add(view);
		// The listener field is checked on each click, so a listener set after the pages were
		// added still receives their clicks.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(v, position);
				}
			}
		});
	}

	/**
	 * 清空所有图片
	 */
	public void reset() {
		viewList.clear();
		indicateLayout.removeAllViews();
		// Notifying after the list is cleared lets the pager drop its pages. The dots are removed
		// too, and the change listener is not called.
		viewPager.getAdapter().notifyDataSetChanged();
	}

	public void setIndicateStyle(int style) {
		this.indicatorStyle = style;
	}

	/**
	 * 显示：建立指示点，回到第一张
	 */
	public void show() {
		viewPager.getAdapter().notifyDataSetChanged();
		indicateLayout.removeAllViews();
		// One dot per page. With no pages there are no dots, yet refreshIndicator below still
		// reports position 0 and size 0.
		for (int i = 0; i < viewList.size(); i++) {
			indicateLayout.addView(new ImageView(getContext()));
		}
		// Any style other than INDICATE_USERGUIDE_STYLE, including the default 0, puts the dots on
		// the right.
		indicateLayout.setGravity(indicatorStyle == INDICATE_USERGUIDE_STYLE
				? Gravity.CENTER : Gravity.RIGHT);
		// The explicit refreshIndicator(0) covers the case where the pager is already on page 0,
		// since setCurrentItem to the current page fires no onPageSelected.
		viewPager.setCurrentItem(0, false);
		refreshIndicator(0);
	}

	public void updateTextView(String text) {
		textView.setText(text);
	}

	/**
	 * Dots are matched to pages by child index, so they must be built in page order, as show()
	 * does.
	 */
	private void refreshIndicator(int position) {
		for (int i = 0; i < indicateLayout.getChildCount(); i++) {
			((ImageView) indicateLayout.getChildAt(i)).setImageResource(i == position
					? R.drawable.view_imageindicator_image_indicator_focus : R.drawable.view_imageindicator_image_indicator);
		}
		if (onItemChangeListener != null) {
			onItemChangeListener.onPosition(position, viewList.size());
		}
	}
}
