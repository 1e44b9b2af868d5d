/*
 * Shows a paged list of news briefs under a slideshow banner of top news, built on the list
 * loading of BaseListFragment. The base class drives paging and caching through sendRequestData,
 * parseList, readList and getCacheKeyPrefix. This class adds a banner header filled by
 * mTopHandler, and a user-count request whose handler, mUserCountHandler, toggles a notice icon on
 * the hosting BaseActivity. Tapping a list row opens the news detail page for a result, so that
 * onActivityResult can raise a like count or reload the list. Both handlers send an invalid-token
 * response to the community auth page.
 */
package com.dravotor.property.customer.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.NewsListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseListFragment;
import com.dravotor.property.customer.bean.HeadPicBean;
import com.dravotor.property.customer.bean.NewsBriefBean;
import com.dravotor.property.customer.bean.TopPicNewsBriefBean;
import com.dravotor.property.customer.bean.result.NewsBriefListResult;
import com.dravotor.property.customer.bean.result.TopPciNewsBriefListResult;
import com.dravotor.property.customer.bean.result.UserCountResult;
import com.dravotor.property.customer.interfaces.OnTabReselectListener;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.dravotor.property.customer.view.imageindicator.ImageIndicatorView;
import com.dravotor.property.customer.view.imageindicator.NetworkImageIndicatorView;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Implements OnItemChangeListener so the banner reports its current slide through onPosition,
 * which updates the caption.
 */
public class NewstListFragment extends BaseListFragment<NewsBriefBean> implements
		OnTabReselectListener, ImageIndicatorView.OnItemChangeListener {

	public static final String LOG = "NewstListFragment";

	/**
	 * Preference file passed to saveToReadedList when a row is opened.
	 */
	public static final String PREF_READED_BLOG_LIST = "new_list.pref";

	/**
	 * Number of briefs asked for on each page in sendRequestData.
	 */
	private int pageSize = 20;
	/**
	 * Banner items in slide order. Indices from the banner's click and change callbacks are looked
	 * up here, and mTopHandler replaces the contents on each successful response.
	 */
	private List<TopPicNewsBriefBean> mDataHeadList = new ArrayList<TopPicNewsBriefBean>();
	public NetworkImageIndicatorView imageIndicatorView;
	RelativeLayout rlAdv;
	private View rootView;

	/**
	 * Member count from the last successful user-count response.
	 */
	int personNumber = 0;

	public NewstListFragment(){
		 Log.d(LOG, " NewstListFragment()");
	}

	@Override
	protected void executeOnLoadDataSuccess(
			List<NewsBriefBean> data) {
		super.executeOnLoadDataSuccess(data);
		// Tests the adapter's whole contents after the base class has handled data, and shows the
		// no-data state only when the adapter holds nothing.
		if (mAdapter.getData().isEmpty()) {
			this.setNoData();
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		// The key varies by community id, login token and page, so cached pages are kept apart per
		// user, community and page. For example, community 7, token abc and page 0 give
		// _new_list_7_abc_0.
		return "_new_list_"
		+ AppContext.getInstance().getLoginUser().getCommunityId()
		+ "_"
		+ AppContext.getInstance().getLoginUser().getToken() + "_"
		+ mCurrentPage;
	}

	private void setNoData() {
		mErrorLayout.setErrorType(EmptyLayout.NODATA);
		mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
		String noDataText = getResources().getString(R.string.no_data);
		mErrorLayout.setErrorMessage(noDataText);
	}

	@Override
	protected NewsListAdapter getListAdapter() {
		Log.d(LOG, " getListAdapter");
		return new NewsListAdapter();
	}

	@Override
	protected NewsBriefListResult parseList(InputStream is)
	throws Exception {
		NewsBriefListResult list = ToolJson.toBean(NewsBriefListResult.class, is);
		// Adds the URL prefix to the parsed items; readList skips this step for cached results.
		list.getData().addUrlPrefix();
		return list;
	}

	/**
	 * 在加载缓存时不需要对缓存数据进行预处理，直接返回即可
	 */
	@Override
	protected NewsBriefListResult readList(Serializable seri) {
		return ((NewsBriefListResult) seri);
	}

	@Override
	protected void sendRequestData() {
		// Sends mCurrentPage + 1, so mCurrentPage 0 requests page 1 of pageSize items, with the
		// reply going to the base class handler.
		DravotorApi.newsQuery2(mCurrentPage + 1 , pageSize, mHandler );
	}

	@Override
	public void initView(View view) {
		 Log.d(LOG, " initView");

		// The banner layout is inflated without a parent and becomes the list header, so it
		// scrolls with the rows.
		rlAdv = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_slideshow_advertisement, null);

		imageIndicatorView = (NetworkImageIndicatorView) rlAdv.findViewById(R.id.guide_indicate_view);
		imageIndicatorView.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {
			//点击后进入新闻详情
			@Override
			public void OnItemClick(View view, int position) {

				// position indexes mDataHeadList directly, because the banner reports its own
				// slide index. The item's id, name, type and picture are copied into a
				// NewsBriefBean for the detail page, which is not opened for a result.
				TopPicNewsBriefBean topPicNewBean= mDataHeadList.get(position);

				NewsBriefBean shareInfo = new NewsBriefBean();
				shareInfo.setNewsId(topPicNewBean.getNewsId());
				shareInfo.setTitle(topPicNewBean.getName());
				shareInfo.setType(topPicNewBean.getType());
				shareInfo.setLogo(topPicNewBean.getHeadPicUrl());
				Bundle bundle = new Bundle();
				bundle.putSerializable("BUNDLE_VALUE_6", shareInfo);
				bundle.putInt("BUNDLE_VALUE_5", 1);
				UIHelper.showSimpleBack(getActivity(),SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, bundle);

			}

		});

		imageIndicatorView.setOnItemChangeListener(this);
		imageIndicatorView.viewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Turns pull-to-refresh off while the banner is being dragged and back on when the
				// touch ends. Returning false lets the pager still handle the event.
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					mSwipeRefreshLayout.setEnabled(false);
				break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mSwipeRefreshLayout.setEnabled(true);
				break;
				}
				return false;
			}
		});
		// Adds the header here, so mTopHandler fills an imageIndicatorView that is already in the
		// list.
		mListView.addHeaderView(rlAdv);
		super.initView(view);
		DravotorApi.topNewsQuery(mTopHandler);
		
		 Log.d(LOG, " initView end");


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 Log.d(LOG, " onCreate");
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// These request codes are the ones chosen in onItemClick.
		switch (requestCode) {


		case 1010:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// The returned position is the adapter index stored in onItemClick, already
				// shifted past the header, so it indexes mAdapter directly.
				int position = data.getExtras().getInt("BUNDLE_VALUE_4");
				NewsBriefBean newsBean = mAdapter.getItem(position);
				newsBean.setGoodCount(newsBean.getGoodCount() + 1);

				mAdapter.notifyDataSetChanged();

				break;
			}
			break;
		case 1013:

			/***
			 * 重新加载列表
			 */
			super.onRefresh();
			DravotorApi.userCount(mUserCountHandler);

			break;

		}
	}

	/*
	 * 创建布局
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 Log.d(LOG, " onCreateView()");
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		 Log.d(LOG, " onDestroyView()");
		super.onDestroyView();
		// Drops the listener set in initView, which sets it again when the view is recreated.
		imageIndicatorView.setOnItemChangeListener(null);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int status = AppContext.getInstance().getLoginUser().getStatus();

		// A position equal to the adapter count lies past the last row, since positions also count
		// the header, and such clicks are ignored.
		if (position == mAdapter.getCount()) {// 判断是否是TextView
		}else{

			// imageIndicatorView is set in initView together with the header, so position counts
			// the header at 0 and is shifted down by one. For example, the first row arrives as 1
			// and becomes 0.
			if (imageIndicatorView != null) {
				position--;
			}
			NewsBriefBean newsBean = mAdapter.getItem(position);
			// Only statuses 0 to 3 open the item; -1 and any other value leave the click without
			// effect.
			switch (status) {
			case -1:
				break;
			case 0:
			case 1:
			case 2:
			case 3:
				// The read flag is captured before it is set to 1, so the branch below sees the
				// state before this click.
				int needUpdateView = newsBean.getIsUserRead();

				newsBean.setReadCount(newsBean.getReadCount() +1);
				newsBean.setIsUserRead(1);

				if ( newsBean != null) {

					Bundle bundle = new Bundle();
					bundle.putInt("BUNDLE_VALUE_4", position);
					bundle.putSerializable( "BUNDLE_VALUE_6", newsBean );

					// Unread type-1 items use 1013, which reloads the list on return. All others
					// use 1010, which raises the item's like count on RESULT_OK.
					if (newsBean.getType() ==1 && needUpdateView == 0){
						//事件没有被阅读
						UIHelper.showSimpleBackForResult(getActivity(), 1013, SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, bundle);
					} else {
						UIHelper.showSimpleBackForResult(getActivity(), 1010, SimpleBackPage.NEWS_DETAIL_WEB_FRAGMENT, bundle);
					}
					// The entry key joins token, type and news id. For example, token abc, type 1
					// and id 42 give abc_1_42.
					saveToReadedList(view, PREF_READED_BLOG_LIST,
							AppContext.getInstance().getLoginUser().getToken()
							+ "_" + newsBean.getType()+ "_"+ newsBean.getNewsId());

				}
				mAdapter.notifyDataSetChanged();
				break;
			}

		}
	}

	@Override
	public void onTabReselect() {
		// Runs on each resume as well, so the title bar is reset to this tab's community name,
		// with the back button hidden.
		BaseActivity baseActivity = (BaseActivity) getActivity();
		baseActivity.setTitleBarText(View.VISIBLE, AppContext.getInstance().getLoginUser().getCommunityName());
		baseActivity.setBackClickListener(View.GONE, null);

		View.OnClickListener listListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// Catalog 2 is passed to the notification pager opened from the scan area.
				bundle.putInt("BUNDLE_KEY_CATALOG", 2);

				UIHelper.showSimpleBack(getActivity(),
						SimpleBackPage.NotificationViewPagerFragment, bundle);

			}
		};
		baseActivity.setRelativeLayoutScanClickListener(View.VISIBLE,
				listListener);
		updateRightClickText();
	}

	private void updateRightClickText() {

	}

	@Override
	public void onPosition(int position, int size) {
		// Ignores slide positions outside mDataHeadList.
		if (position < mDataHeadList.size()) {
			HeadPicBean headPicBean = mDataHeadList.get(position);
			imageIndicatorView.updateTextView(headPicBean.getHeadPicBrief());
		}
	}



	@Override
	public void onRefresh() {
		// Reloads the list, then fetches the banner and the user count again.
		super.onRefresh();
		 Log.d(LOG, " onRefresh()");
		DravotorApi.topNewsQuery(mTopHandler);
		DravotorApi.userCount(mUserCountHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
		 Log.d(LOG, " onResume()");
		onTabReselect();
		DravotorApi.userCount(mUserCountHandler);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	/**
	 * Rebuilds the banner from the top-news response.
	 */
	private final AsyncHttpResponseHandler mTopHandler = new AsyncHttpResponseHandler() {


		@Override
		public void onSuccess(int statusCode,
				Header[] headers, byte[] responseBody) {
			{
				try {
					TopPciNewsBriefListResult netReqResult =
						ToolJson.toBean(TopPciNewsBriefListResult.class,
								new ByteArrayInputStream(responseBody));

					// A null result, or one that is neither OK nor token-invalid, leaves the
					// banner unchanged.
					if (netReqResult != null) {
						if (netReqResult.OK()) {
							// Clears the list and resets the banner first, so a repeated refresh
							// replaces the slides instead of appending.
							mDataHeadList.clear();
							imageIndicatorView.reset();

							List<TopPicNewsBriefBean> listServicesItem = netReqResult.getList();
							for (TopPicNewsBriefBean newsSummaryItem : listServicesItem) {
								// Non-empty picture paths get the response's URL prefix; null or
								// empty ones become "".
								if (newsSummaryItem.getHeadPicUrl() != null && newsSummaryItem.getHeadPicUrl().length() > 0) {
									newsSummaryItem.setHeadPicUrl(netReqResult.getData().getUrlPrefix() + newsSummaryItem.getHeadPicUrl());
								} else {
									newsSummaryItem.setHeadPicUrl("");
								}

								mDataHeadList.add(newsSummaryItem);
							}



							imageIndicatorView.setupLayoutByBean(mDataHeadList);
							imageIndicatorView.setIndicateStyle(ImageIndicatorView.INDICATE_USERGUIDE_STYLE);//设置Image指示器的样式
							imageIndicatorView.show();
							imageIndicatorView.startLayoutAnimation();

						}else if (netReqResult.TokenInvalid() ){

							// On an invalid token, the user is logged out, sent to the auth page,
							// and this activity is finished.
							UIHelper.ToastMessage(getActivity(),"账号异地登录,需要重新登录" );
							AppContext.getInstance().Logout();
							UIHelper.showSimpleBackForResult(getActivity(), 1015,SimpleBackPage.AuthCommunityFragment );
							getActivity().finish();

						}
					}

				} catch (Exception e) {
					// Parsing errors go to onFailure, which only hides the wait dialog.
					onFailure(statusCode, headers, responseBody, e);
					e.printStackTrace();
				}
			}


		}

		@Override
		public void onFailure(int statusCode,
				Header[] headers, byte[] responseBody, Throwable error) {
			// onFailure and onFinish both hide the wait dialog, so it is closed whichever way the
			// request ends.
			hideWaitDialog();
		}

		@Override
		public void onFinish() {
			hideWaitDialog();
		}

	};

	/**
	 * Handles the user-count reply, requested on resume, on refresh and after a 1013 result.
	 */
	private final AsyncHttpResponseHandler mUserCountHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode,
				Header[] headers, byte[] responseBody) {
			{
				try {
					UserCountResult netReqResult =
						ToolJson.toBean(UserCountResult.class,
								new ByteArrayInputStream(responseBody));

					if (netReqResult != null) {
						if (netReqResult.OK()) {

							personNumber = netReqResult.getData().getNum();
							BaseActivity baseActivity = (BaseActivity) getActivity();

							// Shows the new-notice icon when the count of personal notices is
							// above zero, and hides it otherwise.
							if ( netReqResult.getData().getHasPersonalNotice() > 0) {
								baseActivity.setImageViewNewNoticeVisibility(View.VISIBLE);
							}else {
								baseActivity.setImageViewNewNoticeVisibility(View.GONE);
							}

							updateRightClickText();
						}else if (netReqResult.TokenInvalid() ){

							// Unlike mTopHandler, this handler opens the auth page without logging
							// out or finishing the activity.
							UIHelper.showSimpleBackForResult(getActivity(), 1015,SimpleBackPage.AuthCommunityFragment );
						}
					}

				} catch (Exception e) {
					onFailure(statusCode, headers, responseBody, e);
					e.printStackTrace();
				}
			}


		}

		@Override
		public void onFailure(int statusCode,
				Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
		}

		@Override
		public void onFinish() {
			hideWaitDialog();
		}

	};
}
