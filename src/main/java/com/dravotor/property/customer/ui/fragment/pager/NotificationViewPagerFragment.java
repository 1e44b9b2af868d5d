/*
 * Shows two NotificationListFragment tabs, community (type 2) and personal (type 1), and picks the
 * starting tab from the "BUNDLE_KEY_CATALOG" argument. Each tab change reads the logged-in user's
 * status and shows a "暂无权限" toast on the second tab for status -1, 0 or 1. Activity results with
 * request code 1010 are passed to the list fragment of the selected tab.
 */
package com.dravotor.property.customer.ui.fragment.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.ViewPageFragmentAdapter;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.base.BaseViewPagerFragment;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.NotificationListFragment;
import com.dravotor.property.customer.widget.PagerSlidingTabStrip;

public class NotificationViewPagerFragment extends BaseViewPagerFragment {
    /**
     * With no arguments this stays 2, which selects the community tab.
     */
    private int defaultNotificationType = 2;

    public static NotificationViewPagerFragment newInstance() {
        NotificationViewPagerFragment fragment = new NotificationViewPagerFragment();
        return fragment;
    }

    public NotificationViewPagerFragment() {

    }

    private Bundle getBundle(int notificationType) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", notificationType);
        return bundle;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack the key, the value becomes 0, which also selects the
            // first tab.
            defaultNotificationType = bundle.getInt("BUNDLE_KEY_CATALOG", 0);
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.notification);

        // notification type 2: community, 1: personal
        adapter.addTab(titles[0], "notification_type_community",
                NotificationListFragment.class, getBundle(2));
        adapter.addTab(titles[1], "notification_type_person",
                NotificationListFragment.class, getBundle(1));
        // Example: an argument of 1 selects index 1 (personal). An argument of 2, 0 or any other
        // value selects index 0.
        if (defaultNotificationType == 2) {
            mViewPager.setCurrentItem(0);
        } else if (defaultNotificationType == 1) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
        mTabStrip.setOnPagerChange(new PagerSlidingTabStrip.OnPagerChangeLis() {
            @Override
            public void onChanged(int index) {
                // The status is read fresh on every tab change. Index 1 with status -1, 0 or 1
                // only shows the toast: the page change is not blocked, and other statuses show
                // nothing.
                int status = AppContext.getInstance().getLoginUser().getStatus();
                if(index == 1){ //点击第二个tab显示没有权限
                    if(status == -1){
                        UIHelper.ToastMessage(getActivity(), "暂无权限");
                    }else if(status == 0){
                        UIHelper.ToastMessage(getActivity(), "暂无权限");
                    }else if(status == 1){
                        UIHelper.ToastMessage(getActivity(), "暂无权限");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // forward the result to the list fragment of the current tab
        if (requestCode == 1010) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    data.getExtras();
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
}
