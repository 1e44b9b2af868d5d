/*
 * Hosts a single fragment chosen by a SimpleBackPage value in the intent and titles the bar from
 * that page. The fragment is created by reflection and given the intent's args Bundle. On
 * recreation it is found again by tag instead of being rebuilt. Activity results are passed to it,
 * and for the news web page the back key is handed to the fragment.
 */
package com.dravotor.property.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.ui.fragment.web.WebViewNewsDetailFragment;

/**
 * 承载一个 SimpleBackPage 页面的Activity，标题栏带返回
 */
public class SimpleBackActivity extends BaseActivity {

	public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
	public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
	private static final String TAG = "FLAG_TAG";

	private Fragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_fragment);
		// A missing page extra reads as 0 and goes to getPageByValue like any other value.
		SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
		initSubPageTitleBar(getString(page.getTitle()));
		// After a configuration change the fragment manager has already restored the fragment
		// under this tag, and creating it again would stack a second copy.
		mFragment = getSupportFragmentManager().findFragmentByTag(TAG);
		if (mFragment == null) {
			try {
				// The page class needs a public no-argument constructor. Any failure stops the
				// activity with an IllegalArgumentException that names the page.
				mFragment = (Fragment) page.getClz().newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("cannot create page " + page, e);
			}
			// The args Bundle may be null when the caller passed none.
			mFragment.setArguments(getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
			getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment, TAG).commit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from launches made with this activity, such as AuthCommunityFragment's city
		// picker, reach the fragment only through this call.
		mFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The news detail page decides for itself what back does, and the activity does not finish
		// on its own in that case.
		if (mFragment instanceof WebViewNewsDetailFragment) {
			((WebViewNewsDetailFragment) mFragment).gotoBack();
		} else {
			super.onBackPressed();
		}
	}
}
