/*
 * A row of equal-width tabs for a ViewPager, one per adapter page, each titled from the adapter.
 * setViewPager registers the strip as a page listener and builds the tabs, so the pager's adapter
 * should be set before it is called. notifyDataSetChanged must be called again whenever the pages
 * change. A tab click moves the pager, and the pager's onPageSelected then marks the selected tab
 * and notifies the optional OnPagerChangeLis.
 */
package com.dravotor.property.customer.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotor.property.customer.R;

/**
 * ViewPager 的标签条
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

	public interface OnPagerChangeLis {
		void onChanged(int index);
	}

	/**
	 * Index of the selected tab, kept equal to the pager's current item by a rebuild and by
	 * onPageSelected.
	 */
	public int currentPosition = 0;

	private ViewPager pager;
	private OnPagerChangeLis onPagerChangeLis;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setOnPagerChange(OnPagerChangeLis lis) {
		this.onPagerChangeLis = lis;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/**
	 * 按适配器的标题重建标签
	 */
	public void notifyDataSetChanged() {
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// With no adapter the loop does not run, and the strip ends up empty.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			final int position = i;
			View tab = View.inflate(getContext(), R.layout.base_viewpage_fragment_tab_item, null);
			((TextView) tab.findViewById(R.id.tab_title)).setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 shares the strip's width equally; for example, four tabs each
			// get a quarter.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Read from the pager, so a rebuild keeps the current page's tab selected without calling
		// onChanged.
		currentPosition = pager.getCurrentItem();
		updateSelection();
	}

	private void updateSelection() {
		for (int i = 0; i < getChildCount(); i++) {
			// Selection is shown through each tab's selected state, which drawables in the tab
			// layout can react to.
			getChildAt(i).setSelected(i == currentPosition);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		updateSelection();
		if (onPagerChangeLis != null) {
			onPagerChangeLis.onChanged(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
