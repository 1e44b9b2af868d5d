/*
 * Keeps an ordered list of tabs (title, fragment class, arguments) that the pager reads for its
 * count, pages and titles, so a tab's index is its page position. Tabs can only be appended.
 */
package com.dravotor.property.customer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页标签的Fragment适配器：标签顺序即子Fragment顺序
 */
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

	private final Context mContext;
	private final List<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();

	public ViewPageFragmentAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	public void addTab(String title, String tag, Class<?> clss, Bundle args) {
		mTabs.add(new ViewPageInfo(title, clss, args));
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		ViewPageInfo info = mTabs.get(position);
		// Builds a new fragment from the class name, with the tab's bundle as its arguments. The
		// pager calls this only for positions it has no fragment for yet.
		return Fragment.instantiate(mContext, info.clss.getName(), info.args);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).title;
	}

	private static class ViewPageInfo {
		final String title;
		final Class<?> clss;
		final Bundle args;

		ViewPageInfo(String title, Class<?> clss, Bundle args) {
			this.title = title;
			this.clss = clss;
			this.args = args;
		}
	}
}
