/*
 * Drives a swipe-to-refresh list that loads further pages as the user scrolls to the end. Every
 * load goes through requestData. Online, it calls the subclass's sendRequestData, and mHandler
 * turns a server response into a result; offline, it reads the cached list. Either way the outcome
 * ends in executeOnLoadDataSuccess or executeOnLoadDataError and then executeOnLoadFinish. mState
 * marks a load in progress, which blocks scroll loads and repeat refreshes until
 * executeOnLoadFinish resets it.
 */
package com.dravotor.property.customer.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.cache.CacheManager;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 下拉刷新、滚动加载的列表Fragment基类。页码从0开始，请求时加1。
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	protected ListBaseAdapter<T> mAdapter;
	protected EmptyLayout mErrorLayout;
	protected ListView mListView;
	protected SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Zero-based page index. It advances only on a scroll load and moves back one if that load
	 * fails, so the next scroll asks for the same page again.
	 */
	protected int mCurrentPage = 0;
	/**
	 * A page with fewer rows than this is taken as the last page.
	 */
	protected int pageSize = AppContext.PAGE_SIZE;

	protected int getLayoutId() {
		return R.layout.fragment_pull_refresh_listview;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, view);
		mListView = (ListView) view.findViewById(R.id.listview);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
				R.color.swiperefresh_color3, R.color.swiperefresh_color4);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadFirstPage();
			}
		});
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		// The adapter field outlives the view, so rows loaded earlier survive the view being
		// rebuilt.
		if (mAdapter == null) {
			mAdapter = getListAdapter();
		}
		mListView.setAdapter(mAdapter);
		// 视图重建时（如切换标签）已有数据直接显示，没有数据则重新加载
		if (mAdapter.getDataSize() == 0) {
			loadFirstPage();
		} else {
			mErrorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 在加载布局下重新加载第一页
	 */
	private void loadFirstPage() {
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		mCurrentPage = 0;
		mState = STATE_REFRESH;
		requestData();
	}

	protected abstract ListBaseAdapter<T> getListAdapter();

	protected String getCacheKeyPrefix() {
		return null;
	}

	protected ListEntity<T> parseList(InputStream is) throws Exception {
		return null;
	}

	protected ListEntity<T> readList(Serializable seri) {
		return null;
	}

	protected void sendRequestData() {
	}

	/**
	 * 服务器一次返回全部数据的列表不分页：没有加载更多
	 */
	protected boolean isPaged() {
		return true;
	}

	/**
	 * 有网络时请求服务器，否则读缓存
	 */
	protected void requestData() {
		if (ToolDevice.hasInternet()) {
			sendRequestData();
			return;
		}
		String key = getCacheKeyPrefix();
		// A null key makes readObject return null, so a fragment without a cache key shows the
		// error state when offline.
		Serializable seri = CacheManager.readObject(getActivity(), key);
		ListEntity<T> list = seri == null ? null : readList(seri);
		if (list == null) {
			executeOnLoadDataError();
		} else {
			executeOnLoadDataSuccess(list.getList());
		}
		executeOnLoadFinish();
	}

	protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The response can arrive after the fragment has left its activity, when its views and
			// getActivity are no longer usable, so the result is dropped.
			if (!isAdded()) {
				return;
			}
			ListEntity<T> list;
			try {
				list = parseList(new ByteArrayInputStream(responseBody));
			} catch (Exception e) {
				list = null;
			}
			// An unparsable body, a null parse result, or a NetReqResult whose OK() is false all
			// count as a failed load.
			if (list == null || (list instanceof NetReqResult && !((NetReqResult) list).OK())) {
				executeOnLoadDataError();
			} else {
				String key = getCacheKeyPrefix();
				if (key != null) {
					// The cache key does not include the page number, so each successful page
					// replaces the cached list, and offline reads return whichever page succeeded
					// last.
					CacheManager.saveObject(getActivity(), list, key);
				}
				executeOnLoadDataSuccess(list.getList());
			}
			executeOnLoadFinish();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (!isAdded()) {
				return;
			}
			executeOnLoadDataError();
			executeOnLoadFinish();
		}
	};

	protected void executeOnLoadDataSuccess(List<T> data) {
		if (mState == STATE_REFRESH) {
			mAdapter.clear();
		}
		mErrorLayout.setVisibility(View.GONE);
		mAdapter.addData(data);
		int size = data == null ? 0 : data.size();
		// Example with pageSize 20: page 0 returning 7 rows hides the footer, a later page
		// returning 7 shows the no-more footer, and 20 rows on any page keeps the load-more
		// footer. Unpaged lists never get the load-more footer.
		if (size < pageSize || !isPaged()) {
			mAdapter.setState(mCurrentPage == 0 ? ListBaseAdapter.STATE_NO_FOOTER : ListBaseAdapter.STATE_NO_MORE);
		} else {
			mAdapter.setState(ListBaseAdapter.STATE_LOAD_MORE);
		}
	}

	protected void executeOnLoadDataError() {
		if (mCurrentPage == 0) {
			mAdapter.setState(ListBaseAdapter.STATE_NO_FOOTER);
			// A failed refresh keeps any rows already shown, and the error layout appears only
			// when the list is empty.
			if (mAdapter.getDataSize() == 0) {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		} else {
			mCurrentPage--;
		}
	}

	protected void executeOnLoadFinish() {
		mSwipeRefreshLayout.setRefreshing(false);
		mState = STATE_NONE;
	}

	@Override
	public void onRefresh() {
		// Only a refresh already in progress blocks a new one.
		if (mState == STATE_REFRESH) {
			return;
		}
		mSwipeRefreshLayout.setRefreshing(true);
		mCurrentPage = 0;
		mState = STATE_REFRESH;
		requestData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mAdapter == null || mAdapter.getDataSize() == 0 || mState != STATE_NONE
				|| mAdapter.getState() != ListBaseAdapter.STATE_LOAD_MORE) {
			return;
		}
		// The count includes the footer row. With 20 rows and a load-more footer the count is 21,
		// so the load starts once position 20, the footer, is visible.
		if (view.getLastVisiblePosition() >= view.getCount() - 1) {
			mCurrentPage++;
			mState = STATE_LOADMORE;
			requestData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * 记录已读
	 */
	protected void saveToReadedList(View view, String prefFile, String key) {
		AppContext.putReadedPostList(prefFile, key, "true");
	}
}
