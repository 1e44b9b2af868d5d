/*
 * Shows the logged-in user's profile page. It first fills the views from the stored login user,
 * then asks the server for the user detail and the coupon count. A successful detail reply redraws
 * the views, copies the values back into the shared login user, and saves the detail in a cache
 * keyed by the token. Clicks compare the stored user status with the level each entry needs, and
 * open either the target page or the auth page. The auth page reports back through
 * onActivityResult with code 1005. Logout asks for confirmation, calls the server, and then runs
 * handleLogout whether or not the server call succeeded.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.UserDetail;
import com.dravotor.property.customer.bean.result.CardCountResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.bean.result.UserDetailResult;
import com.dravotor.property.customer.cache.CacheManager;
import com.dravotor.property.customer.interfaces.OnTabReselectListener;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.dialog.NotifyDialog;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.update.UmengUpdateAgent;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.apache.http.Header;

/**
 * 个人中心
 */
public class ProfileFragment extends BaseFragment implements OnTabReselectListener {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView. They cannot be private, because
	 * the binder assigns them directly on the fragment.
	 */
	@Bind(R.id.textViewName)
	TextView textViewName;
	@Bind(R.id.textViewPhone)
	TextView textViewPhone;
	@Bind(R.id.textViewAddress)
	TextView textViewAddress;
	@Bind(R.id.textViewNotification)
	TextView textViewNotification;
	@Bind(R.id.textViewSuishoumai)
	TextView textViewSuishoumai;
	@Bind(R.id.textViewOrder)
	TextView textViewOrder;
	@Bind(R.id.textViewSuishoupai)
	TextView textViewSuishoupai;
	@Bind(R.id.linearLayoutQR)
	LinearLayout linearLayoutQR;
	@Bind(R.id.linearLayoutHelp)
	LinearLayout linearLayoutHelp;
	@Bind(R.id.linearLayoutUpdate)
	LinearLayout linearLayoutUpdate;
	@Bind(R.id.linearLayoutAbout)
	LinearLayout linearLayoutAbout;
	@Bind(R.id.linearLayoutCoupons)
	LinearLayout linearLayoutCoupons;
	@Bind(R.id.couponsNumber)
	TextView couponsNumber;
	@Bind(R.id.versiontext)
	TextView versiontext;
	@Bind(R.id.imageViewVIP)
	ImageView imageViewVIP;
	@Bind(R.id.imageViewNewNotice)
	ImageView imageViewNewNotice;

	/**
	 * Holds the inflated layout so it is inflated and bound once for each fragment instance and
	 * reused on later onCreateView calls.
	 */
	private View rootView;
	/**
	 * Set only in fillUI(UserDetail). Until a detail arrives, the QR click passes null to the QR
	 * page.
	 */
	private String qrURL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating and binding only the first time keeps the same views, and the listeners that
		// initView set on them.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_main_profile, container, false);
			ButterKnife.bind(this, rootView);
			initView(rootView);
		}
		// A view can have only one parent. Adding the cached view to a new container while it
		// still sits in the old one would throw an IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// init data
		requestData(true);
		fillUI();
	}

	private void fillUI() {
		LoginUserBean loginUserBean = AppContext.getInstance().getLoginUser();
		textViewName.setText(loginUserBean.getRealName());
		textViewPhone.setText(loginUserBean.getPhoneNo());
		textViewAddress.setText(loginUserBean.getCommunityName() + " " + loginUserBean.getAddress());
		// The VIP icon stays hidden until a detail reply tells the status.
		imageViewVIP.setVisibility(View.INVISIBLE);
		versiontext.setText(ToolDevice.getVersionName());
	}

	protected void fillUI(UserDetail bean) {
		textViewName.setText(bean.getRealName());
		// The phone is hidden by default, and only status 1 makes it visible again below.
		textViewPhone.setVisibility(View.GONE);
		textViewPhone.setText(bean.getMobile());
		textViewAddress.setText(bean.getCommunityName() + " " + bean.getAddress());
		// Any positive count of personal notices shows the new-notice badge. Zero or less hides
		// it.
		if (bean.getHasPersonalNotice() > 0) {
			imageViewNewNotice.setVisibility(View.VISIBLE);
		} else {
			imageViewNewNotice.setVisibility(View.GONE);
		}
		qrURL = bean.getUrlPrefix() + bean.getQrCode();

		// This writes to the shared login user, so onClick's status checks and any later fillUI()
		// use the fresh values.
		updateLoginUserInfo(bean);

		imageViewVIP.setVisibility(View.VISIBLE);
		// Status -1 and 0 both show the v0 icon, and 1 to 3 each have their own icon. Any other
		// value, such as 4, leaves the icon visible with whatever drawable it had before.
		int status = bean.getStatus();
		if (status == -1) {
			imageViewVIP.setImageResource(R.drawable.icon_v0);
		} else if (status == 0) {
			imageViewVIP.setImageResource(R.drawable.icon_v0);
		} else if (status == 1) {
			imageViewVIP.setImageResource(R.drawable.icon_v1);
			textViewPhone.setVisibility(View.VISIBLE);
			textViewPhone.setText(bean.getMobile());
		} else if (status == 2) {
			imageViewVIP.setImageResource(R.drawable.icon_v2);
		} else if (status == 3) {
			imageViewVIP.setImageResource(R.drawable.icon_v3);
		}
	}

	private String getCacheKey() {
		// The token is part of the key, so each login session gets its own cache entry. For
		// example, token "abc" gives "ProfileFragment_tokenabc".
		return "ProfileFragment_token" + AppContext.getInstance().getLoginUser().getToken();
	}

	private final AsyncHttpResponseHandler mDetailHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				hideWaitDialog();
				UserDetailResult res = ToolJson.toBean(UserDetailResult.class, new ByteArrayInputStream(responseBody));

				// On an OK reply the views are redrawn and the detail is saved to the cache. A
				// token-invalid reply logs the user out, opens the community auth page and
				// finishes the host activity.
				if (res != null && res.OK()) {
					fillUI(res.getData());
					new SaveCacheTask(getActivity(), res.getData(), getCacheKey()).execute();
				} else if (res.TokenInvalid()) {
					UIHelper.ToastMessage(getActivity(), "账号异地登录,需要重新登录");
					AppContext.getInstance().Logout();
					UIHelper.showSimpleBackForResult(getActivity(), 1015, SimpleBackPage.AuthCommunityFragment);
					getActivity().finish();
				} else {
					// Any other reply goes to onFailure, which only hides the wait dialog and
					// leaves the views showing their earlier content.
					onFailure(statusCode, headers, responseBody, new Throwable());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
		}

	};

	/**
	 * Writes one serializable object under a key off the main thread. It holds the context weakly,
	 * so a pending write does not keep the activity alive.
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

	private final AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Success with an OK reply and both failure paths all end in handleLogout, so the
			// local logout happens even when the server call fails.
			hideWaitDialog();
			try {
				NetReqResult res = ToolJson.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));

				if (res != null && res.OK()) {
					handleLogout();
				} else {
					onFailure(statusCode, headers, responseBody, new Throwable());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			handleLogout();
		}

	};

	private final AsyncHttpResponseHandler mCardCounterHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				CardCountResult res = ToolJson.toBean(CardCountResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					// Shows the count as plain digits; for example, a count of 3 becomes "3".
					couponsNumber.setText(String.valueOf(res.getData().getCount()));
				} else {
					hideWaitDialog();
				}

			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
		}

	};

	/**
	 * Keeps the running cache read so that a new read can cancel the previous one before starting.
	 */
	private AsyncTask<String, Void, UserDetail> mCacheTask;

	private void readCacheData(String key) {
		cancelReadCacheTask();
		mCacheTask = new CacheTask(getActivity()).execute(key);
	}

	private void cancelReadCacheTask() {
		if (mCacheTask != null) {
			mCacheTask.cancel(true);
			mCacheTask = null;
		}
	}

	/**
	 * Reads the cached object for the given key in the background and casts it to UserDetail. It
	 * then fills the views on the main thread when something was found. A task cancelled through
	 * cancelReadCacheTask does not reach onPostExecute, so it cannot overwrite newer content.
	 */
	private class CacheTask extends AsyncTask<String, Void, UserDetail> {
		private final WeakReference<Context> mContext;

		private CacheTask(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		@Override
		protected UserDetail doInBackground(String... params) {
			Serializable seri = CacheManager.readObject(mContext.get(), params[0]);
			if (seri == null) {
				return null;
			} else {
				return (UserDetail) seri;
			}
		}

		@Override
		protected void onPostExecute(UserDetail info) {
			super.onPostExecute(info);
			if (info != null) {
				fillUI(info);
			}
		}
	}

	private void requestData(boolean refresh) {
		String key = getCacheKey();
		// The cache is used only when refresh is false and the device is offline or a cache entry
		// exists. For example, refresh false, online and no cache goes to the network.
		if (!refresh && (!ToolDevice.hasInternet() || CacheManager.isExistDataCache(getActivity(), key))) {
			readCacheData(key);
		} else {
			sendRequestData();
		}
	}

	private void requestLogout() {
		showWaitDialog("等待退出");
		DravotorApi.logout(mLogoutHandler);
	}

	private void sendRequestData() {
		// The two requests are independent, and their handlers finish in any order. Neither shows
		// a wait dialog here, but both handlers still call hideWaitDialog.
		DravotorApi.userdetail(mDetailHandler);
		DravotorApi.cardCouponsCount("-1", "-1", "-1", mCardCounterHandler);
	}

	@Override
	public void initView(View view) {
		// Registers the fragment for the nine clickable entries. Each one is handled by its own
		// case in onClick.
		textViewSuishoumai.setOnClickListener(this);
		textViewOrder.setOnClickListener(this);
		textViewNotification.setOnClickListener(this);
		textViewSuishoupai.setOnClickListener(this);
		linearLayoutQR.setOnClickListener(this);
		linearLayoutHelp.setOnClickListener(this);
		linearLayoutUpdate.setOnClickListener(this);
		linearLayoutAbout.setOnClickListener(this);
		linearLayoutCoupons.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful return from auth fetches the detail again so that the new status takes
		// effect. An OK return from the about page logs the user out. Code 1012 (notifications)
		// refetches on any result, so the new-notice badge is updated.
		if (requestCode == 1005) { // auth
			switch (resultCode) {
			case Activity.RESULT_OK:
				showWaitDialog("获取用户信息");
				DravotorApi.userdetail(mDetailHandler);
				break;
			default:
				break;
			}
		} else if (requestCode == 1011) { // about

			switch (resultCode) {
			case Activity.RESULT_OK:
				handleLogout();
				break;
			default:
				break;
			}
		} else if (requestCode == 1012) {
			DravotorApi.userdetail(mDetailHandler);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		int id = v.getId();
		int needStatus = 1;

		// The status comes from the shared login user, which updateLoginUserInfo refreshes. Orders
		// and coupons need level 1; the two report lists, notifications and the QR code need level
		// 2; help, update and about need no check. For example, status 1 tapping the QR entry
		// fails 1 >= 2 and opens the auth page with level 2.
		int status = AppContext.getInstance().getLoginUser().getStatus();

		switch (id) {
		case R.id.textViewSuishoumai:
			needStatus = 2;
			if (status >= needStatus) {
				bundle.putInt("BUNDLE_VALUE_5", 2);
				bundle.putInt("BUNDLE_VALUE_4", 1);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewReportListFragment, bundle);
			} else {
				// Builds the same auth request inline that showAuthDialog builds, with the same
				// code 1005.
				bundle.putInt("BUNDLE_VALUE_2", needStatus);
				UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);
			}

			break;
		case R.id.textViewOrder:
			needStatus = 1;
			if (status >= needStatus) {
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.OrderListFragment, bundle);
			} else {
				showAuthDialog(needStatus);
			}

			break;
		case R.id.textViewNotification:
			needStatus = 2;
			if (status >= needStatus) {
				bundle.putInt("BUNDLE_KEY_CATALOG", 1);
				UIHelper.showSimpleBackForResult(getActivity(), 1012, SimpleBackPage.NotificationViewPagerFragment, bundle);
			} else {
				showAuthDialog(needStatus);
			}
			break;
		case R.id.textViewSuishoupai:
			needStatus = 2;
			if (status >= needStatus) {
				bundle.putInt("BUNDLE_VALUE_5", 1);
				bundle.putInt("BUNDLE_VALUE_4", 1);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.WebViewReportListFragment, bundle);
			} else {
				showAuthDialog(needStatus);
			}

			break;
		case R.id.linearLayoutQR:
			needStatus = 2;
			if (status >= needStatus) {
				bundle.putString("BUNDLE_VALUE_3", qrURL);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MyQrFragment, bundle);
			} else {
				showAuthDialog(needStatus);
			}

			break;
		case R.id.linearLayoutHelp:
			UIHelper.showSimpleBack(getActivity(), SimpleBackPage.HelpFragment);

			break;
		case R.id.linearLayoutUpdate:
			UmengUpdateAgent.forceUpdate(getActivity());
			break;
		case R.id.linearLayoutAbout:

			UIHelper.showSimpleBackForResult(getActivity(), 1011, SimpleBackPage.WebViewAboutFragment);
			break;
		case R.id.linearLayoutCoupons:
			needStatus = 1;
			if (status >= needStatus) {
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.CardCouponsListFragment);
			} else {
				showAuthDialog(needStatus);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the host activity's title bar every time the fragment comes back to the
		// foreground.
		onTabReselect();
	}

	/**
	 * Opens the auth page rather than a dialog, passing the required level. Its result comes back
	 * to onActivityResult as code 1005.
	 */
	public void showAuthDialog(int targetStatus) {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_VALUE_2", targetStatus);
		UIHelper.showSimpleBackForResult(getActivity(), 1005, SimpleBackPage.AuthFragment, bundle);
	}

	@Override
	public void onTabReselect() {
		// Requires the host activity to be a BaseActivity; any other host makes this cast throw.
		BaseActivity baseActivity = (BaseActivity) getActivity();
		baseActivity.setTitleBarText(View.VISIBLE, "我的");
		baseActivity.setBackClickListener(View.GONE, null);
		baseActivity.setRelativeLayoutScanClickListener(View.GONE, null);

		// The right button is passed View.GONE but still gets a listener that opens the logout
		// confirmation.
		baseActivity.setRightClickListener(View.GONE, "退出", 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}

	public void showDialog() {
		NotifyDialog notifyDialog = new NotifyDialog(getActivity(), R.style.dialog_waiting, new NotifyDialog.LeaveMyDialogListener() {

			@Override
			public void onClick(View view, String name, String phone, NotifyDialog dialog) {
				requestLogout();
				dialog.dismiss();
			}
		});
		notifyDialog.setCancelable(true);
		notifyDialog.setTextViewNotify("你确定退出邻聚圈？");
		notifyDialog.setLogo(R.drawable.pic_tanchukuang);
		notifyDialog.setLeftText("确定");
		notifyDialog.setRightText("取消");
		notifyDialog.show();
	}

	private void handleLogout() {
		// Clears the login state and JPush notifications and stops push before finishing the host
		// activity. It then opens the community auth page with code 1000 and BUNDLE_VALUE_2 set to
		// true.
		AppContext.getInstance().Logout();
		JPushInterface.clearAllNotifications(getActivity());
		JPushInterface.stopPush(getActivity());
		getActivity().finish();
		Bundle bundle = new Bundle();
		bundle.putBoolean("BUNDLE_VALUE_2", true);
		UIHelper.showSimpleBackForResult(getActivity(), 1000, SimpleBackPage.AuthCommunityFragment, bundle);
	}

	private void updateLoginUserInfo(UserDetail bean) {
		// Copies seven values from the detail into the shared login user and saves them with
		// saveUserInfo, so they are still there after a restart.
		LoginUserBean loginUserBean = AppContext.getInstance().getLoginUser();
		loginUserBean.setAddress(bean.getAddress());
		loginUserBean.setPhoneNo(bean.getMobile());
		loginUserBean.setCommunityName(bean.getCommunityName());
		loginUserBean.setCommunityUserId(bean.getCommunityUserId());
		loginUserBean.setCommunityId(bean.getCommunityId());
		loginUserBean.setStatus(bean.getStatus());
		loginUserBean.setRealName(bean.getRealName());
		AppContext.getInstance().saveUserInfo(loginUserBean);
	}

}
