/*
 * Lists the pages that can be opened in a simple back screen. Each page pairs an int value, a
 * title string resource and the fragment class to create. getPageByValue maps a stored int back to
 * a page by scanning values() in declaration order. It returns null when no page matches, for
 * example 11, 12, 17 or 23 to 28, which are skipped in the numbering. Several pages share a title:
 * 20 and 21 use myselecthouse, 30 and 31 use helptitle, and 29 and 34 use abouttitle.
 */
package com.dravotor.property.customer.ui.fragment;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.ui.fragment.pager.CardCouponsViewPagerFragment;
import com.dravotor.property.customer.ui.fragment.pager.NotificationViewPagerFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewAboutFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewBillDetailFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewEnvFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewEventListFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewMyOrderFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewNewsDetailFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewOrderDetailFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewQuestionFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewReportDetailFragment;
import com.dravotor.property.customer.ui.fragment.web.WebViewReportListFragment;

public enum SimpleBackPage {

    /**
     * Arguments are the lookup value, the title string resource id and the fragment class to
     * instantiate.
     */
    ENV_WEB_FRAGMENT(1, R.string.envtitle, WebViewEnvFragment.class),
    REPAIR_LIST_WEB_FRAGMENT(2, R.string.baoxiutitle, WebViewEventListFragment.class),
    NEWS_DETAIL_WEB_FRAGMENT(3, R.string.newstitle, WebViewNewsDetailFragment.class),
    /**
     * Where a constant has the same name as a fragment class, ClassName.class still refers to the
     * type, not the constant.
     */
    QuestionGridFragment(4, R.string.questionTypetitle, QuestionGridFragment.class),
    ShopListFragment(5, R.string.shoptitle, ShopListFragment.class),
    LifePhoneListFragment(6, R.string.bianmingtitle, LifePhoneListFragment.class),
    ShopDetailFragment(7, R.string.shopdetailtitle, ShopDetailFragment.class),
    ModifyPhoneFragment(8, R.string.modifyphonetitle, ModifyPhoneFragment.class),
    PAY_FRAGMENT(9, R.string.paytitle, PayFragment.class),
    AuthCommunityLayoutFragment(10, R.string.authtitle, AuthCommunityLayoutFragment.class),
    QuesetionWebViewFragment(13, R.string.banzhengtitle, WebViewQuestionFragment.class),
    LifePhoneDetailFragment(14, R.string.lifetitle, LifePhoneDetailFragment.class),
    MyQrFragment(15, R.string.myqrtitle, MyQrFragment.class),
    NotificationViewPagerFragment(16, R.string.mynotifytitle, NotificationViewPagerFragment.class),
    BillListFragment(18, R.string.mybilllisttitle, BillListFragment.class),
    RateFragment(19, R.string.myratetitle, RateFragment.class),
    SelectHouseFragment(20, R.string.myselecthouse, SelectHouseFragment.class),
    /**
     * Shares its title resource with SelectHouseFragment even though it opens a bill detail web
     * page.
     */
    BillDetailWebViewFragment(21, R.string.myselecthouse, WebViewBillDetailFragment.class),
    WebViewOrderDetailFragment(22, R.string.myordertitle, WebViewOrderDetailFragment.class),
    WebViewReportListFragment(29, R.string.abouttitle, WebViewReportListFragment.class),
    HelpFragment(30, R.string.helptitle, HelpFragment.class),
    WebViewReportDetailFragment(31, R.string.helptitle, WebViewReportDetailFragment.class),
    OrderListFragment(32, R.string.myorder, OrderListFragment.class),
    OrderDetailFragment(33, R.string.myorder, OrderDetailFragment.class),
    WebViewAboutFragment(34, R.string.abouttitle, WebViewAboutFragment.class),
    WebViewMyOrderFragment(35, R.string.myorder, WebViewMyOrderFragment.class),
    AuthCommunityFragment(36, R.string.mylocation, AuthCommunityFragment.class),
    CityListFragment(37, R.string.mycity, CityListFragment.class),
    AuthFragment(38, R.string.authtitle, AuthFragment.class),
    CardCouponsListFragment(39, R.string.mycard, CardCouponsListFragment.class),
    CardCouponsViewPagerFragment(40, R.string.mycard, CardCouponsViewPagerFragment.class);


    /**
     * Linear search in declaration order: getPageByValue(7) returns ShopDetailFragment, and a
     * value used by no page returns null. If two pages ever shared a value, the earlier one would
     * win.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage fragment : values()) {
            if (fragment.getValue() == val)
                return fragment;
        }
        return null;
    }

    /**
     * Fragment class that the page creates when it is opened.
     */
    private Class<?> clz;

    /**
     * String resource id, not literal text.
     */
    private int title;

    /**
     * Number that identifies the page in getPageByValue.
     */
    private int value;

    private SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public Class<?> getClz() {
        return clz;
    }

    public int getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each constant exists once per process, so these setters change the page for every caller. A
     * changed value also changes what getPageByValue finds.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
