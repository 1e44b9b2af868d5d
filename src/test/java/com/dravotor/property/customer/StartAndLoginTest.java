/*
 * Drives the app through Robolectric from a cold start to a logged-in session and back out,
 * checking what each screen shows and which activity or result it hands on. Each test first sets
 * the login state through the base class: no login, a saved owner login, or a login made by
 * loginNew. It then launches an activity and follows the intents it starts, calling settle or pass
 * so that queued work has run before the asserts. Counts, names and Chinese texts are the values
 * the screens must show for that state, so a change to the shown data or the app's strings breaks
 * these checks.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.listener.MyNetworkListener;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.ui.fragment.main.NewstListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J1-J9: start, the tab host, the sub-page host, lists, web pages, login, re-login and cities. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void startWithoutLoginChoosesCommunityAndLogsIn() {
        // MyNetworkListener is already queued as a started service before MainActivity is
        // launched, so it is read from the application's started services first.
        assertEquals(MyNetworkListener.class.getName(),
                shadowOf(AppContext.getInstance()).getNextStartedService().getComponent().getClassName());
        // With no saved login, MainActivity finishes at once and starts the community chooser,
        // which followStarted opens from that intent.
        MainActivity main = launchMain();
        assertTrue(main.isFinishing());
        SimpleBackActivity community = followStarted(main);
        assertEquals(SimpleBackPage.AuthCommunityFragment.getValue(), page(community.getIntent()));
        assertEquals("杭州", text(community, R.id.title_city));
        ListView list = (ListView) community.findViewById(R.id.listView);
        // Two communities are listed. Tapping the second, position 1, chooses it, and once settle
        // has run the choice has logged a user in under that community's name.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        settle();
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals("文鼎苑", AppContext.getInstance().getSavedLoginUser().getCommunityName());
        // Choosing a community also starts a new MainActivity, which stays open and uses the
        // community name as its title.
        MainActivity tabs = followStarted(community);
        assertFalse(tabs.isFinishing());
        assertEquals("文鼎苑", text(tabs, R.id.title_text));
    }

    @Test
    public void savedLoginOpensTheFourTabsNewsFirst() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // The tab host's current tag resolves to the news fragment, so news is the tab shown first
        // after a saved login.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag()) instanceof NewstListFragment);
        assertEquals("翠苑一区", text(main, R.id.title_text));
        // A logged-in start leaves push running. The logout test checks the opposite end state.
        assertFalse(JPushInterface.isPushStopped(main));
    }

    @Test
    public void tabsSetTheTitleBarAndBackAsksTwiceBeforeClosing() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        String[] titles = {"物业", "上门", "我的"};
        // Tabs 1 to 3 come after news at 0, so titles[i - 1] pairs tab i with its title. Settle
        // lets the tab's fragment run before the title is read.
        for (int i = 1; i <= 3; i++) {
            host.setCurrentTab(i);
            settle();
            assertEquals(titles[i - 1], text(main, R.id.title_text));
        }
        // re-tapping the current tab runs its reselect, which sets the title again
        ((TextView) main.findViewById(R.id.title_text)).setText("");
        View profileTab = host.getChildAt(host.getChildCount() - 1);
        // Tab 3 is still current when this ACTION_UP arrives, so it counts as a reselect and not
        // as a change of tab.
        profileTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("我的", text(main, R.id.title_text));

        // The first back press is consumed: onKeyDown returns true, a toast asks for a second
        // press, and the activity stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回，退出程序", toast());
        assertFalse(main.isFinishing());
        // A second press, with no time passed since the first, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void subPageGetsItsArgumentsTitleAndResults() {
        LoginUserBean owner = loginAs(OWNER);
        Bundle args = new Bundle();
        // With BUNDLE_VALUE_2 set to false, the chooser opens in pick mode. The logout test shows
        // the chooser opened with true.
        args.putBoolean("BUNDLE_VALUE_2", false);
        SimpleBackActivity picker = launchPage(SimpleBackPage.AuthCommunityFragment, args);
        assertEquals("选择小区", text(picker, R.id.title_text));
        // pick mode: the tapped community goes back to the caller
        shadowOf((ListView) picker.findViewById(R.id.listView)).performItemClick(0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // For position 0, the result intent carries 101 under BUNDLE_VALUE_1.
        assertEquals(101, shadowOf(picker).getResultIntent().getIntExtra("BUNDLE_VALUE_1", 0));
        // picking logs nobody in: the saved login stays
        assertEquals(owner.getToken(), AppContext.getInstance().getSavedLoginUser().getToken());
    }

    @Test
    public void searchAndCityListFindOtherCommunities() {
        // No login is saved, so MainActivity hands straight over to the community chooser.
        MainActivity main = launchMain();
        SimpleBackActivity community = followStarted(main);
        ((EditText) community.findViewById(R.id.editTextSearch)).setText("翠苑");
        // The query is sent by clicking the search row, and settle lets the answer fill the list
        // before it is counted.
        community.findViewById(R.id.searchLinearLayout).performClick();
        settle();
        ListView list = (ListView) community.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) community.findViewById(R.id.editTextSearch)).setText("没有这个小区");
        // A query that matches nothing empties the list and shows the not-found text in the error
        // layout.
        community.findViewById(R.id.searchLinearLayout).performClick();
        settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("没有找到小区", text(community, R.id.tv_error_layout));

        ((EditText) community.findViewById(R.id.editTextSearch)).setText("");
        community.findViewById(R.id.textViewChange).performClick();
        SimpleBackActivity cities = followStarted(community);
        ListView cityList = (ListView) cities.findViewById(R.id.listView);
        // Row 0 of the city list is the located city. It is built here through the adapter's
        // getView so that its labels can be read.
        View located = cityList.getAdapter().getView(0, null, cityList);
        assertEquals("定位城市", text(located, R.id.alpha));
        assertEquals("杭州", text(located, R.id.name));
        assertTrue(((ViewGroup) cities.findViewById(R.id.MyLetterListView01)).getChildCount() >= 3);
        // Tapping position 1 picks a city. deliverResult then hands the city page's result back to
        // the chooser, which retitles itself and lists one community for that city.
        shadowOf(cityList).performItemClick(1);
        deliverResult(community, cities);
        assertEquals("北京", text(community, R.id.title_city));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("望京花园", ((com.dravotor.property.customer.bean.CommunityBean) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void invalidTokenLogsOutAndOpensTheCommunityPage() {
        LoginUserBean user = loginAs(OWNER);
        // The saved user gets a token that no login returned, so the first request after launch is
        // refused.
        user.setToken("ended-token");
        AppContext.getInstance().saveUserInfo(user);
        MainActivity main = launchMain();
        // The refusal shows the re-login toast, ends the login and starts the chooser, which is
        // found by its page number in BUNDLE_KEY_PAGE.
        assertEquals("账号异地登录,需要重新登录", toast());
        assertTrue(main.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.AuthCommunityFragment.getValue(), next.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
    }

    @Test
    public void logoutFromAboutStopsPushAndOpensTheCommunityPage() {
        loginAs(OWNER);
        MainActivity main = openTab(3);
        // openTab(3) shows the last tab. Its About entry opens a sub-page whose right title button
        // brings up the logout dialog.
        main.findViewById(R.id.linearLayoutAbout).performClick();
        SimpleBackActivity about = followStarted(main);
        about.findViewById(R.id.title_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确定退出邻聚圈圈？", text(dialog.findViewById(android.R.id.content), R.id.textViewNotify));
        // The left dialog button confirms. Settle lets the logout finish before deliverResult
        // passes About's result on to MainActivity.
        dialog.findViewById(R.id.textViewResultLeft).performClick();
        settle();
        deliverResult(main, about);
        assertFalse(AppContext.getInstance().isLogin());
        // After logout, push is stopped and the chooser opens with BUNDLE_VALUE_2 true, unlike
        // pick mode, which the sub-page test opens with false.
        assertTrue(JPushInterface.isPushStopped(main));
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.AuthCommunityFragment.getValue(), next.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertTrue(next.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getBoolean("BUNDLE_VALUE_2"));
    }

    @Test
    public void listsLoadPageByPageAndShowTheirEmptyState() {
        // For this login the news list holds 23 items, more than one page of 20, as the counts
        // below show.
        loginNew(102);
        MainActivity main = launchMain();
        ListView list = (ListView) main.findViewById(R.id.listview);
        // the slideshow header, a full page of 20 and the loading footer
        assertEquals(22, list.getAdapter().getCount());
        // The footer is the last row, at 21 = 1 header + 20 items, and reads as loading while more
        // may follow.
        assertEquals("加载中…", text(list.getAdapter().getView(21, null, list), R.id.text));
        NewstListFragment news = (NewstListFragment) main.getSupportFragmentManager().getFragments().get(0);
        list.setSelection(21);
        pass(100);
        // Scrolling to the footer and then calling the fragment's idle-scroll callback directly
        // stands in for the user reaching the end of the list.
        news.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        // The second page adds the last 3 items: 1 header + 23 items + 1 footer = 25 rows. The
        // footer is now at 24 and says there is no more.
        assertEquals(1 + 23 + 1, list.getAdapter().getCount());
        assertEquals("没有更多了", text(list.getAdapter().getView(24, null, list), R.id.text));

        // offline the list shows the first page it saved
        offline(() -> assertEquals(22, ((ListView) launchMain().findViewById(R.id.listview)).getAdapter().getCount()));

        // the bills come whole: 22 rows, no footer, and the end of the list asks for nothing more
        loginAs(5003);
        main = openTab(1);
        // openTab(1), then the linearLayoutJiaofei entry, opens the bills page.
        main.findViewById(R.id.linearLayoutJiaofei).performClick();
        SimpleBackActivity bills = followStarted(main);
        list = (ListView) bills.findViewById(R.id.listview);
        assertEquals(22, list.getAdapter().getCount());
        list.setSelection(21);
        pass(100);
        ((AbsListView.OnScrollListener) bills.getSupportFragmentManager().getFragments().get(0))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        // The count is still 22 after the same end-of-list scroll, so nothing was appended.
        assertEquals(22, list.getAdapter().getCount());

        loginNew(201);
        main = launchMain();
        // For the login from loginNew(201) the list has no rows, so the error layout shows the
        // no-data text.
        assertEquals(View.VISIBLE, main.findViewById(R.id.error_layout).getVisibility());
        assertEquals("暂无数据", text(main, R.id.tv_error_layout));
    }

    @Test
    public void webPagesLoadTheirUrlAndHandleLinks() {
        loginAs(OWNER);
        SimpleBackActivity about = launchPage(SimpleBackPage.WebViewAboutFragment, null);
        WebView web = (WebView) about.findViewById(R.id.webView1);
        // The About URL ends with a version query, so only its start is compared.
        assertTrue(loadedUrl(about).startsWith("http://www.app-site.example/mobile/html/about.htm?version="));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // tel: links are taken by the client itself: it returns true and starts an activity whose
        // data is the same tel: URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:057188880101"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals("tel:057188880101", dial.getDataString());
        // Other http links load in this same WebView, which loadedUrl reads back.
        client.shouldOverrideUrlLoading(web, "http://www.app-site.example/mobile/html/next.htm");
        assertEquals("http://www.app-site.example/mobile/html/next.htm", loadedUrl(about));

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The test then reports progress 100 before
        // checking that the error layout shows.
        client.onReceivedError(web, -2, "offline", "http://www.app-site.example/x");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, about.findViewById(R.id.error_layout).getVisibility());
        assertEquals("点击刷新", text(about, R.id.tv_error_layout));
        // Clicking the error layout reloads the About URL, and the next finished load shows the
        // WebView again.
        about.findViewById(R.id.error_layout).performClick();
        assertTrue(loadedUrl(about).contains("about.htm?version="));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
