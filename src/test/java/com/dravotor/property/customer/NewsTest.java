/*
 * Checks the news tab, its detail pages and the notification pager against the stub server's fixed
 * data. Each test logs in first with loginAs or loginNew, so the server answers for that user.
 * Detail pages are opened in two ways: by clicking rows in a launched MainActivity and following
 * the started activity, or directly through detail(), which builds a NewsBriefBean and launches
 * the web detail page with it. Results are read from views, toasts, started intents and the
 * read-post store in AppContext.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dravotor.property.customer.bean.NewsBriefBean;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.ui.fragment.main.NewstListFragment;

import org.junit.Test;

/** Jobs J51-J61: the news tab, the detail page and the notifications. */
public class NewsTest extends AppTest {

    /**
     * The news list inside MainActivity; its adapter counts the slideshow header as position 0.
     */
    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    /** The list row of the item at the given index (the slideshow header comes first). */
    private static View row(ListView list, int index) {
        // Maps item index 0 to adapter position 1, past the header. Passing no convert view builds
        // a fresh row, so the row reflects the current data.
        return list.getAdapter().getView(index + 1, null, list);
    }

    /**
     * Opens the web detail page directly, without the list. Title, content and logo are derived
     * from the id; for example, id 402 gives title t402 and content c402, which the share test
     * reads back. The bean goes under BUNDLE_VALUE_6, the same key the slideshow's intent carries.
     */
    private SimpleBackActivity detail(int newsId, int type) {
        NewsBriefBean bean = new NewsBriefBean();
        bean.setNewsId(newsId);
        bean.setType(type);
        bean.setTitle("t" + newsId);
        bean.setContent("c" + newsId);
        bean.setLogo(stubserver.StubServer.IMG + "news" + newsId + ".png");
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_VALUE_6", bean);
        return launchPage(SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, args);
    }

    @Test
    public void newsListMixesNoticesNewsAndActivities() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        assertEquals("翠苑一区", text(main, R.id.title_text));
        ListView list = list(main);
        // One header row plus five items.
        assertEquals(1 + 5, list.getAdapter().getCount());
        View notice = row(list, 0);
        // Row 0 is an unread notice: both badges show, and the like count is INVISIBLE, so it
        // keeps its space. The news row at index 1 shows 12 likes and 80 views.
        assertEquals("停水通知", text(notice, R.id.iv_title));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.imageViewReadStatus).getVisibility());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.imageViewBidu).getVisibility());
        assertEquals(View.INVISIBLE, notice.findViewById(R.id.iv_good).getVisibility());
        View news = row(list, 1);
        assertEquals(View.VISIBLE, news.findViewById(R.id.iv_good).getVisibility());
        assertEquals("12", text(news, R.id.iv_good));
        assertEquals("80", text(news, R.id.iv_number));
        // The item at index 4 has its imageViewBidu badge GONE rather than hidden in place.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.imageViewBidu).getVisibility());
    }

    @Test
    public void slideshowCaptionsAndOpensItsNews() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        ViewPager slides = (ViewPager) main.findViewById(R.id.view_pager);
        assertEquals(2, slides.getAdapter().getCount());
        // A height above 40 pixels shows the pager was laid out with a real size and not collapsed
        // to zero.
        assertTrue(slides.getHeight() > 40);
        assertEquals("小区新增充电桩", text(main, R.id.text));
        // Changing pages rewrites the single caption view. Clicking the second page then starts
        // the detail page with item 403 of type 3.
        slides.setCurrentItem(1);
        assertEquals("中秋游园会", text(main, R.id.text));
        slides.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT.getValue(), page(detail));
        NewsBriefBean bean = (NewsBriefBean) detail.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getSerializable("BUNDLE_VALUE_6");
        assertEquals(403, bean.getNewsId());
        assertEquals(3, bean.getType());
    }

    @Test
    public void openingAnItemMarksItReadAndAPullRefreshesIt() {
        loginAs(OWNER);
        String token = AppContext.getInstance().getLoginUser().getToken();
        MainActivity main = launchMain();
        ListView list = list(main);
        // Position 1 is item index 0, because position 0 is the header.
        shadowOf(list).performItemClick(1);
        Intent unread = shadowOf(main).getNextStartedActivity();
        // The started intent carries BUNDLE_VALUE_4 as 0. The read mark is stored at once under
        // the key built from the token followed by _1_401.
        assertEquals(0, unread.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("BUNDLE_VALUE_4"));
        assertTrue(AppContext.isOnReadedPostList(NewstListFragment.PREF_READED_BLOG_LIST, token + "_1_401"));
        // The row updates locally before any refresh: the view count reaches 31 and the unread
        // badge is GONE.
        assertEquals("31", text(row(list, 0), R.id.iv_number));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imageViewReadStatus).getVisibility());

        // Launches the captured intent itself, so the page opened is exactly the one the list
        // asked for.
        SimpleBackActivity opened = launch(SimpleBackActivity.class, unread);
        assertEquals("小区通知", text(opened, R.id.title_text));
        assertEquals("已读", text(opened, R.id.textViewTip));
        assertEquals("http://www.neighborhood-service.example/info/page.htm?type=1&id=401",
                loadedUrl(opened));

        // Takes fragment 0 of the main activity's manager as the news list; onRefresh reloads it
        // from the stub.
        NewstListFragment news = (NewstListFragment) main.getSupportFragmentManager().getFragments().get(0);
        news.onRefresh();
        settle();
        // the server counted the read too, and says so after the pull
        assertEquals("31", text(row(list, 0), R.id.iv_number));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imageViewReadStatus).getVisibility());
    }

    @Test
    public void likingNewsCountsOnceAndTellsTheList() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        ListView list = list(main);
        // Position 2 is item index 1, the news row whose like count is read after the result.
        shadowOf(list).performItemClick(2);
        SimpleBackActivity detail = followStarted(main);
        assertEquals("小区资讯", text(detail, R.id.title_text));
        assertEquals("赞一个", text(detail, R.id.tv));
        // buttonleft sends the like. After settle the success toast shows, the tip changes, and
        // the action strip goes GONE, so a second like cannot be sent from this page.
        detail.findViewById(R.id.buttonleft).performClick();
        settle();
        assertEquals("评价成功", toast());
        assertEquals("已赞", text(detail, R.id.textViewTip));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutTaskAction).getVisibility());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Back finishes the detail page, and deliverResult hands its result to main. That raises
        // the row's likes from 12 to 13 without a reload.
        deliverResult(main, detail);
        assertEquals("13", text(row(list, 1), R.id.iv_good));

        // A newly opened page for item 402 still shows the liked tip, so the like outlives the
        // page that sent it.
        SimpleBackActivity again = detail(402, 2);
        assertEquals("已赞", text(again, R.id.textViewTip));

        // A new COMMUNITY user pressing like gets the auth prompt, checked with level 1, instead
        // of a like.
        loginNew(COMMUNITY);
        SimpleBackActivity guest = detail(402, 2);
        guest.findViewById(R.id.buttonleft).performClick();
        assertAsksAuth(guest, 1);
    }

    @Test
    public void activitiesTakeOneSignUpUnlessExpired() {
        loginAs(OWNER);
        SimpleBackActivity activity = detail(403, 3);
        assertEquals("小区活动", text(activity, R.id.title_text));
        assertEquals("我要报名", text(activity, R.id.tv));
        // The action strip must sit at the bottom of the page.
        assertAtPageBottom(activity, R.id.linearLayoutTaskAction);
        activity.findViewById(R.id.buttonleft).performClick();
        settle();
        assertEquals("报名成功", toast());
        assertEquals("已经报名", text(activity, R.id.tv));
        // Each detail() call opens a new page, so the signed-up tip comes from kept state. Item
        // 404 shows the expired tip instead.
        assertEquals("已经报名", text(detail(403, 3), R.id.textViewTip));
        assertEquals("活动过期", text(detail(404, 3), R.id.textViewTip));
    }

    @Test
    public void failedDetailShowsRetryAndShareCarriesTheItem() {
        loginAs(OWNER);
        // Id 999 is unknown to the stub: the page toasts an error and shows the retry layout with
        // its message.
        SimpleBackActivity missing = detail(999, 2);
        assertEquals("内容不存在", toast());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.error_layout).getVisibility());
        assertEquals("获取失败,点击重试", text(missing, R.id.tv_error_layout));

        // a page opened without its item closes
        assertTrue(launchPage(SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, null).isFinishing());

        // shared at once, before the share sheet's delayed start, it carries the item's page
        SimpleBackActivity news = detail(402, 2);
        news.findViewById(R.id.title_right).performClick();
        assertEquals("http://www.neighborhood-service.example/info/page.htm?type=2&id=402",
                OnekeyShare.getLastShown().getParams().get("url"));
        // After 200 ms have passed, a second share carries the bean's title and content and the
        // fixed site and venue names. imagePath is only checked to be present.
        pass(200);
        news.findViewById(R.id.title_right).performClick();
        OnekeyShare share = OnekeyShare.getLastShown();
        assertEquals("t402", share.getParams().get("title"));
        assertEquals("c402", share.getParams().get("text"));
        assertEquals("邻聚圈", share.getParams().get("site"));
        assertEquals("邻聚圈圈", share.getParams().get("venueName"));
        assertNotNull(share.getParams().get("imagePath"));
    }

    @Test
    public void notificationsPagerListsCommunityAndPersonalNotices() {
        loginAs(OWNER);
        MainActivity main = launchMain();
        // The new-notice dot on main shows while a personal notice is unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewNewNoticeMsg).getVisibility());
        main.findViewById(R.id.tab_mes).performClick();
        SimpleBackActivity pager = followStarted(main);
        ViewGroup strip = (ViewGroup) pager.findViewById(R.id.pager_tabstrip);
        assertEquals("小区通知", text(strip.getChildAt(0), R.id.tab_title));
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
        assertEquals(0, viewPager.getCurrentItem());
        // The pager fragment is fragment 0 of the page. Its child fragments 0 and 1 are the
        // community and personal lists, and both already have views while page 0 is current.
        Fragment pagerFragment = pager.getSupportFragmentManager().getFragments().get(0);
        View community = pagerFragment.getChildFragmentManager().getFragments().get(0).getView();
        View personal = pagerFragment.getChildFragmentManager().getFragments().get(1).getView();
        ListView communityList = (ListView) community.findViewById(R.id.listview);
        // Two community notices.
        assertEquals(2, communityList.getAdapter().getCount());
        ListView personalList = (ListView) personal.findViewById(R.id.listview);
        View reminder = personalList.getAdapter().getView(0, null, personalList);
        assertEquals("缴费提醒", text(reminder, R.id.iv_title));
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.imageViewNew).getVisibility());

        viewPager.setCurrentItem(1);
        // Opening the first personal notice shows it as read. After back, a row rebuilt from the
        // adapter has imageViewNew GONE.
        shadowOf(personalList).performItemClick(0);
        SimpleBackActivity opened = followStarted(pager);
        assertEquals("已读", text(opened, R.id.textViewTip));
        opened.onBackPressed();
        assertEquals(View.GONE, personalList.getAdapter().getView(0, null, personalList).findViewById(R.id.imageViewNew).getVisibility());

        // back on the news tab the count no longer finds an unread personal notice
        shadowOf(main).callOnActivityResult(1013, Activity.RESULT_OK, new Intent());
        // The dot is checked only after settle, once main has asked the server again.
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.imageViewNewNoticeMsg).getVisibility());

        // A COMMUNITY user who opens catalog 2 of the pager and moves to page 1 gets a refusal
        // toast.
        loginNew(COMMUNITY);
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_CATALOG", 2);
        pager = launchPage(SimpleBackPage.NotificationViewPagerFragment, args);
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("暂无权限", toast());
    }

    @Test
    public void readMarksKeepAtMostAHundredPosts() {
        loginAs(OWNER);
        // Fills the store with exactly 100 keys, key0 to key99, and all of them are still found.
        for (int k = 0; k < 100; k++) {
            AppContext.putReadedPostList("new_list.pref", "key" + k, "1");
        }
        assertTrue(AppContext.isOnReadedPostList("new_list.pref", "key99"));
        // The 101st key is kept and key0, the first one stored, is dropped, so the store never
        // holds more than 100 posts.
        AppContext.putReadedPostList("new_list.pref", "key100", "1");
        assertTrue(AppContext.isOnReadedPostList("new_list.pref", "key100"));
        assertFalse(AppContext.isOnReadedPostList("new_list.pref", "key0"));
    }
}
