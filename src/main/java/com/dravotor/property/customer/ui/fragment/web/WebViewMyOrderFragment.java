/*
 * Shows one order's detail page in the inherited WebView and, when the server allows it, offers
 * sharing through the ShareSDK one-key share dialog. After the view is created, requestData asks
 * cardShare about the order. On a successful reply with sharing allowed, the handler shows
 * imageViewHongbao, stores the CardShareBean and calls prepareShare. prepareShare downloads the
 * bean's logo on a background thread and posts INIT_SDK after 100 ms, so handleMessage builds the
 * OnekeyShare. The download callback sets shareImagePath, which initOnekeyShare reads, so a dialog
 * built before the download ends has no image path; clicking the image rebuilds the dialog first.
 */
package com.dravotor.property.customer.ui.fragment.web;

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
import com.dravotor.property.customer.bean.CardShareBean;
import com.dravotor.property.customer.bean.OrderListBriefBean;
import com.dravotor.property.customer.bean.result.CardShareResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.mob.tools.utils.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.Header;

public class WebViewMyOrderFragment extends BaseWebViewFragment implements Handler.Callback {

	/**
	 * Read from the arguments in onCreate; it stays null without them, and then requestData sends
	 * nothing.
	 */
	OrderListBriefBean bean;
	/**
	 * Filled from the cardShare reply before prepareShare runs or the click listener exists, so
	 * initOnekeyShare only ever runs after it is set.
	 */
	CardShareBean cardShareBean;
	private OnekeyShare oks;
	private static final int INIT_SDK = 1;
	/**
	 * Absolute path of the downloaded logo, written by the download callback and set back to null
	 * if compressImage fails.
	 */
	private String shareImagePath;
	private AsyncHttpResponseHandler mGetFileHandler;

	/**
	 * Handles the reply to requestData; a parse exception is printed and passed to onFailure.
	 */
	private final AsyncHttpResponseHandler mCardShareHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {

				CardShareResult res = ToolJson.toBean(CardShareResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					// When sharing is not allowed, the image is not shown and no listener is set.
					if (res.getData().isCanShare()) {
						imageViewHongbao.setVisibility(View.VISIBLE);
						cardShareBean = res.getData();
						prepareShare();

						imageViewHongbao.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Rebuilding on every click makes the dialog use the
								// shareImagePath current at that moment.
								initOnekeyShare();
								oks.show(getActivity());
							}
						});

					}
				} else {
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}

			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bean = (OrderListBriefBean) bundle.getSerializable("BUNDLE_VALUE_6");
			// The order id from the arguments selects which order the page shows.
			webURL = "https://www.property-service.example/mobile/html/orderDetail.htm?token="
					+ AppContext.getInstance().getLoginUser().getToken()
					+ "&orderId=" + bean.getOrderId();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The share check starts once the view exists, so imageViewHongbao is available when the
		// reply arrives.
		requestData();

	}

	private void requestData() {
		if (bean != null) {
			// The order id and community user id are sent as strings, with a fixed "-1" as the
			// third argument.
			DravotorApi.cardShare(String.valueOf(bean.getOrderId()),
					String.valueOf(AppContext.getInstance().getLoginUser().getCommunityUserId()), "-1",
					mCardShareHandler);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	public void prepareShare() {
		if (cardShareBean != null) {
			ShareSDK.initSDK(getActivity());
			// The handler is created here, before the thread that hands it to getUrlFile starts.
			mGetFileHandler = new FileAsyncHttpResponseHandler(getActivity()) {
				// 在成功回调里，我们将文件全名返回，包含了路径和文件名，等下会用到。
				@Override
				public void onSuccess(int statusCode, Header[] headers, File file) {
					shareImagePath = file.getAbsoluteFile().getPath();
					compressImage();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
				}
			};
			// The download request and the delayed message are both issued from this thread. The
			// 100 ms message goes to this fragment's handleMessage whether or not the download has
			// finished.
			new Thread() {
				public void run() {
					// A null logo skips the download and leaves shareImagePath null.
					if (cardShareBean.getLogo() != null) {
						DravotorApi.getUrlFile(cardShareBean.getLogo(), mGetFileHandler);
					}
					UIHandler.sendEmptyMessageDelayed(INIT_SDK, 100L, WebViewMyOrderFragment.this);
				};
			}.start();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case INIT_SDK:
			initOnekeyShare();
			break;
		default:
			break;
		}
		return false;
	}

	// 初始化分享
	private void initOnekeyShare() {
		// Each call replaces oks with a fresh instance, so earlier settings never carry over.
		oks = new OnekeyShare();

		oks.setTitle(cardShareBean.getTitle());
		oks.setTitleUrl(cardShareBean.getUrl());
		// text是分享文本，所有平台都需要这个字段
		oks.setText(cardShareBean.getText());
		// The same path serves as image and file path and may still be null; the logo URL is set
		// separately as the image URL.
		oks.setImagePath(shareImagePath);
		oks.setImageUrl(cardShareBean.getLogo());

		oks.setFilePath(shareImagePath);
		oks.setUrl(cardShareBean.getUrl());
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment(cardShareBean.getTitle());
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(cardShareBean.getUrl());
		oks.setVenueName("邻聚圈圈");
		oks.setVenueDescription("邻聚圈圈!");
		oks.setLatitude(23.122620f);
		oks.setLongitude(113.372340f);

		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			}
		});

	}

	/** shareImagePath 文件不存在时，用应用图标生成该图片 */
	private void compressImage() {
		try {
			File file = new File(shareImagePath);
			// Only a missing file is filled in, by writing the launcher icon as a quality-100
			// JPEG; an existing download is left untouched.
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
			// After any failure, initOnekeyShare passes null as both image and file path.
			shareImagePath = null;
		}
	}

}
