/*
 * Base for screens made of swipeable tabs: it inflates a pager and tab strip, lets the subclass
 * add tabs, creates the tab fragments, and then calls initView.
 */
package com.dravotor.property.customer.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.ViewPageFragmentAdapter;
import com.dravotor.property.customer.widget.PagerSlidingTabStrip;

/**
 * 带标签条的分页Fragment基类
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

	protected PagerSlidingTabStrip mTabStrip;
	protected ViewPager mViewPager;
	protected ViewPageFragmentAdapter mTabsAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_viewpage_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
		mViewPager = (ViewPager) view.findViewById(R.id.pager);
		mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), getActivity());
		mViewPager.setAdapter(mTabsAdapter);
		mTabStrip.setViewPager(mViewPager);
		// Tabs are added only after the adapter is attached, so each addTab's notifyDataSetChanged
		// reaches the pager. The strip is refreshed once after all tabs exist so it draws every
		// title.
		onSetupTabAdapter(mTabsAdapter);
		// 按标签顺序逐个建立子Fragment（各自一个事务），子Fragment的顺序即标签顺序
		for (int i = 0; i < mTabsAdapter.getCount(); i++) {
			mTabsAdapter.startUpdate(mViewPager);
			mTabsAdapter.instantiateItem(mViewPager, i);
			mTabsAdapter.finishUpdate(mViewPager);
		}
		mTabStrip.notifyDataSetChanged();
		initView(view);
	}

	/**
	 * Subclasses add their tabs here with addTab, in display order.
	 */
	protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);
}
