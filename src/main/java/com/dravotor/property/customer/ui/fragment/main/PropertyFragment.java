/*
 * Shows the property company's name, brief, logo and a row of service entries, and opens other
 * pages when an entry is tapped. The layout is inflated and bound once into rootView and then
 * reused, and initView routes every tappable view to onClick. After the view is created, the
 * company info is fetched through mHandler, drawn by fillUI and written to CacheManager under a
 * key for the user's community. CacheTask reads that entry back. Each resume resets the host's
 * title bar and asks for the bill list, whose handler shows imageViewBill only when some bill has
 * status 1.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.BillBean;
import com.dravotor.property.customer.bean.PropertyCompanyInfoBean;
import com.dravotor.property.customer.bean.result.BillBeanListResult;
import com.dravotor.property.customer.bean.result.PropertyCompanyInfoResult;
import com.dravotor.property.customer.cache.CacheManager;
import com.dravotor.property.customer.interfaces.OnTabReselectListener;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolImage;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.http.Header;

/**
 * Fields marked with Bind are filled by the generated ViewBinder when ButterKnife.bind runs in
 * onCreateView.
 */
public class PropertyFragment extends BaseFragment implements OnTabReselectListener, View.OnClickListener {

    @Bind(R.id.textViewPropertyName)
    TextView textViewPropertyName;

    @Bind(R.id.imageViewProperty)
    ImageView imageViewProperty;

    @Bind(R.id.textViewPropertyBrief)
    TextView textViewPropertyBrief;

    @Bind(R.id.textViewPhone)
    TextView textViewPhone;

    @Bind(R.id.textViewHuanjing)
    TextView textViewHuanjing;

    @Bind(R.id.textViewzhengfu)
    TextView textViewzhengfu;

    @Bind(R.id.textViewZixun)
    TextView textViewZixun;

    @Bind(R.id.linearLayoutJiaofei)
    RelativeLayout linearLayoutJiaofei;
    @Bind(R.id.imageViewBill)
    ImageView imageViewBill;
    @Bind(R.id.linearLayoutBaoxiu)
    RelativeLayout linearLayoutBaoxiu;
    @Bind(R.id.linearLayoutShenqing)
    RelativeLayout linearLayoutShenqing;
    @Bind(R.id.linearLayoutTousu)
    RelativeLayout linearLayoutTousu;

    /**
     * Kept across view recreations, so a later onCreateView returns the same inflated and bound
     * view tree instead of inflating again.
     */
    private View rootView;

    /**
     * Holds the most recent cache-read task, so readCacheData can cancel it before it starts
     * another.
     */
    private AsyncTask<String, Void, PropertyCompanyInfoBean> mCacheTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and wired only on the first call. Later calls skip straight
        // to reuse.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_property, container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        // A View can have only one parent, and adding an attached view to a new container throws,
        // so the cached view is detached from its old parent first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title bar and the bill marker are refreshed even when the
        // view itself is reused.
        onTabReselect();
        DravotorApi.billlist(mBillListHandler);
    }

    @Override
    public void onTabReselect() {
        // Assumes the host activity is a BaseActivity; the title is shown, and the back, scan and
        // right-hand controls are hidden with null listeners.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setTitleBarText(View.VISIBLE, "物业");
        baseActivity.setBackClickListener(View.GONE, null);
        baseActivity.setRelativeLayoutScanClickListener(View.GONE, null);
        baseActivity.setRightClickListener(View.GONE, "", 0, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing true makes requestData go straight to the network; the cache is read only on a
        // call with false.
        requestData(true);
    }

    @Override
    public void initView(View view) {
        linearLayoutBaoxiu.setOnClickListener(this);
        linearLayoutShenqing.setOnClickListener(this);
        linearLayoutTousu.setOnClickListener(this);
        linearLayoutJiaofei.setOnClickListener(this);
        textViewZixun.setOnClickListener(this);
        textViewzhengfu.setOnClickListener(this);
        textViewHuanjing.setOnClickListener(this);
        textViewPhone.setOnClickListener(this);
        // Starts with the bill marker hidden and empty texts until the bill list and the company
        // info arrive.
        imageViewBill.setVisibility(View.GONE);
        textViewPropertyBrief.setText("");
        textViewPropertyName.setText("");
    }

    @Override
    public void onClick(View v) {
        // The logged-in user's status gates some entries: 2 or more for Baoxiu and Shenqing, 3 or
        // more for Jiaofei.
        int status = AppContext.getInstance().getLoginUser().getStatus();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.linearLayoutBaoxiu:
                // For example, a user with status 1 tapping here gets showAuthDialog(2) instead of
                // the list. A user with status 2 opens the list.
                if (status >= 2) {
                    bundle.putInt("BUNDLE_VALUE_5", 1);//报修
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REPAIR_LIST_WEB_FRAGMENT, bundle);
                } else {
                    showAuthDialog(2);
                }
                break;
            case R.id.linearLayoutShenqing:
                if (status >= 2) {
                    // Same page as Baoxiu; only this bundle value, 2 against 1, tells the two
                    // entries apart.
                    bundle.putInt("BUNDLE_VALUE_5", 2);//申请
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REPAIR_LIST_WEB_FRAGMENT, bundle);
                } else {
                    showAuthDialog(2);
                }
                break;
            case R.id.linearLayoutTousu:
                UIHelper.ToastMessage(getActivity(), "暂未开放，尽情期待");
                break;
            case R.id.linearLayoutJiaofei:
                // A user with status 2 passes the Baoxiu check but fails here and is asked for
                // level 3.
                if (status >= 3) {
                    bundle.putInt("BUNDLE_VALUE_5", 2);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.BillListFragment, bundle);
                } else {
                    showAuthDialog(3);
                }
                break;
            case R.id.textViewZixun:
                bundle.putInt("BUNDLE_VALUE_5", 1);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.QuestionGridFragment, bundle);
                break;
            case R.id.textViewzhengfu:
                // Opens the same grid page as textViewZixun, with 2 in place of 1.
                bundle.putInt("BUNDLE_VALUE_5", 2);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.QuestionGridFragment, bundle);
                break;
            case R.id.textViewHuanjing:
                bundle.putInt("BUNDLE_VALUE_5", 1);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENV_WEB_FRAGMENT, bundle);
                break;
            case R.id.textViewPhone:
                bundle.putInt("BUNDLE_VALUE_5", 1);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LifePhoneListFragment, bundle);
                break;
        }
    }

    /**
     * Cancelling first means at most one cache read is pending, and a slower earlier read cannot
     * overwrite the UI after a newer one starts.
     */
    private void readCacheData(String key) {
        cancelReadCacheTask();
        mCacheTask = new CacheTask(getActivity()).execute(key);
    }

    private void requestData(boolean isRefresh) {
        String key = getCacheKey();
        // With isRefresh true the network is always used. With false, the network is used only
        // when online and no cache entry exists; otherwise the cache is read, including offline
        // with no entry, where CacheTask gets null and leaves the UI as it is.
        if (isRefresh || (ToolDevice.hasInternet() && !CacheManager.isExistDataCache(getActivity(), key))) {
            sendRequestData();
        } else {
            readCacheData(key);
        }
    }

    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            // cancel(true) may interrupt the background read. A cancelled AsyncTask does not get
            // onPostExecute, so fillUI is not called for it.
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    private void fillUI(PropertyCompanyInfoBean propertyCompanyInfo) {
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon_jianjie);
        ImageSpan imgSpan = new ImageSpan(b);
        SpannableString spanString = new SpannableString("icon");
        spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewPropertyBrief.setText(propertyCompanyInfo.getDescription());

        textViewPropertyName.setText(propertyCompanyInfo.getName());
        // The prefix and logo path are joined directly, with no separator added between them.
        String imageUrl = propertyCompanyInfo.getUrlPrefix() + propertyCompanyInfo.getLogoUrl();
        // The image loads asynchronously into imageViewProperty, with the empty_photo drawable id
        // passed to ToolImage when it builds the display options.
        ImageLoader.getInstance().displayImage(imageUrl, imageViewProperty, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.empty_photo));
    }

    private String getCacheKey() {
        // One entry per community: a user in community 7 gets the key
        // PropertyCompanyInfo_communityId_7, so switching community never reads another
        // community's info.
        return "PropertyCompanyInfo_communityId_" + AppContext.getInstance().getLoginUser().getCommunityId();
    }

    /**
     * Receives the company-info response started by sendRequestData.
     */
    private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            PropertyCompanyInfoResult res;
            try {
                // The raw body is parsed as JSON. A null result is routed to onFailure, the same
                // as a response that is not OK.
                res = ToolJson.toBean(PropertyCompanyInfoResult.class, new ByteArrayInputStream(responseBody));
                if (res == null) {
                    onFailure(statusCode, headers, responseBody, new Throwable());
                    return;
                }
                if (res.OK()) {
                    // The UI is filled first, and the same data is then saved in the background
                    // under the key that requestData checks, so a later cache read shows it.
                    fillUI(res.getData());
                    new SaveCacheTask(getActivity(), res.getData(), getCacheKey()).execute();
                } else if (res.TokenInvalid()) {
                    UIHelper.ToastMessage(getActivity(), "账号异地登录,需要重新登录");
                    AppContext.getInstance().Logout();
                    UIHelper.showSimpleBackForResult(getActivity(), 1015, SimpleBackPage.AuthCommunityFragment);
                    getActivity().finish();
                } else {
                    onFailure(statusCode, headers, responseBody, new Throwable());
                }
            } catch (Exception e) {
                // Any exception while parsing or updating the UI is passed to onFailure instead of
                // escaping the callback.
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };

    private void sendRequestData() {
        DravotorApi.getPropertyCompanyInfo(mHandler);
    }

    /**
     * The required level goes in BUNDLE_VALUE_2, and the auth page is opened for a result with
     * request code 1005.
     */
    public void showAuthDialog(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_VALUE_2", status);
        UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);//认证业主
    }

    /**
     * Reads the cached entry off the UI thread; onPostExecute then runs on the UI thread, where
     * fillUI may touch views.
     */
    private class CacheTask extends AsyncTask<String, Void, PropertyCompanyInfoBean> {
        /**
         * Holds the context weakly, so a pending task does not by itself keep the activity
         * reachable.
         */
        private final WeakReference<Context> mContext;

        private CacheTask(Context context) {
            mContext = new WeakReference<Context>(context);
        }

        @Override
        protected PropertyCompanyInfoBean doInBackground(String... params) {
            Serializable seri = CacheManager.readObject(mContext.get(), params[0]);
            if (seri == null) {
                return null;
            } else {
                // The cast relies on SaveCacheTask having stored a PropertyCompanyInfoBean under
                // this key.
                return (PropertyCompanyInfoBean) seri;
            }
        }

        @Override
        protected void onPostExecute(PropertyCompanyInfoBean propertyCompanyInfoBean) {
            super.onPostExecute(propertyCompanyInfoBean);
            if (propertyCompanyInfoBean != null) {
                fillUI(propertyCompanyInfoBean);
            }
        }
    }

    /**
     * Writes the given object to CacheManager under key on a background thread. Nothing is
     * delivered back to the UI.
     */
    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> mContext;
        private final Serializable seri;
        private final String key;

        private SaveCacheTask(Context context, Serializable seri, String key) {
            mContext = new WeakReference<Context>(context);
            this.seri = seri;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            CacheManager.saveObject(mContext.get(), seri, key);
            return null;
        }
    }

    /**
     * Receives the bill-list response requested on every resume, and only toggles the bill marker.
     */
    private final AsyncHttpResponseHandler mBillListHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            BillBeanListResult res;
            try {
                res = ToolJson.toBean(BillBeanListResult.class, new ByteArrayInputStream(responseBody));
                if (res == null) {
                    onFailure(statusCode, headers, responseBody, new Throwable());
                    return;
                }
                if (res.OK()) {
                    List<BillBean> billBeanList = res.getList();
                    boolean billStatusHave = false;
                    // Stops at the first bill with status 1. For example, statuses 0, 1, 0 stop at
                    // the second bill and show the marker. An empty list leaves the flag false and
                    // hides it.
                    for (BillBean billBean : billBeanList) {
                        if (billBean.getBillStatus() == 1) {
                            billStatusHave = true;
                            break;
                        }
                    }
                    if (billStatusHave) {
                        imageViewBill.setVisibility(View.VISIBLE);
                    } else {
                        imageViewBill.setVisibility(View.GONE);
                    }
                } else if (res.TokenInvalid()) {
                    UIHelper.ToastMessage(getActivity(), "账号异地登录,需要重新登录");
                    AppContext.getInstance().Logout();
                    UIHelper.showSimpleBackForResult(getActivity(), 1015, SimpleBackPage.AuthCommunityFragment);
                    getActivity().finish();
                } else {
                    onFailure(statusCode, headers, responseBody, new Throwable());
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };
}
