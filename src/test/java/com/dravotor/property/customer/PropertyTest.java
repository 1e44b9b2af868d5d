/*
 * Drives the Property tab of the main screen and each page it opens under Robolectric against the
 * stub server, asserting what the pages show, where taps lead and what the stub holds afterwards.
 * Each test logs in first, because the tab's content depends on the account: OWNER has a home and
 * bills, 5002 other data, and loginNew accounts get authentication prompts instead of owner pages.
 * It then opens tab 1 and walks from page to page with followStarted, calling settle() after every
 * tap that reaches the server so answers are handled before the asserts read views, toasts or stub
 * state.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.NewRepairActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Jobs J12-J27: the Property tab and its pages. */
public class PropertyTest extends AppTest {

    @Test
    public void tabShowsTheCompanyAndTheUnpaidBillMarker() {
        // The bill marker follows the logged-in user's bills: it is visible for OWNER and gone for
        // 5002.
        loginAs(OWNER);
        MainActivity main = openTab(1);
        assertEquals("物业", text(main, R.id.title_text));
        assertEquals("翠苑物业服务有限公司", text(main, R.id.textViewPropertyName));
        assertEquals("负责翠苑一区的保洁、安保、绿化和设施维修。", text(main, R.id.textViewPropertyBrief));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewBill).getVisibility());

        // The tab is opened again after switching user so its views are built for the new account
        // rather than reused from the first.
        loginAs(5002);
        main = openTab(1);
        assertEquals(View.GONE, main.findViewById(R.id.imageViewBill).getVisibility());
    }

    @Test
    public void billsOpenForOwnersAndTheirRowsRouteByStatus() {
        // A fresh account in COMMUNITY has no verified home, so the bill tile prompts for
        // authentication instead of opening the list; repairs pass 2 and shop votes pass 1 to the
        // same check.
        loginNew(COMMUNITY);
        MainActivity main = openTab(1);
        main.findViewById(R.id.linearLayoutJiaofei).performClick();
        assertAsksAuth(main, 3);

        loginAs(OWNER);
        main = openTab(1);
        main.findViewById(R.id.linearLayoutJiaofei).performClick();
        SimpleBackActivity bills = followStarted(main);
        ListView list = (ListView) bills.findViewById(R.id.listview);
        // OWNER has six bill rows; row 0 reads water, 56.5 and unpaid.
        assertEquals(6, list.getAdapter().getCount());
        View water = list.getAdapter().getView(0, null, list);
        assertEquals("水费", text(water, R.id.textViewName));
        assertEquals("56.5", text(water, R.id.textViewMoney));
        assertEquals("未缴费", text(water, R.id.textViewStatu));

        // A tap routes by the row's status: row 2 has no bill and row 3 is being collected at the
        // door, so both only toast, while row 0, unpaid, starts the bill detail page.
        shadowOf(list).performItemClick(2);
        assertEquals("当前没有账单", toast());
        shadowOf(list).performItemClick(3);
        assertEquals("上门收费中,请耐心等待", toast());
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(SimpleBackPage.BillDetailWebViewFragment.getValue(), page(detail));
    }

    @Test
    public void billDetailShowsTheBillPageAndItsPayButton() {
        loginAs(OWNER);
        MainActivity main = openTab(1);
        main.findViewById(R.id.linearLayoutJiaofei).performClick();
        SimpleBackActivity bills = followStarted(main);
        // Row 1 is the electricity bill; its type 2 shows up in the loaded page's query and again
        // in the PayBean below.
        shadowOf((ListView) bills.findViewById(R.id.listview)).performItemClick(1);
        SimpleBackActivity detail = followStarted(bills);
        assertEquals("电费", text(detail, R.id.title_text));
        WebView web = (WebView) detail.findViewById(R.id.webView1);
        // The token is read back from the app's logged-in user so the expected query matches
        // whatever token the stub issued at login.
        String token = AppContext.getInstance().getLoginUser().getToken();
        assertEquals("https://www.property-service.example/mobile/html/bill.htm?token=" + token + "&type=2",
                loadedUrl(detail));
        // a load that fails shows the retry layout in the page's place once loading ends
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", loadedUrl(detail));
        // The retry layout is only asserted once progress reaches 100, so reporting the error
        // alone is not taken as enough to swap the page out.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("点击刷新", text(detail, R.id.tv_error_layout));
        detail.findViewById(R.id.buttonleft).performClick();
        // peek leaves the intent queued, so followStarted(detail) further down can still open the
        // same pay page.
        Intent payIntent = shadowOf(detail).peekNextStartedActivity();
        assertEquals(SimpleBackPage.PAY_FRAGMENT.getValue(), page(payIntent));
        // The PayBean travels under BUNDLE_VALUE_6: event type 0 for a bill, where shop orders use
        // 1, the bill's 120.0, its name, bill type 2, and tid "-1" where shop orders carry the
        // stub's order tid.
        PayBean bean = (PayBean) args(payIntent).getSerializable("BUNDLE_VALUE_6");
        assertEquals(0, bean.getEventType());
        assertEquals(120.0, bean.getPaymoney(), 0.001);
        assertEquals("电费", bean.getPayName());
        assertEquals(2, bean.getBillType());
        assertEquals("-1", bean.getTid());

        // paid on delivery, the bill is being collected and the detail page hands its type back
        SimpleBackActivity pay = followStarted(detail);
        // The offline checkbox chooses payment on delivery, so no payment SDK is involved.
        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
        // The stub's bill at index 1, the electricity bill opened here, now holds billStatus 2.
        assertEquals(2, ((Number) stub.bills(1111).get(1).get("billStatus")).intValue());
        // Handing the pay page's result to the detail page is what makes it finish and return the
        // bill type 2 under BUNDLE_VALUE_2.
        deliverResult(detail, pay);
        assertTrue(detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultIntent().getExtras().get("BUNDLE_VALUE_2"));
    }

    @Test
    public void lifePhonesListDetailCallAndVotes() throws Exception {
        loginAs(OWNER);
        MainActivity main = openTab(1);
        main.findViewById(R.id.textViewPhone).performClick();
        SimpleBackActivity phones = followStarted(main);
        ListView list = (ListView) phones.findViewById(R.id.listview);
        // OWNER's community has two life phone entries.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("翠苑开锁", text(row, R.id.textViewName));
        // The row's call button dials the entry's number directly, without opening the detail
        // page.
        row.findViewById(R.id.imageButtonCall).performClick();
        assertEquals("tel:0571-81110001", shadowOf(phones).getNextStartedActivity().getDataString());

        // User 5002 votes for life entry 1 straight at the stub after the list has loaded; the
        // proxy on the stub's port makes a request for HOST reach the local stub.
        new java.net.URL(stubserver.StubServer.HOST + "/service/life/comment.htm?type=1&lifeId=1&token=" + stub.login(5002).get("token"))
                .openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", stub.port())))
                .getInputStream().close();
        shadowOf(list).performItemClick(0);
        SimpleBackActivity detail = followStarted(phones);
        assertEquals("翠苑开锁", text(detail, R.id.textViewName));
        // The detail page shows 13 views for this entry.
        assertEquals("13", text(detail, R.id.textViewLiuLanShu));
        assertEquals("24小时上门开锁", text(detail, R.id.textViewBrief));

        detail.findViewById(R.id.textViewGood).performClick();
        settle();
        assertEquals("评价成功", toast());
        // the vote adds to the server's count, which a neighbour raised after the list came
        assertEquals("7", text(detail, R.id.textViewGood));
        detail.findViewById(R.id.textViewBad).performClick();
        settle();
        // The bad vote likewise shows 2, the server's answer after the vote.
        assertEquals("2", text(detail, R.id.textViewBad));

        detail.findViewById(R.id.textViewError).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty correction is refused with a toast and the dialog stays open; only a non-empty
        // text is sent and lands in stub.feedback().
        dialog.findViewById(R.id.button_submit).performClick();
        assertEquals("请输入错误信息", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.modify_error_info)).setText("电话已停机");
        dialog.findViewById(R.id.button_submit).performClick();
        settle();
        assertEquals("纠错成功", toast());
        assertEquals("电话已停机", stub.feedback().get(0).get("content"));
    }

    @Test
    public void questionGridsOpenTheirQuestionPages() {
        loginAs(OWNER);
        MainActivity main = openTab(1);
        main.findViewById(R.id.textViewZixun).performClick();
        SimpleBackActivity consult = followStarted(main);
        // The consult tile opens the question-type grid, which holds two types for OWNER.
        assertEquals("办证咨询", text(consult, R.id.title_text));
        GridView grid = (GridView) consult.findViewById(R.id.gridView_question_type);
        assertEquals(2, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        SimpleBackActivity question = followStarted(consult);
        assertEquals("居住证办理", text(question, R.id.title_text));
        String token = AppContext.getInstance().getLoginUser().getToken();
        // Type 0 loads the question page with id=11 and type=1 in its query, plus the user's
        // token.
        assertEquals("https://www.neighborhood.example/mobile/html/qa.htm?token=" + token + "&id=11&type=1",
                loadedUrl(question));

        main.findViewById(R.id.textViewzhengfu).performClick();
        SimpleBackActivity government = followStarted(main);
        assertEquals("政府相关", text(government, R.id.title_text));
        assertEquals(1, ((GridView) government.findViewById(R.id.gridView_question_type)).getAdapter().getCount());
        // The government page has one entry, so its no-data text stays hidden.
        assertEquals(View.GONE, government.findViewById(R.id.tv_show_nodatas).getVisibility());

        // An account in community 201 has no government entries, so the same page shows the
        // no-data text.
        loginNew(201);
        main = openTab(1);
        main.findViewById(R.id.textViewzhengfu).performClick();
        SimpleBackActivity none = followStarted(main);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_show_nodatas).getVisibility());
    }

    @Test
    public void environmentPageAndComplaintsTile() {
        loginAs(OWNER);
        MainActivity main = openTab(1);
        main.findViewById(R.id.textViewHuanjing).performClick();
        SimpleBackActivity env = followStarted(main);
        assertEquals("小区环境", text(env, R.id.title_text));
        String token = AppContext.getInstance().getLoginUser().getToken();
        // The environment page's query carries the user's communityId, 101 for OWNER.
        assertEquals("https://www.neighborhood.example/mobile/html/weather.htm?token=" + token + "&communityId=101",
                loadedUrl(env));
        main.findViewById(R.id.linearLayoutTousu).performClick();
        // The complaints tile only toasts and starts nothing.
        assertEquals("暂未开放，尽情期待", toast());
    }

    @Test
    public void repairsListNeedsAnAddressAndTakesANewRepair() {
        loginAs(OWNER);
        MainActivity main = openTab(1);
        main.findViewById(R.id.linearLayoutBaoxiu).performClick();
        SimpleBackActivity repairs = followStarted(main);
        assertEquals("我的报修", text(repairs, R.id.title_text));
        // Only the prefix is checked, since the rest of the query holds the token.
        assertTrue(loadedUrl(repairs)
                .startsWith("https://www.property-service.example/mobile/html/event/list.htm?token="));
        assertEquals("发起新报修", text(repairs, R.id.tv));

        repairs.findViewById(R.id.buttonleft).performClick();
        NewRepairActivity form = followStarted(repairs);
        // The contact row is prefilled with the user's name and phone, separated by two spaces.
        assertEquals("张三  13800000001", text(form, R.id.textViewContact));
        form.findViewById(R.id.submit).performClick();
        // Submitting with empty fields is refused with a toast before anything reaches the stub.
        assertEquals("请输入内容", toast());
        ((EditText) form.findViewById(R.id.editTextTitle)).setText("楼道灯坏了");
        ((EditText) form.findViewById(R.id.editTextReport)).setText("3楼楼道灯不亮");
        form.findViewById(R.id.contactLinearLayout).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.modify_name)).setText("王五");
        ((EditText) contact.findViewById(R.id.modify_phone)).setText("13900000009");
        // The dialog's name and phone replace the prefilled contact; the created event records
        // them rather than the profile's.
        contact.findViewById(R.id.button_submit).performClick();
        form.findViewById(R.id.submit).performClick();
        settle();
        assertTrue(form.isFinishing());
        // Index 1 is the new event, since the stub already holds one at index 0.
        Map<String, Object> created = stub.events().get(1);
        assertEquals("3楼楼道灯不亮", created.get("content"));
        assertEquals("王五", created.get("contactName"));
        assertEquals("13900000009", created.get("contactTel"));
        // The stub stores type as the string "1" and userId as a number, hence the differing
        // comparisons.
        assertEquals("1", created.get("type"));
        assertEquals(OWNER, ((Number) created.get("userId")).intValue());

        loginNew(COMMUNITY);
        main = openTab(1);
        main.findViewById(R.id.linearLayoutShenqing).performClick();
        // The apply tile needs a verified home too and raises prompt 2.
        assertAsksAuth(main, 2);
    }

    @Test
    public void rateLinkOpensTheRatingPageThatFinishesTheEvent() {
        loginAs(OWNER);
        Bundle list = new Bundle();
        // BUNDLE_VALUE_5 set to 1 is the argument the repair list page is launched with here.
        list.putInt("BUNDLE_VALUE_5", 1);
        SimpleBackActivity repairs = launchPage(SimpleBackPage.REPAIR_LIST_WEB_FRAGMENT, list);
        followLink(repairs, "appscheme://event/praise?eventId=abc");
        // A non-numeric eventId is rejected with a toast and opens no page.
        assertEquals("无效的事件", toast());
        followLink(repairs, "appscheme://event/praise?eventId=601");
        SimpleBackActivity rate = followStarted(repairs);
        assertEquals("评价", text(rate, R.id.title_text));
        ((RatingBar) rate.findViewById(R.id.flexibleRatingBar1)).setRating(4);
        ((EditText) rate.findViewById(R.id.editTextrate)).setText("修得很快");
        rate.findViewById(R.id.submit).performClick();
        settle();
        // A rating that the stub accepts finishes the page with RESULT_OK and marks event 601 as
        // rated.
        assertTrue(rate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        Map<String, Object> event = stub.events().get(0);
        assertEquals("rated", event.get("status"));

        // an event that is not the user's is refused and the page stays
        followLink(repairs, "appscheme://event/praise?eventId=999");
        SimpleBackActivity refused = followStarted(repairs);
        refused.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("无效的事件", toast());
        assertFalse(refused.isFinishing());
        // The refused submit left event 601 unchanged: it still holds the rating 4 and the comment
        // given above.
        assertEquals(4, event.get("commentType"));
        assertEquals("修得很快", event.get("comment"));
    }

    @Test
    public void endedLoginOnThePropertyTabLeadsBackToTheCommunityPage() throws Exception {
        loginAs(OWNER);
        MainActivity main = launchMain();
        // After stub.reset() the token issued at login is no longer accepted, so the next request
        // made by the tab is answered as a login from elsewhere.
        stub.reset();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        settle();
        assertEquals("账号异地登录,需要重新登录", toast());
        assertTrue(main.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
        // The app logs the user out, finishes the main screen and sends them to community
        // authentication.
        assertEquals(SimpleBackPage.AuthCommunityFragment.getValue(), page(shadowOf(main).getNextStartedActivity()));
    }
}
