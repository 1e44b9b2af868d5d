/*
 * Main screen: four tabs built in a FragmentTabHost from three parallel arrays of names, icons and
 * fragment classes. Without a stored login it hands off to the community picker and closes before
 * building any view. Touching the indicator of the tab that is already selected notifies that
 * fragment through OnTabReselectListener. Activity results are passed on to the visible tab's
 * fragment. The back key goes to ToolDoubleClickExit first.
 */
package com.dravotor.property.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.interfaces.OnTabReselectListener;
import com.dravotor.property.customer.tools.ToolDoubleClickExit;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.ui.fragment.main.NewstListFragment;
import com.dravotor.property.customer.ui.fragment.main.ProfileFragment;
import com.dravotor.property.customer.ui.fragment.main.PropertyFragment;
import com.dravotor.property.customer.ui.fragment.main.ServicesFragment;

/**
 * 主界面：资讯、物业、上门、我的四个标签
 */
public class MainActivity extends BaseActivity implements View.OnTouchListener {

	/**
	 * The three arrays are indexed together, so they must keep the same length and order.
	 */
	private static final int[] TAB_NAMES = { R.string.main_tab_name_home, R.string.main_tab_name_property,
			R.string.main_tab_name_service, R.string.main_tab_name_profile };
	private static final int[] TAB_ICONS = { R.drawable.tab_icon_news, R.drawable.tab_icon_property,
			R.drawable.tab_icon_service, R.drawable.tab_icon_profile };
	private static final Class<?>[] TAB_FRAGMENTS = { NewstListFragment.class, PropertyFragment.class,
			ServicesFragment.class, ProfileFragment.class };

	private FragmentTabHost mTabHost;
	/**
	 * Holds each tab's indicator view by tab index, so onTouch can tell whether the touched view
	 * belongs to the current tab.
	 */
	private final View[] indicators = new View[TAB_FRAGMENTS.length];
	private ToolDoubleClickExit doubleClickExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 没有保存的登录：先选择小区登录
		if (!AppContext.getInstance().isLogin()) {
			UIHelper.showSimpleBack(this, SimpleBackPage.AuthCommunityFragment);
			// The return skips all tab setup, so none of the fields below are set on this path.
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		doubleClickExit = new ToolDoubleClickExit(this);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
			String name = getString(TAB_NAMES[i]);
			View indicator = View.inflate(this, R.layout.tab_indicator, null);
			TextView title = (TextView) indicator.findViewById(R.id.tab_title);
			title.setText(name);
			title.setCompoundDrawablesWithIntrinsicBounds(0, TAB_ICONS[i], 0, 0);
			// The translated tab name doubles as the tab tag, which FragmentTabHost also uses as
			// the fragment tag that getCurrentFragment looks up.
			TabHost.TabSpec tab = mTabHost.newTabSpec(name).setIndicator(indicator);
			mTabHost.addTab(tab, TAB_FRAGMENTS[i], null);
			// The touch listener is set on the indicator view itself, alongside the tab host's own
			// handling.
			indicator.setOnTouchListener(this);
			indicators[i] = indicator;
		}
		mTabHost.setCurrentTab(0);
	}

	private Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 再次点击当前标签
		if (event.getAction() == MotionEvent.ACTION_UP && v == indicators[mTabHost.getCurrentTab()]) {
			Fragment fragment = getCurrentFragment();
			if (fragment instanceof OnTabReselectListener) {
				((OnTabReselectListener) fragment).onTabReselect();
			}
		}
		// Returning false lets the tab host still handle the touch and switch tabs as usual.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requests started through UIHelper deliver results to this activity, so only the visible
		// tab's fragment gets them, and only if its fragment has been created.
		Fragment fragment = getCurrentFragment();
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is offered to the double-press exit helper first, and falls through to the
		// default only if the helper does not consume it.
		return doubleClickExit.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
