/*
 * Covers the profile tab and account flows: status and coupons, orders, reports and items for
 * sale, the report detail page, the QR, help and update entries, verification and phone change.
 * Each test logs in with loginAs or loginNew, opens a tab with openTab or a page with launchPage,
 * and moves between screens by clicking views, following started activities and delivering results
 * back. Outcomes are read from views, toasts, loaded URLs, the saved login user in AppContext and
 * the records the stub keeps, such as stub.orders, stub.reports and stub.feedback. placeOrder
 * writes into that stub state, so a later order list is not empty.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.customer.api.URLs;
import com.dravotor.property.customer.bean.OrderListBriefBean;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.NewReportActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

import org.junit.Test;

import java.util.Map;

/** Jobs J10, J11 and J62-J80: the profile tab and the account. */
public class ProfileTest extends AppTest {

    /**
     * Returns the resource id the ImageView's drawable was created from, read through its
     * Robolectric shadow. Tests compare it with R.drawable constants to check the status icon.
     */
    private static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sets the field's text directly instead of sending key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Orders the first goods of the cleaning shop through the app and pays it on delivery. */
    private void placeOrder() {
        // Tab 2 holds the shop grid. Cell 0 opens the goods detail, and its submit starts the pay
        // page. Checking cbOffLineCheckBox before buttonPay chooses pay on delivery, so the order
        // is recorded by the stub with no online payment.
        MainActivity main = openTab(2);
        shadowOf((GridView) main.findViewById(R.id.gridView_shop_type)).performItemClick(0);
        SimpleBackActivity detail = followStarted(main);
        detail.findViewById(R.id.buttonSubmit).performClick();
        settle();
        SimpleBackActivity pay = followStarted(detail);
        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
    }

    @Test
    public void profileShowsTheUserStatusAndCoupons() {
        loginAs(OWNER);
        MainActivity main = openTab(3);
        assertEquals("我的", text(main, R.id.title_text));
        // The profile tab hides title_right and the phone line. The owner gets the icon_v3 status
        // icon and a coupon count of 2.
        assertEquals(View.GONE, main.findViewById(R.id.title_right).getVisibility());
        assertEquals("张三", text(main, R.id.textViewName));
        assertEquals("翠苑一区 1幢1单元101室", text(main, R.id.textViewAddress));
        assertEquals(View.GONE, main.findViewById(R.id.textViewPhone).getVisibility());
        assertEquals(R.drawable.icon_v3, drawable(main, R.id.imageViewVIP));
        assertEquals("2", text(main, R.id.couponsNumber));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewNewNotice).getVisibility());

        // A new COMMUNITY user sees icon_v0 and no notice dot, and is stopped at the auth prompt,
        // level 1, when opening orders.
        loginNew(COMMUNITY);
        main = openTab(3);
        assertEquals(R.drawable.icon_v0, drawable(main, R.id.imageViewVIP));
        assertEquals(View.GONE, main.findViewById(R.id.imageViewNewNotice).getVisibility());
        main.findViewById(R.id.textViewOrder).performClick();
        assertAsksAuth(main, 1);
    }

    @Test
    public void myOrdersListAndTheirPages() {
        loginAs(OWNER);
        MainActivity main = openTab(3);
        main.findViewById(R.id.textViewOrder).performClick();
        SimpleBackActivity none = followStarted(main);
        // Before any order, the list page shows its empty message in the error layout.
        assertEquals("亲，你还没有下过订单哟", text(none, R.id.tv_error_layout));

        placeOrder();
        // The profile tab is opened again after ordering, so the order list is fetched with the
        // new order in it.
        main = openTab(3);
        main.findViewById(R.id.textViewOrder).performClick();
        SimpleBackActivity orders = followStarted(main);
        ListView list = (ListView) orders.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("日常保洁", text(row, R.id.textViewName));
        assertEquals("派单中", text(row, R.id.textViewStatus));
        assertEquals("x1", text(row, R.id.textViewNumber));
        // The pay line joins the payment mode and the price, 35.0 for one unit.
        assertEquals("货到付款 ￥35.0", text(row, R.id.textViewPayDesc));

        shadowOf(list).performItemClick(0);
        SimpleBackActivity page = followStarted(orders);
        // The order id is read from the stub's record, so the expected URL needs no fixed id. The
        // page loads orderDetail.htm with the session token and that id.
        Object orderId = stub.orders(OWNER).get(0).get("orderId");
        assertEquals("https://www.property-service.example/mobile/html/orderDetail.htm?token="
                + AppContext.getInstance().getLoginUser().getToken() + "&orderId=" + orderId,
                loadedUrl(page));
        // no button strip here: the red packet stands at the page's bottom
        assertTrue(assertAtPageBottom(page, R.id.imageViewHongbao).isShown());

        // Reuses the bean held by the list adapter to open the native order detail page directly.
        // That page must show the same status, goods and count as the row.
        OrderListBriefBean bean = (OrderListBriefBean) ((com.dravotor.property.customer.base.ListBaseAdapter<?>) list.getAdapter()).getItem(0);
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_VALUE_6", bean);
        SimpleBackActivity detail = launchPage(SimpleBackPage.OrderDetailFragment, args);
        assertEquals("派单中", text(detail, R.id.textViewOrderStatus));
        assertEquals("日常保洁", text(detail, R.id.textViewGoodName));
        assertEquals("x1", text(detail, R.id.textViewNumber));

        // a refused order shows its status in the money colour
        loginAs(5002);
        // User 5002's list has three orders, and the refused one is at position 1.
        main = openTab(3);
        main.findViewById(R.id.textViewOrder).performClick();
        list = (ListView) followStarted(main).findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        TextView refused = (TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.textViewStatus);
        assertEquals("无法接单", refused.getText().toString());
        assertEquals(main.getResources().getColor(R.color.money_txt), refused.getCurrentTextColor());
    }

    @Test
    public void reportsListsAndTheNewReportForm() {
        loginAs(OWNER);
        MainActivity main = openTab(2);
        // linearLayoutSuishoupai on tab 2 opens the reports web list for community 101 with
        // personal=0.
        main.findViewById(R.id.linearLayoutSuishoupai).performClick();
        SimpleBackActivity reports = followStarted(main);
        assertEquals("随手拍", text(reports, R.id.title_text));
        String token = AppContext.getInstance().getLoginUser().getToken();
        assertEquals("https://www.host.example/mobile/html/reports.htm?token=" + token + "&personal=0&communityId=101",
                loadedUrl(reports));
        assertEquals("发布消息", text(reports, R.id.tv));
        // buttonleft in the action strip opens NewReportActivity; in this mode the money field is
        // GONE.
        reports.findViewById(R.id.buttonleft).performClick();
        NewReportActivity form = followStarted(reports);
        assertEquals(View.GONE, form.findViewById(R.id.editTextMoney).getVisibility());
        type(form, R.id.editTextTitle, "路灯坏了");
        type(form, R.id.editTextReport, "东门路灯不亮");
        // After tapping textViewAnonymous, the submitted report is recorded with publishType 1.
        // With no pictures, thumbnails is sent as an empty string, and the form finishes after
        // settle.
        form.findViewById(R.id.textViewAnonymous).performClick();
        form.findViewById(R.id.submit).performClick();
        settle();
        assertTrue(form.isFinishing());
        Map<String, Object> report = stub.reports().get(0);
        assertEquals("东门路灯不亮", report.get("content"));
        assertEquals("1", report.get("publishType"));
        assertEquals("", report.get("thumbnails"));

        main = openTab(3);
        // textViewSuishoumai on the profile tab opens the user's own sell list, with personal=1
        // and no action strip.
        main.findViewById(R.id.textViewSuishoumai).performClick();
        SimpleBackActivity mine = followStarted(main);
        assertEquals("随手卖", text(mine, R.id.title_text));
        assertTrue(loadedUrl(mine).contains("sellItems.htm?token=" + token + "&personal=1"));
        assertEquals(View.GONE, mine.findViewById(R.id.linearLayoutTaskAction).getVisibility());

        // BUNDLE_VALUE_5 of 2 opens the form in sell mode. The stub records the typed price and
        // the logged-in user's phone.
        Intent sell = new Intent(main, NewReportActivity.class).putExtra("BUNDLE_VALUE_5", 2);
        NewReportActivity sellForm = launch(NewReportActivity.class, sell);
        type(sellForm, R.id.editTextTitle, "旧沙发");
        type(sellForm, R.id.editTextReport, "九成新");
        type(sellForm, R.id.editTextMoney, "200");
        sellForm.findViewById(R.id.submit).performClick();
        settle();
        Map<String, Object> item = stub.sellItems().get(0);
        assertEquals("200", item.get("goodsPrice"));
        assertEquals("13800000001", item.get("userPhone"));
    }

    @Test
    public void reportDetailOpensFromItsLinkAndTakesAbuseReports() {
        loginAs(OWNER);
        Bundle args = new Bundle();
        args.putInt("BUNDLE_VALUE_5", 1);
        SimpleBackActivity reports = launchPage(SimpleBackPage.WebViewReportListFragment, args);
        // A link without t only gets a toast. Adding t=1 opens the detail page for id 7.
        followLink(reports, "appscheme://suishoupai?id=7");
        assertEquals("无效的事件", toast());
        followLink(reports, "appscheme://suishoupai?id=7&t=1");
        SimpleBackActivity detail = followStarted(reports);
        String token = AppContext.getInstance().getLoginUser().getToken();
        assertEquals("https://www.host.example/mobile/html/report.htm?token=" + token + "&id=7",
                loadedUrl(detail));
        assertEquals("举报", text(detail, R.id.title_right));
        // title_right files a report on the item; after settle, the stub's feedback holds id 7.
        detail.findViewById(R.id.title_right).performClick();
        settle();
        assertEquals("举报成功", toast());
        assertEquals("7", stub.feedback().get(0).get("id"));

        // Neither an ordinary http link nor a callback link moves the page: the same detail URL is
        // still loaded afterwards.
        followLink(detail, "http://www.host.example/other.htm");
        followLink(detail, "appscheme://suishoupai?callback=api/report/praise.htm?id=7");
        settle();
        assertEquals("https://www.host.example/mobile/html/report.htm?token=" + token + "&id=7",
                loadedUrl(detail));
    }

    @Test
    public void qrHelpAndUpdateEntries() {
        loginAs(OWNER);
        MainActivity main = openTab(3);
        main.findViewById(R.id.linearLayoutQR).performClick();
        // The QR entry's intent carries the image URL under BUNDLE_VALUE_3. The intent is checked
        // on its own and then launched to show the QR page with the user's name.
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.neighborhood-service.example/img/qr/5001.png", args(qr).getString("BUNDLE_VALUE_3"));
        SimpleBackActivity qrPage = launch(SimpleBackActivity.class, qr);
        assertEquals("我的二维码", text(qrPage, R.id.title_text));
        assertEquals("张三", text(qrPage, R.id.textViewMyName));

        main.findViewById(R.id.linearLayoutHelp).performClick();
        SimpleBackActivity help = followStarted(main);
        // Help loads URLs.life_faq in its WebView. The update entry hands main to the update
        // agent, which is read back through lastAsked.
        assertEquals(URLs.life_faq, shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        main.findViewById(R.id.linearLayoutUpdate).performClick();
        assertSame(main, com.umeng.update.UmengUpdateAgent.lastAsked);
    }

    @Test
    public void verificationRaisesTheStatusStepByStep() {
        // A new COMMUNITY user sees the phone check and the name-and-address check but not the
        // owner-phone check. showPhone contains the fixed number.
        loginNew(COMMUNITY);
        MainActivity main = openTab(3);
        main.findViewById(R.id.textViewNotification).performClick();
        SimpleBackActivity auth = followStarted(main);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.checkPhoneLinearLayout).getVisibility());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.checkNameAndAddressLinearLayout).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.checkOwnerPhoneLinearLayout).getVisibility());
        assertTrue(text(auth, R.id.showPhone).contains("0571-88880101"));

        // Checks run in order, one toast at a time: missing phone, invalid phone, then code, real
        // name and building.
        auth.findViewById(R.id.buttonSend).performClick();
        assertEquals("请输入手机号码", toast());
        auth.findViewById(R.id.submitbutton).performClick();
        assertEquals("请输入有效的手机号码", toast());
        type(auth, R.id.login_phone, "13900000009");
        auth.findViewById(R.id.buttonSend).performClick();
        settle();
        Button send = (Button) auth.findViewById(R.id.buttonSend);
        // One second after the send, the button is still disabled and shows a countdown. The real
        // code is then taken from the stub.
        pass(1000);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        String code = stub.lastCode("13900000009");

        auth.findViewById(R.id.submitbutton).performClick();
        assertEquals("请输入有效的验证码", toast());
        type(auth, R.id.verifycode, code);
        auth.findViewById(R.id.submitbutton).performClick();
        assertEquals("请输入真实名字", toast());
        type(auth, R.id.realName, "王五");
        auth.findViewById(R.id.submitbutton).performClick();
        assertEquals("请选择楼栋", toast());
        // Clicking the unit picker before a building is chosen only repeats the building toast.
        auth.findViewById(R.id.unitNoLinearLayout).performClick();
        assertEquals("请选择楼栋", toast());

        // a room in 2幢, then 1幢 drops that unit and room before its own are picked
        String[] picks = {"2幢", "1单元", "301室", "1幢", "2单元", "201室"};
        // rows[k] is the list position clicked in picker k % 3, and shown[k % 3] displays the
        // pick. For example, k = 3 clicks row 0 of the building picker and expects 1幢.
        int[] rows = {1, 0, 0, 0, 1, 0};
        int[] pickers = {R.id.buildingNoLinearLayout, R.id.unitNoLinearLayout, R.id.roomNoLinearLayout};
        int[] shown = {R.id.buildingNo, R.id.unitNo, R.id.roomNo};
        for (int k = 0; k < 6; k++) {
            auth.findViewById(pickers[k % 3]).performClick();
            SimpleBackActivity picker = followStarted(auth);
            shadowOf((ListView) picker.findViewById(R.id.listview)).performItemClick(rows[k]);
            deliverResult(auth, picker);
            assertEquals(picks[k], text(auth, shown[k % 3]));
            // After the building changes at k = 3, unit and room are both empty, and submitting
            // asks for the unit first.
            if (k == 3) {
                assertEquals("", text(auth, R.id.unitNo) + text(auth, R.id.roomNo));
                auth.findViewById(R.id.submitbutton).performClick();
                assertEquals("请输入单元", toast());
            }
        }
        // offline, the building picker shows the buildings it saved, not the last list opened
        offline(() -> {
            auth.findViewById(R.id.buildingNoLinearLayout).performClick();
            ListView buildings = (ListView) followStarted(auth).findViewById(R.id.listview);
            assertEquals("1幢", text(buildings.getAdapter().getView(0, null, buildings), R.id.iv_coummunity_layout_name));
        });

        // Picks a code that always differs from the real one, so the server rejects it. The real
        // code then finishes the page with BUNDLE_VALUE_3 set to true.
        type(auth, R.id.verifycode, "000000".equals(code) ? "111111" : "000000");
        auth.findViewById(R.id.submitbutton).performClick();
        settle();
        assertEquals("验证码错误", toast());
        type(auth, R.id.verifycode, code);
        auth.findViewById(R.id.submitbutton).performClick();
        settle();
        assertTrue(auth.isFinishing());
        assertTrue(shadowOf(auth).getResultIntent().getBooleanExtra("BUNDLE_VALUE_3", false));
        // The saved user rises to status 2 with the picked address, and main shows icon_v2 once
        // the result is delivered.
        assertEquals(2, AppContext.getInstance().getSavedLoginUser().getStatus());
        assertEquals("1幢2单元201室", AppContext.getInstance().getSavedLoginUser().getAddress());
        deliverResult(main, auth);
        assertEquals(R.drawable.icon_v2, drawable(main, R.id.imageViewVIP));

        // the owner's phone of that room makes an owner
        Bundle owner = new Bundle();
        // BUNDLE_VALUE_2 of 3 opens the form with only the owner-phone check shown.
        owner.putInt("BUNDLE_VALUE_2", 3);
        SimpleBackActivity ownerAuth = launchPage(SimpleBackPage.AuthFragment, owner);
        assertEquals(View.GONE, ownerAuth.findViewById(R.id.checkPhoneLinearLayout).getVisibility());
        assertEquals(View.VISIBLE, ownerAuth.findViewById(R.id.checkOwnerPhoneLinearLayout).getVisibility());
        ownerAuth.findViewById(R.id.submitbutton).performClick();
        assertEquals("请输入业主手机号码", toast());
        type(ownerAuth, R.id.owner_phone, "13800000002");
        // A phone that does not match the room's owner gets the mismatch toast from the server
        // after settle.
        ownerAuth.findViewById(R.id.submitbutton).performClick();
        settle();
        assertEquals("户主手机号不匹配", toast());
        // User 5002 already has status 3, and the page opened with the same arguments finishes at
        // once.
        loginAs(5002);
        assertEquals(3, AppContext.getInstance().getLoginUser().getStatus());
        SimpleBackActivity done = launchPage(SimpleBackPage.AuthFragment, owner);
        assertTrue(done.isFinishing());
    }

    @Test
    public void modifyPhoneMatchesAHouseAndBindsIt() {
        // Phone 13800000001 matches two houses in the stub for this new user.
        loginNew(102);
        SimpleBackActivity modify = launchPage(SimpleBackPage.ModifyPhoneFragment, null);
        assertEquals("更换手机号", text(modify, R.id.title_text));
        modify.findViewById(R.id.next_button).performClick();
        assertEquals("请输入手机号码", toast());
        type(modify, R.id.phone, "13800000001");
        modify.findViewById(R.id.buttonSend).performClick();
        settle();
        type(modify, R.id.verifycode, stub.lastCode("13800000001"));
        modify.findViewById(R.id.next_button).performClick();
        settle();
        SimpleBackActivity houses = followStarted(modify);
        assertEquals("选择房屋", text(houses, R.id.title_text));
        ListView list = (ListView) houses.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("地址： 翠苑一区1幢1单元101室", text(first, R.id.textViewAddress));
        // Submitting with no row chosen gets a toast. After row 0 is picked, the OWNER house and
        // its community are saved to the login user.
        houses.findViewById(R.id.submitbutton).performClick();
        assertEquals("请选择房屋", toast());
        shadowOf(list).performItemClick(0);
        houses.findViewById(R.id.submitbutton).performClick();
        deliverResult(modify, houses);
        assertTrue(modify.isFinishing());
        assertEquals(OWNER, AppContext.getInstance().getSavedLoginUser().getCommunityUserId());
        assertEquals("翠苑一区", AppContext.getInstance().getSavedLoginUser().getCommunityName());

        // a new house in another community: picked through the community page
        loginNew(102);
        modify = launchPage(SimpleBackPage.ModifyPhoneFragment, null);
        type(modify, R.id.phone, "13900000009");
        modify.findViewById(R.id.buttonSend).performClick();
        settle();
        type(modify, R.id.verifycode, stub.lastCode("13900000009"));
        modify.findViewById(R.id.next_button).performClick();
        settle();
        houses = followStarted(modify);
        // textViewAddNew leads to the community page. Picking row 1 returns no house bean under
        // BUNDLE_VALUE_6, so the chosen community and the new phone are saved instead.
        houses.findViewById(R.id.textViewAddNew).performClick();
        SimpleBackActivity communities = followStarted(houses);
        shadowOf((ListView) communities.findViewById(R.id.listView)).performItemClick(1);
        deliverResult(houses, communities);
        assertNull(shadowOf(houses).getResultIntent().getExtras().getSerializable("BUNDLE_VALUE_6"));
        deliverResult(modify, houses);
        assertEquals("文鼎苑", AppContext.getInstance().getSavedLoginUser().getCommunityName());
        assertEquals("13900000009", AppContext.getInstance().getSavedLoginUser().getPhoneNo());
    }
}
