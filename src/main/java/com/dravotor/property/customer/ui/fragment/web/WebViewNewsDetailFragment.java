/*
 * Shows the detail page for one item of type 1, 2 or 3, taken from the fragment arguments. It
 * fetches the item's status from the server, sets the title bar and action buttons from that
 * status, and then loads the web content. onCreate reads the item and its list position, and
 * onViewCreated calls requestDetailData. The detail handler picks the result class by
 * bean.getType(), stores webURL and calls the matching fill method, and each fill method ends with
 * requestWebData(true). Alongside, initView downloads the logo on a background thread into
 * shareImagePath and schedules initOnekeyShare through INIT_SDK. A successful like sets
 * needUpdateList, which gotoBack reports to the caller as RESULT_OK together with index.
 */
package com.dravotor.property.customer.ui.fragment.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.ActivityStatusBean;
import com.dravotor.property.customer.bean.NewsBriefBean;
import com.dravotor.property.customer.bean.NewsStatusBean;
import com.dravotor.property.customer.bean.NotificationStatusBean;
import com.dravotor.property.customer.bean.result.ActivityStatusResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.bean.result.NewsStatusResult;
import com.dravotor.property.customer.bean.result.NotificationStatusResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.mob.tools.utils.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.Header;

/**
 * Implements Handler.Callback so that UIHandler can deliver the delayed INIT_SDK message to
 * handleMessage on this fragment.
 */
public class WebViewNewsDetailFragment extends BaseWebViewFragment implements Handler.Callback {

    /**
     * Message id scheduled in initView and matched in handleMessage; no other message id is
     * handled.
     */
    private static final int INIT_SDK = 1;
    /**
     * Item read from the arguments under "BUNDLE_VALUE_6"; when it is null, initView finishes the
     * activity and no detail request is made.
     */
    NewsBriefBean bean;
    /**
     * List position read under "BUNDLE_VALUE_4"; gotoBack returns it unchanged under the same key.
     */
    int index;
    /**
     * Set to true only by a successful like in mCommentsHandler; gotoBack turns it into RESULT_OK,
     * otherwise RESULT_CANCELED.
     */
    boolean needUpdateList = false;
    /**
     * Local file of the downloaded logo, used by initOnekeyShare; null until a download succeeds,
     * and reset to null if compressImage throws.
     */
    private String shareImagePath;
    /**
     * Replaced by a fresh instance on every initOnekeyShare call, so only the most recent
     * configuration is shown.
     */
    private OnekeyShare oks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, bean stays null and index stays 0.
        if (bundle != null) {
            bean = (NewsBriefBean) bundle.getSerializable("BUNDLE_VALUE_6");
            this.index = bundle.getInt("BUNDLE_VALUE_4");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestDetailData dereferences bean, so the request is skipped for a missing item.
        if (bean != null) {
            requestDetailData();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ShareSDK.initSDK(getActivity());
        // On a successful logo download, shareImagePath takes the downloaded file's path.
        // Failures are ignored, leaving shareImagePath null.
        mGetFileHandler = new FileAsyncHttpResponseHandler(getActivity()) {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                shareImagePath = file.getAbsoluteFile().getPath();
                compressImage();
            }
        };

        // Starts the logo download and posts INIT_SDK back to this fragment after 100 ms. A tap on
        // share builds oks again, so it carries what has arrived by then.
        new Thread() {
            @Override
            public void run() {
                // The null check for bean later in initView runs only after this thread has
                // started, so the thread has to return on its own when there is no item.
                if (bean == null) {
                    return;
                }
                if (bean.getLogo() != null) {
                    DravotorApi.getUrlFile(bean.getLogo(), mGetFileHandler);
                }
                // initOnekeyShare reads shareImagePath and webURL when INIT_SDK is handled, and
                // again at each tap on share.
                UIHandler.sendEmptyMessageDelayed(INIT_SDK, 100, WebViewNewsDetailFragment.this);
            };
        }.start();

        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setRelativeLayoutScanClickListener(View.GONE, null);
        baseActivity.setRightClickListener(View.VISIBLE, "", R.drawable.btn_fenxiang, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilt on each tap so that a logo path or webURL arriving after the INIT_SDK
                // setup is included.
                initOnekeyShare();
                oks.show(getActivity());
            }
        });

        if (bean != null) {
            // The title text depends on the type; any value other than 1, 2 or 3 leaves the title
            // bar unchanged.
            if (bean.getType() == 1) {
                baseActivity.setTitleBarText(View.VISIBLE, "小区通知");
            } else if (bean.getType() == 2) {
                baseActivity.setTitleBarText(View.VISIBLE, "小区资讯");
            } else if (bean.getType() == 3) {
                baseActivity.setTitleBarText(View.VISIBLE, "小区活动");
            }
        } else {
            // finish() does not return early, so the error layout listener below is still
            // attached.
            getActivity().finish();
        }

        // Tapping the error layout retries the whole detail request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDetailData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses the detail response into the result class for bean.getType(). On OK it hides the
     * error view, stores webURL and fills the buttons. Otherwise it toasts the server message and
     * shows the error layout.
     */
    private final AsyncHttpResponseHandler mDetailHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            showErrorLayout();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Any exception while parsing or filling, such as a null data object, is passed to
            // onFailure, so the user sees the retry layout instead of a crash.
            try {
                if (bean.getType() == 1) {
                    NotificationStatusResult res = ToolJson.toBean(NotificationStatusResult.class, new ByteArrayInputStream(responseBody));
                    if (res.OK()) {
                        mErrorLayout.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                        hideWaitDialog();
                        // webURL is stored before the fill method runs, because the fill method
                        // calls requestWebData and sharing reads webURL later.
                        webURL = res.getData().getUrl();
                        fillNotificationUI(res.getData());
                    } else {
                        hideWaitDialog();
                        UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                        showErrorLayout();
                    }
                } else if (bean.getType() == 2) {
                    NewsStatusResult res = ToolJson.toBean(NewsStatusResult.class, new ByteArrayInputStream(responseBody));
                    if (res.OK()) {
                        mErrorLayout.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                        hideWaitDialog();
                        webURL = res.getData().getUrl();
                        fillNewsUI(res.getData());
                    } else {
                        hideWaitDialog();
                        UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                        showErrorLayout();
                    }
                } else if (bean.getType() == 3) {
                    ActivityStatusResult res = ToolJson.toBean(ActivityStatusResult.class, new ByteArrayInputStream(responseBody));
                    if (res.OK()) {
                        mErrorLayout.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                        hideWaitDialog();
                        webURL = res.getData().getUrl();
                        fillActivityUI(res.getData());
                    } else {
                        hideWaitDialog();
                        UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                        showErrorLayout();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };

    /**
     * Handles the like request sent from fillNewsUI. On OK, the action row is replaced by the tip
     * "已赞" and needUpdateList is set, so the caller learns that the list changed.
     */
    private final AsyncHttpResponseHandler mCommentsHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            UIHelper.ToastMessage(getActivity(), "失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // The generic NetReqResult is used because only OK and the error message matter
                // here.
                NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
                if (res.OK()) {
                    hideWaitDialog();
                    UIHelper.ToastMessage(getActivity(), "评价成功");
                    linearLayoutTaskAction.setVisibility(View.GONE);
                    linearLayoutTextTip.setVisibility(View.VISIBLE);
                    textViewTip.setText("已赞");
                    needUpdateList = true;
                } else {
                    hideWaitDialog();
                    UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };

    /**
     * Handles the sign-up request sent from fillActivityUI. On OK, updateLeftButton turns the
     * button into a plain "已经报名" button. needUpdateList is not touched, so a sign-up alone returns
     * RESULT_CANCELED.
     */
    private final AsyncHttpResponseHandler mActivitySignupHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            UIHelper.ToastMessage(getActivity(), "失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
                if (res.OK()) {
                    hideWaitDialog();
                    UIHelper.ToastMessage(getActivity(), "报名成功");
                    updateLeftButton();
                } else {
                    hideWaitDialog();
                    UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    };

    /**
     * Chooses the action row from two flags. isExpired 0 shows the expired tip. isExpired 1 then
     * branches on isSignUp: 1 shows the sign-up button, 0 shows the signed-up tip, and any other
     * value hides the row. An isExpired outside 0 and 1 also hides it. For example, isExpired 1
     * with isSignUp 1 leaves the row visible with "我要报名".
     */
    protected void fillActivityUI(ActivityStatusBean data) {
        linearLayoutTaskAction.setVisibility(View.VISIBLE);
        if (data.getIsExpired() == 0) {
            buttonRight.setVisibility(View.GONE);
            buttonleft.setOnClickListener(this);
            buttonleft.setTextViewText("活动过期");
            buttonleft.setImageResource(R.drawable.icon_bianmingfuwu);
            linearLayoutTaskAction.setVisibility(View.GONE);
            linearLayoutTextTip.setVisibility(View.VISIBLE);
            textViewTip.setText("活动过期");
        } else if (data.getIsExpired() == 1) {
            linearLayoutTaskAction.setVisibility(View.VISIBLE);
            if (data.getIsSignUp() == 1) {// 未报名
                buttonRight.setVisibility(View.GONE);
                buttonleft.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The sign-up needs a login status of at least 1. A user with status 0 is
                        // sent to the auth page with target 1 instead.
                        int targetStatus = 1;
                        if (AppContext.getInstance().getLoginUser().getStatus() >= targetStatus) {
                            showWaitDialog("报名活动, 请稍后");
                            DravotorApi.activitysignup(bean.getNewsId(), mActivitySignupHandler);
                        } else {
                            showAuthDialog(targetStatus);
                        }
                    }
                });
                buttonleft.setTextViewText("我要报名");
                buttonleft.setImageResource(R.drawable.icon_baoming);
            } else if (data.getIsSignUp() == 0) {// 已报名
                buttonRight.setVisibility(View.GONE);
                buttonleft.setOnClickListener(this);
                buttonleft.setTextViewText("已经报名");
                buttonleft.setImageResource(R.drawable.icon_quxiaobaoming);
                linearLayoutTaskAction.setVisibility(View.GONE);
                linearLayoutTextTip.setVisibility(View.VISIBLE);
                textViewTip.setText("已经报名");
            } else {
                linearLayoutTaskAction.setVisibility(View.GONE);
            }
        } else {
            linearLayoutTaskAction.setVisibility(View.GONE);
        }
        // Every branch reaches this call, so the web content loads whatever the flags are.
        requestWebData(true);
    }

    /**
     * isGood 1 shows a like button that sends newsComment with value 1. isGood 0 hides the row and
     * shows the "已赞" tip. Any other value hides the row without a tip.
     */
    protected void fillNewsUI(NewsStatusBean data) {
        linearLayoutTaskAction.setVisibility(View.VISIBLE);
        if (data.getIsGood() == 1) {// 点赞
            linearLayoutTaskAction.setVisibility(View.VISIBLE);
            buttonRight.setVisibility(View.GONE);
            buttonleft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    int targetStatus = 1;
                    // Same status gate as sign-up: the status must be at least 1, otherwise
                    // showAuthDialog(1) is called.
                    if (AppContext.getInstance().getLoginUser().getStatus() >= targetStatus) {
                        showWaitDialog("点赞中, 请稍后");
                        DravotorApi.newsComment(bean.getNewsId(), 1, mCommentsHandler);
                    } else {
                        showAuthDialog(targetStatus);
                    }
                }
            });
            buttonleft.setTextViewText("赞一个");
            buttonleft.setImageResource(R.drawable.icon_zanyige);
        } else if (data.getIsGood() == 0) {// 取消点赞
            linearLayoutTaskAction.setVisibility(View.VISIBLE);
            buttonRight.setVisibility(View.GONE);
            buttonleft.setOnClickListener(this);
            buttonleft.setTextViewText("取消点赞");
            buttonleft.setImageResource(R.drawable.icon_zanyige);
            linearLayoutTaskAction.setVisibility(View.GONE);
            linearLayoutTaskAction.setVisibility(View.GONE);
            linearLayoutTextTip.setVisibility(View.VISIBLE);
            textViewTip.setText("已赞");
        } else {
            linearLayoutTaskAction.setVisibility(View.GONE);
        }
        requestWebData(true);
    }

    /**
     * Level 1 hides the action row and shows the "已读" tip. Every other level only hides the row,
     * so notifications never show an action button.
     */
    protected void fillNotificationUI(NotificationStatusBean data) {
        linearLayoutTaskAction.setVisibility(View.VISIBLE);
        if (data.getLevel() == 1) {
            linearLayoutTaskAction.setVisibility(View.GONE);
            linearLayoutTextTip.setVisibility(View.VISIBLE);
            textViewTip.setText("已读");
        } else if (data.getLevel() == 2) {
            linearLayoutTaskAction.setVisibility(View.GONE);
        } else {
            linearLayoutTaskAction.setVisibility(View.GONE);
        }
        requestWebData(true);
    }

    /**
     * Returns index to the calling activity in every case and lets the result code say whether the
     * list needs refreshing, then finishes.
     */
    public void gotoBack() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putInt("BUNDLE_VALUE_4", index);
        intent.putExtras(bundle);
        if (needUpdateList) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
        }
        getActivity().finish();
    }

    private AsyncHttpResponseHandler mGetFileHandler;

    @Override
    public boolean handleMessage(Message msg) {
        // Only INIT_SDK is acted on; any other message is ignored.
        switch (msg.what) {
            case INIT_SDK:
                initOnekeyShare();
                break;
        }
        return false;
    }

    /**
     * One webURL serves as title URL, content URL and site URL. Both the local image path and the
     * logo URL are set. shareImagePath is null if no download succeeded or compressImage failed.
     */
    private void initOnekeyShare() {
        // Reads bean, webURL and shareImagePath as they are at call time. An item whose detail
        // request has not yet succeeded shares a null webURL.
        oks = new OnekeyShare();
        // 标题
        oks.setTitle(bean.getTitle());
        oks.setTitleUrl(webURL);
        // 分享文本
        oks.setText(bean.getContent());
        // 图片的本地路径
        oks.setImagePath(shareImagePath);
        // 图片的网络路径
        oks.setImageUrl(bean.getLogo());
        oks.setFilePath(shareImagePath);
        oks.setUrl(webURL);
        oks.setComment(bean.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(webURL);
        // 地址
        oks.setVenueName("邻聚圈圈");
        // 简介
        oks.setVenueDescription("邻聚圈圈!");
        // 纬度
        oks.setLatitude(23.122620f);
        // 经度
        oks.setLongitude(113.372340f);

        oks.disableSSOWhenAuthorize();

        // The callback is empty, so each platform receives the parameters set above unchanged.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            }
        });

    }

    /**
     * Precondition: bean is non-null. Called from onViewCreated and from the error layout's retry
     * tap, and it starts loadWebData before sending the detail request.
     */
    public void requestDetailData() {
        loadWebData();
        DravotorApi.infoDetail(bean.getType(), bean.getNewsId(), mDetailHandler);
    }

    /**
     * Opens AuthFragment for result with request code 1005, passing the required status under
     * "BUNDLE_VALUE_2".
     */
    public void showAuthDialog(int targetStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_VALUE_2", targetStatus);
        UIHelper.showSimpleBackForResult(getActivity(), 1005,
                SimpleBackPage.AuthFragment, bundle);
    }

    /**
     * Hides the content and shows the network error view with a retry message; a tap on it calls
     * requestDetailData through the listener set in initView.
     */
    private void showErrorLayout() {
        mErrorLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        mErrorLayout.setErrorMessage("获取失败,点击重试");
    }

    /**
     * Called after a successful sign-up. Pointing the click listener at this fragment replaces the
     * sign-up listener, so a second tap does not sign up again.
     */
    protected void updateLeftButton() {
        buttonRight.setVisibility(View.GONE);
        buttonleft.setOnClickListener(this);
        buttonleft.setTextViewText("已经报名");
        buttonleft.setImageResource(R.drawable.icon_bianmingfuwu);
    }

    /**
     * Nothing is compressed. If the file at shareImagePath does not exist, the launcher icon is
     * written there as a JPEG at quality 100. An existing file is left as it is.
     */
    private void compressImage() {
        try {
            // 文件不存在时，用应用图标生成一张替代图片
            File file = new File(shareImagePath);
            // A successful download normally leaves the file in place, so the launcher icon is
            // written only when the file is missing.
            if (!file.exists()) {
                file.createNewFile();

                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure, including a null shareImagePath, clears the local image path used for
            // sharing.
            shareImagePath = null;
        }
    }

}
