/*
 * Drives the Services tab under Robolectric against the stub server: the shop grid and list, shop
 * detail pricing, ordering, the pay page with Alipay, WeChat or payment on delivery, coupons, and
 * the order detail page. Two helpers hold the common path: shopDetail opens a shop from tab 2's
 * grid, and orderAndOpenPay submits an order from that shop and opens the pay page, so most tests
 * start from a placed, unpaid order. The payment and share SDK classes expose what the app last
 * handed them (PayTask.getLastOrder, WXAPIFactory.SENT, OnekeyShare.getLastShown), and the tests
 * read that back to check what left the app.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.dravotor.property.customer.bean.PayBean;
import com.dravotor.property.customer.bean.ShopBriefBean;
import com.dravotor.property.customer.ui.CaptureActivity;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.widget.MultipleTextViewGroup;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

/** Jobs J28-J50: the Services tab, shops, orders, payment and coupons. */
public class ServicesTest extends AppTest {

    /** Opens a shop of the Services grid (31 cleaning, 32 massage), as a tap there does. */
    private SimpleBackActivity shopDetail(int shopId) {
        // The grid position is the shop id minus 31, so 31 taps position 0 and 32 taps position 1.
        MainActivity main = openTab(2);
        GridView grid = (GridView) main.findViewById(R.id.gridView_shop_type);
        shadowOf(grid).performItemClick(shopId - 31);
        return followStarted(main);
    }

    /** Orders the first goods of the cleaning shop and opens the pay page it leads to. */
    private SimpleBackActivity orderAndOpenPay(SimpleBackActivity detail) {
        // The order is placed at whatever quantity and goods the detail page shows, and the stub's
        // answer must have arrived before the started pay page can be followed.
        detail.findViewById(R.id.buttonSubmit).performClick();
        settle();
        assertEquals("下单成功", toast());
        return followStarted(detail);
    }

    @Test
    public void servicesTabListsShopsAndRoutesByOrderState() {
        loginAs(OWNER);
        MainActivity main = openTab(2);
        assertEquals("上门", text(main, R.id.title_text));
        GridView grid = (GridView) main.findViewById(R.id.gridView_shop_type);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Two shops; with no open order, the row shows the shop's address.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("翠苑一区会所", text(grid.getAdapter().getView(0, null, grid), R.id.textViewAddress));
        shadowOf(grid).performItemClick(0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.ShopDetailFragment.getValue(), page(detail));

        // an order paid on delivery is being dispatched: the shop opens its order page
        SimpleBackActivity pay = orderAndOpenPay(shopDetail(31));
        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
        main = openTab(2);
        grid = (GridView) main.findViewById(R.id.gridView_shop_type);
        // Once an order exists, the row shows the order's state in place of the address, and a tap
        // opens the order page instead of the shop.
        assertEquals("派单中...", text(grid.getAdapter().getView(0, null, grid), R.id.textViewAddress));
        shadowOf(grid).performItemClick(0);
        assertEquals(SimpleBackPage.WebViewOrderDetailFragment.getValue(), page(shadowOf(main).getNextStartedActivity()));

        // a refused order opens the shop again for a new one; one on its way opens its order page
        loginAs(5002);
        main = openTab(2);
        grid = (GridView) main.findViewById(R.id.gridView_shop_type);
        assertEquals("无法接单...", text(grid.getAdapter().getView(0, null, grid), R.id.textViewAddress));
        assertEquals("配送中...", text(grid.getAdapter().getView(1, null, grid), R.id.textViewAddress));
        shadowOf(grid).performItemClick(0);
        // A refused order restarts the shop for a new order through startActivityForResult with
        // request code 1007, while the order on its way opens its order page.
        assertEquals(1007, shadowOf(main).getNextStartedActivityForResult().requestCode);
        shadowOf(grid).performItemClick(1);
        assertEquals(SimpleBackPage.WebViewOrderDetailFragment.getValue(), page(shadowOf(main).getNextStartedActivity()));

        loginNew(201);
        main = openTab(2);
        // Community 201 has no shops, so the empty layout replaces the grid.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutWudianpu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gridView_shop_type).getVisibility());
    }

    @Test
    public void shopListPageShowsShopsWithCallButtons() {
        loginAs(OWNER);
        SimpleBackActivity shops = launchPage(SimpleBackPage.ShopListFragment, null);
        ListView list = (ListView) shops.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("上门按摩", text(row, R.id.textViewName));
        row.findViewById(R.id.imageButtonCall).performClick();
        // The call button dials the shop's own number; a tap on the row opens the shop detail.
        assertEquals("tel:0571-82220032", shadowOf(shops).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(1);
        assertEquals(SimpleBackPage.ShopDetailFragment.getValue(), page(shadowOf(shops).getNextStartedActivity()));
    }

    @Test
    public void shopDetailPricesGoodsByQuantityAndStock() {
        loginAs(OWNER);
        SimpleBackActivity detail = shopDetail(31);
        assertEquals("阿姨家政", text(detail, R.id.textViewName));
        assertEquals("21", text(detail, R.id.textViewLiuLanShu));
        // The total shows 35.0 for quantity 1 while the real-price field shows 40.0, so the two
        // fields are not the same value.
        assertEquals("¥35.0", text(detail, R.id.textViewTotalMoney));
        assertEquals("¥40.0", text(detail, R.id.textViewTotalRealMoney));
        assertEquals("1", text(detail, R.id.textViewNumber));

        // Quantity never drops below 1 by this button; the tap only toasts.
        detail.findViewById(R.id.imageViewReduce).performClick();
        assertEquals("下单数量不能小于一个", toast());
        detail.findViewById(R.id.imageViewAdd).performClick();
        // The new total comes with the server's answer, so settle() is needed before reading it: 2
        // × 35.0 gives 70.0.
        settle();
        assertEquals("¥70.0", text(detail, R.id.textViewTotalMoney));
        assertEquals("2", text(detail, R.id.textViewNumber));

        MultipleTextViewGroup chips = (MultipleTextViewGroup) detail.findViewById(R.id.multipleTextViewGroup1);
        // Choosing another goods resets the quantity to 1 and shows its price, 80.0.
        chips.getChildAt(1).performClick();
        settle();
        assertEquals("擦窗", text(detail, R.id.textViewNameImage));
        assertEquals("¥80.0", text(detail, R.id.textViewTotalMoney));
        // Two adds take the quantity from 1 to 3; the next add is refused because the stock is 3,
        // and the count stays at 3.
        for (int k = 0; k < 2; k++) {
            detail.findViewById(R.id.imageViewAdd).performClick();
            settle();
        }
        detail.findViewById(R.id.imageViewAdd).performClick();
        assertEquals("下单数量不能大于库存", toast());
        assertEquals("3", text(detail, R.id.textViewNumber));

        chips.getChildAt(2).performClick();
        settle();
        // The third goods has no stock, so total and quantity drop to 0 and submit is disabled
        // with the stocking message.
        assertEquals("¥0.0", text(detail, R.id.textViewTotalMoney));
        assertEquals("0", text(detail, R.id.textViewNumber));
        TextView submit = (TextView) detail.findViewById(R.id.buttonSubmit);
        assertEquals("商家正在备货", submit.getText().toString());
        assertFalse(submit.isEnabled());
        chips.getChildAt(0).performClick();
        // Going back to goods 0 restores the submit label without waiting for the server.
        assertEquals("立即下单", submit.getText().toString());

        SimpleBackActivity massage = shopDetail(32);
        // The massage shop sells without a quantity, so the quantity row and its add button are
        // hidden.
        assertEquals(View.GONE, massage.findViewById(R.id.goodnumberLinearLayout).getVisibility());
        assertFalse(massage.findViewById(R.id.imageViewAdd).isShown());

        // a phone that writes decimal commas reads the prices all the same
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        assertEquals("¥35.0", text(shopDetail(31), R.id.textViewTotalMoney));

        // a shop whose first goods is sold out opens at none of it
        loginNew(102);
        // In community 102 the first goods is sold out, so the page opens at quantity 0 with
        // submit disabled.
        SimpleBackActivity laundry = shopDetail(31);
        assertEquals("衬衫干洗", text(laundry, R.id.textViewNameImage));
        assertEquals("0", text(laundry, R.id.textViewNumber));
        assertFalse(laundry.findViewById(R.id.buttonSubmit).isEnabled());
    }

    @Test
    public void orderingNeedsAnAddressAndOpensThePayPage() {
        loginNew(COMMUNITY);
        SimpleBackActivity detail = shopDetail(31);
        detail.findViewById(R.id.buttonSubmit).performClick();
        // Ordering without a verified home raises prompt 2 instead of placing an order.
        assertAsksAuth(detail, 2);

        loginAs(OWNER);
        detail = shopDetail(31);
        // a submit before the new quantity's price has come orders nothing at the old price
        detail.findViewById(R.id.imageViewAdd).performClick();
        // The tap comes before the price for quantity 2 has arrived, and no order reaches the
        // stub.
        detail.findViewById(R.id.buttonSubmit).performClick();
        settle();
        assertTrue(stub.orders(OWNER).isEmpty());
        detail.findViewById(R.id.imageViewReduce).performClick();
        // Back at quantity 1 and settled, the submit places an order for 35.0.
        settle();
        detail.findViewById(R.id.buttonSubmit).performClick();
        settle();
        // peek keeps the intent queued for followStarted(detail) below.
        Intent payIntent = shadowOf(detail).peekNextStartedActivity();
        PayBean bean = (PayBean) args(payIntent).getSerializable("BUNDLE_VALUE_6");
        Map<String, Object> order = stub.orders(OWNER).get(0);
        // Shop orders carry event type 1 and the stub's own orderId and tid, where bills carry
        // type 0 and tid "-1".
        assertEquals(1, bean.getEventType());
        assertEquals(((Number) order.get("orderId")).longValue(), bean.getOrderId());
        assertEquals(order.get("tid"), bean.getTid());
        assertEquals(35.0, bean.getPaymoney(), 0.001);
        assertEquals("日常保洁", bean.getPayName());

        SimpleBackActivity pay = followStarted(detail);
        assertEquals("1幢1单元101室", text(pay, R.id.textViewAddress));
        assertEquals("张三", text(pay, R.id.textViewContact));
        // Money on the pay page uses the full-width ￥, while the shop and order pages use ¥.
        assertEquals("￥35.0", text(pay, R.id.textViewTotalMoney));
        assertEquals("￥0", text(pay, R.id.textViewFreight));
        assertEquals("翠苑物业服务有限公司", text(pay, R.id.textViewHuMing));
        assertEquals("工商银行杭州翠苑支行", text(pay, R.id.textViewKaihuhang));
        // One coupon is usable for this order.
        assertEquals("1个可用", text(pay, R.id.textViewHongBaoCounter));

        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        assertEquals("货到付款不支持红包", text(pay, R.id.textViewHongBaoDesc));
        // On delivery, coupons are off: the description says so and a tap on the coupon row only
        // toasts.
        pay.findViewById(R.id.hongbaoLinearLayout).performClick();
        assertEquals("货到付款不支持红包", toast());
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
        assertEquals("提交成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // A delivery payment sets the order's flowStatus to 2 and closes the pay page with
        // RESULT_OK.
        assertEquals(2, ((Number) stub.orders(OWNER).get(0).get("flowStatus")).intValue());

        SimpleBackActivity orderPage = followStarted(pay);
        assertEquals("¥35.0", text(orderPage, R.id.textViewMoney));
        assertEquals("日常保洁", text(orderPage, R.id.textViewName));
        assertTrue(loadedUrl(orderPage)
                .startsWith("https://app.example/mobile/html/order.htm?token="));

        // The pay page's result makes the detail page finish and hand its shop id, 31, back under
        // BUNDLE_VALUE_2.
        deliverResult(detail, pay);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(31, shadowOf(detail).getResultIntent().getExtras().get("BUNDLE_VALUE_2"));
    }

    @Test
    public void shopVotesErrorsAndCallNeedAVerifiedPhone() {
        loginNew(COMMUNITY);
        SimpleBackActivity detail = shopDetail(31);
        detail.findViewById(R.id.textViewGood).performClick();
        // A fresh account may call the shop but not vote; the vote raises prompt 1.
        assertAsksAuth(detail, 1);
        detail.findViewById(R.id.imageButtonCall).performClick();
        assertEquals("tel:0571-82220031", shadowOf(detail).getNextStartedActivity().getDataString());

        loginAs(OWNER);
        detail = shopDetail(31);
        detail.findViewById(R.id.textViewGood).performClick();
        settle();
        assertEquals("评价成功", toast());
        // The good count becomes 10 after the vote, as answered by the server.
        assertEquals("10", text(detail, R.id.textViewGood));
        detail.findViewById(R.id.textViewError).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.modify_error_info)).setText("地址已搬迁");
        dialog.findViewById(R.id.button_submit).performClick();
        settle();
        assertEquals("纠错成功", toast());
        // Shop corrections are stored with kind "shop", which keeps them apart from life-phone
        // ones.
        assertEquals("shop", stub.feedback().get(0).get("kind"));
    }

    @Test
    public void alipayOrderIsSignedWithTheServersKeyAndAnswersUnpaid() throws Exception {
        loginAs(OWNER);
        SimpleBackActivity pay = orderAndOpenPay(shopDetail(31));
        // Without a preset result status the Alipay call fails: a failure toast, and the page
        // stays.
        pay.findViewById(R.id.buttonPay).performClick();
        // waitUntil polls until the toast appears, rather than a single settle().
        waitUntil(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());

        String payInfo = PayTask.getLastOrder();
        // Everything before &sign=" is the order string the signature covers.
        String orderInfo = payInfo.substring(0, payInfo.indexOf("&sign=\""));
        assertTrue(orderInfo.contains("out_trade_no=\"" + stub.orders(OWNER).get(0).get("tid") + "\""));
        // The fee is written with two decimals, so 35.0 becomes "35.00".
        assertTrue(orderInfo.contains("total_fee=\"35.00\""));
        // The offset 7 skips the seven characters of &sign=", and the value ends where "&sign_type
        // begins; it is URL-decoded and then Base64-decoded.
        String sign = URLDecoder.decode(payInfo.substring(payInfo.indexOf("&sign=\"") + 7, payInfo.indexOf("\"&sign_type")), "UTF-8");
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(stub.alipayPublicKey()))));
        verifier.update(orderInfo.getBytes("UTF-8"));
        // Verification with the stub's public key shows the order was signed with the private key
        // the stub pairs with it.
        assertTrue(verifier.verify(Base64.getDecoder().decode(sign)));

        // With status "9000" the next payment succeeds: the page finishes with RESULT_OK and a
        // success toast.
        PayTask.setNextResultStatus("9000");
        pay.findViewById(R.id.buttonPay).performClick();
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void wechatPayHandsThePrepaidOrderToWechat() {
        loginAs(OWNER);
        SimpleBackActivity pay = orderAndOpenPay(shopDetail(31));
        // Clearing SENT makes index 0 the request of this payment.
        WXAPIFactory.SENT.clear();
        pay.findViewById(R.id.cbCheckBoxWeixin).performClick();
        // The payment choices exclude each other: checking WeChat unchecks Alipay.
        assertFalse(((CheckBox) pay.findViewById(R.id.cbAlipayCheckBox)).isChecked());
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
        assertEquals("提交成功", toast());
        PayReq req = (PayReq) WXAPIFactory.SENT.get(0);
        // The prepay id comes from the stub's answer; package value and app id are passed as fixed
        // values.
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("wx0000000000000001", req.appId);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void chosenCouponLowersWhatIsPaid() {
        loginAs(OWNER);
        SimpleBackActivity pay = orderAndOpenPay(shopDetail(31));
        pay.findViewById(R.id.hongbaoLinearLayout).performClick();
        SimpleBackActivity coupons = followStarted(pay);
        assertEquals("可用红包", text(coupons, R.id.title_text));
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        // Picking the only coupon returns it to the pay page as an activity result.
        shadowOf(list).performItemClick(0);
        deliverResult(pay, coupons);
        // The 5.0 coupon lowers 35.0 to 30.0, shown both as the rest to pay and as the real
        // payment.
        assertEquals("-￥5.0", text(pay, R.id.textViewHongBaoDesc));
        assertEquals("￥5.0", text(pay, R.id.textViewOrderHongbao));
        assertEquals("￥30.0", text(pay, R.id.textViewRestPay));
        assertEquals("￥30.0", text(pay, R.id.textViewRealPayMoney));

        // paying on delivery drops the coupon
        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        // Back at the full 35.0.
        assertEquals("￥35.0", text(pay, R.id.textViewRealPayMoney));
    }

    @Test
    public void couponsListExchangesCodesTypedOrScanned() {
        loginAs(OWNER);
        SimpleBackActivity coupons = launchPage(SimpleBackPage.CardCouponsListFragment, null);
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("上门服务红包", text(first, R.id.textViewName));
        assertEquals("● 上门服务订单可用", text(first, R.id.textViewDesc));

        coupons.findViewById(R.id.textViewExchange).performClick();
        // An empty code is refused with a toast before any request, since no settle() is needed.
        assertEquals("输入有效的兑换码", toast());
        EditText code = (EditText) coupons.findViewById(R.id.editTextCode);
        code.setText("NOPE");
        coupons.findViewById(R.id.textViewExchange).performClick();
        settle();
        // An unknown code is refused by the server; a valid one adds a coupon, taking the list
        // from 3 rows to 4.
        assertEquals("兑换码无效", toast());
        code.setText("HB2026");
        coupons.findViewById(R.id.textViewExchange).performClick();
        settle();
        assertEquals("兑换成功", toast());
        assertEquals(4, list.getAdapter().getCount());

        // The next scan's text is set before the scan page starts, and its result fills the code
        // field without exchanging it.
        CaptureActivity.setNextScan("WUYE10");
        coupons.findViewById(R.id.imageViewQr).performClick();
        CaptureActivity capture = followStarted(coupons);
        deliverResult(coupons, capture);
        assertEquals("WUYE10", code.getText().toString());

        loginNew(COMMUNITY);
        coupons = launchPage(SimpleBackPage.CardCouponsListFragment, null);
        // A fresh account has no coupons, so the error layout's text takes the list's place.
        assertEquals("这里还没有红包", text(coupons, R.id.tv_error_layout));
    }

    @Test
    public void couponsPagerHasUsableAndOverdueTabsAndHandsScansOn() {
        loginAs(OWNER);
        SimpleBackActivity pager = launchPage(SimpleBackPage.CardCouponsViewPagerFragment, null);
        ViewGroup strip = (ViewGroup) pager.findViewById(R.id.pager_tabstrip);
        assertEquals("可用红包", text(strip.getChildAt(0), R.id.tab_title));
        assertEquals("过期红包", text(strip.getChildAt(1), R.id.tab_title));
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
        View usable = viewPager.getChildAt(0);
        View overdue = viewPager.getChildAt(1);
        assertEquals(View.VISIBLE, usable.findViewById(R.id.exchangeLinearLayout).getVisibility());
        // Only the usable tab offers code exchange; the overdue tab hides it and lists one coupon.
        assertEquals(View.GONE, overdue.findViewById(R.id.exchangeLinearLayout).getVisibility());
        assertEquals(1, ((ListView) overdue.findViewById(R.id.listview)).getAdapter().getCount());

        CaptureActivity.setNextScan("HB2026");
        usable.findViewById(R.id.imageViewQr).performClick();
        CaptureActivity capture = followStarted(pager);
        // The scan result is delivered to the pager activity and still reaches the usable page's
        // code field.
        deliverResult(pager, capture);
        assertEquals("HB2026", ((EditText) usable.findViewById(R.id.editTextCode)).getText().toString());
    }

    @Test
    public void orderPageAddsTimeAndSharesARedPacket() {
        loginAs(OWNER);
        // The massage shop's order is the parent for the extra time added further down.
        SimpleBackActivity pay = orderAndOpenPay(shopDetail(32));
        // an unpaid order can't be shared: no red packet
        ShopBriefBean unpaid = new ShopBriefBean();
        unpaid.setOrderId(((Number) stub.orders(OWNER).get(0).get("orderId")).longValue());
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_VALUE_6", unpaid);
        SimpleBackActivity unpaidPage = launchPage(SimpleBackPage.WebViewOrderDetailFragment, args);
        pass(200);
        // While the order is unpaid, the red packet stays hidden.
        assertFalse(unpaidPage.findViewById(R.id.imageViewHongbao).isShown());

        // Paying on delivery takes the order out of the unpaid state, so its order page shows the
        // red packet.
        pay.findViewById(R.id.cbOffLineCheckBox).performClick();
        pay.findViewById(R.id.buttonPay).performClick();
        settle();
        SimpleBackActivity orderPage = followStarted(pay);
        pass(200);
        View hongbao = orderPage.findViewById(R.id.imageViewHongbao);
        assertTrue(hongbao.isShown());
        // the strip at the bottom, the red packet just above it, the name and money uncovered
        View strip = assertAtPageBottom(orderPage, R.id.linearLayoutTaskAction);
        assertTrue(hongbao.getHeight() > 0);
        assertEquals(strip.getTop(), hongbao.getBottom());
        View desc = orderPage.findViewById(R.id.orderdescLinearLayout);
        assertTrue(desc.getHeight() > 0 && desc.getBottom() <= hongbao.getTop());
        hongbao.performClick();
        // A tap on the red packet opens sharing with this title, an image path and the site name.
        assertEquals("邻居送你一个红包", OnekeyShare.getLastShown().getParams().get("title"));
        assertNotNull(OnekeyShare.getLastShown().getParams().get("imagePath"));
        assertEquals("邻聚圈", OnekeyShare.getLastShown().getParams().get("site"));

        // The continue link fetches the goods that can be added as extra time and shows them in a
        // popup, two here.
        followLink(orderPage, "appscheme://order/continue");
        settle();
        assertEquals("获取成功", toast());
        PopupWindow popup = shadowOf(AppContext.getInstance()).getLatestPopupWindow();
        MultipleTextViewGroup goods = (MultipleTextViewGroup) popup.getContentView().findViewById(R.id.multipleTextViewGroup1);
        assertEquals(2, goods.getChildCount());
        goods.getChildAt(1).performClick();
        settle();
        assertEquals("加钟成功", toast());
        Map<String, Object> addOn = stub.orders(OWNER).get(1);
        // The add-on order points at the first order through parentId; the stub stores it as a
        // number, hence intValue().
        assertEquals(stub.orders(OWNER).get(0).get("orderId"), ((Number) addOn.get("parentId")).intValue());
        // The second goods costs 78.0, and the add-on is then paid on a new pay page named for
        // added time while the order page finishes.
        assertEquals(78.0, ((Number) addOn.get("payment")).doubleValue(), 0.001);
        Intent next = shadowOf(orderPage).getNextStartedActivity();
        assertEquals(SimpleBackPage.PAY_FRAGMENT.getValue(), page(next));
        assertEquals("加钟", ((PayBean) args(next).getSerializable("BUNDLE_VALUE_6")).getPayName());
        assertTrue(orderPage.isFinishing());

        // a phone that writes decimal commas reads the order's money all the same
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        // The reopened order page shows 98.0 with a dot, even under the German locale.
        assertEquals("¥98.0", text(launchPage(SimpleBackPage.WebViewOrderDetailFragment, args), R.id.textViewMoney));
    }
}
