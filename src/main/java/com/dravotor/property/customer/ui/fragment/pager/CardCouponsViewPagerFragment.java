/*
 * Hosts two tabs of CardCouponsListFragment inside the base view pager, told apart by a boolean
 * "BUNDLE_KEY_CATALOG" argument, with titles taken from R.array.overdue. Activity results with
 * request code 1010 or 1006 are passed to the list fragment of the selected tab.
 */
package com.dravotor.property.customer.ui.fragment.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.ViewPageFragmentAdapter;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.base.BaseViewPagerFragment;
import com.dravotor.property.customer.ui.fragment.CardCouponsListFragment;

public class CardCouponsViewPagerFragment extends BaseViewPagerFragment {

	/**
	 * Each tab's list fragment receives its own bundle carrying only the flag.
	 */
	private Bundle getBundle(boolean isOverdue) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("BUNDLE_KEY_CATALOG", isOverdue);
		return bundle;
	}

	public static CardCouponsViewPagerFragment newInstance() {
		CardCouponsViewPagerFragment fragment = new CardCouponsViewPagerFragment();
		return fragment;
	}

	public CardCouponsViewPagerFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView(View view) {

	}

	@Override
	protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
		String[] titles = getResources().getStringArray(
				R.array.overdue);

		// The tab at index 0 receives false and the tab at index 1 receives true. R.array.overdue
		// must hold at least two strings.
		adapter.addTab(titles[0], "overdue_true",
				CardCouponsListFragment.class, getBundle(false));
		adapter.addTab(titles[1], "overdue_false",
				CardCouponsListFragment.class, getBundle(true));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// forward the result to the list fragment of the current tab
		if (requestCode == 1010 || requestCode == 1006) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				data.getExtras();
				// Forwarding depends on the child fragment list keeping tab 0's fragment at index
				// 0 and tab 1's at index 1. Any other tab position forwards nothing.
				if (mTabStrip.currentPosition == 0) {
					BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().getFragments().get(0);
					baseFragment.onActivityResult(requestCode, resultCode, data);
				} else if (mTabStrip.currentPosition == 1) {
					BaseFragment baseFragment = (BaseFragment)getChildFragmentManager().getFragments().get(1);
					baseFragment.onActivityResult(requestCode, resultCode, data);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View arg0) {

	}

}
