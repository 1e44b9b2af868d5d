/*
 * Community picker that lists the default city's communities on open, searches by text within the
 * current city, and changes city through CityListFragment. In login mode a tap logs in with that
 * community, saves the user and opens MainActivity. Otherwise it returns the community id to the
 * caller. Both list requests share CommunitiesHandler, which drives the EmptyLayout through
 * loading, no-data and error states.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.CommunityListAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.CityBean;
import com.dravotor.property.customer.bean.CommunityBean;
import com.dravotor.property.customer.bean.result.CommunityListResult;
import com.dravotor.property.customer.bean.result.CommunitySearchListResult;
import com.dravotor.property.customer.bean.result.LoginResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.List;

/**
 * 选择小区：无参数或 BUNDLE_VALUE_2 为 true 时点选即登录并进入主界面；
 * BUNDLE_VALUE_2 为 false 时把小区id（BUNDLE_VALUE_1）返回给调用者
 */
public class AuthCommunityFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Stays true when the fragment has no arguments, which is the case when MainActivity opens it
	 * with no args.
	 */
	private boolean loginMode = true;
	/**
	 * Stays 0 until the first list reply or a city pick sets it. A search made before either is
	 * sent with city 0.
	 */
	private int cityId;
	private final CommunityListAdapter adapter = new CommunityListAdapter();

	private EditText editTextSearch;
	private TextView textViewCity;
	private EmptyLayout mErrorLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Only an explicit false switches to returning the chosen id; a Bundle without the key
			// keeps login mode.
			loginMode = bundle.getBoolean("BUNDLE_VALUE_2", true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_community_location, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		editTextSearch = (EditText) view.findViewById(R.id.editTextSearch);
		textViewCity = (TextView) view.findViewById(R.id.title_city);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		ListView listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		view.findViewById(R.id.searchLinearLayout).setOnClickListener(this);
		view.findViewById(R.id.textViewChange).setOnClickListener(this);
		mErrorLayout.setOnLayoutClickListener(this);
		// The first load starts as soon as the views exist, so mErrorLayout is already set for the
		// loading state.
		queryCommunities();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textViewChange:
			// The city list is started from the host activity, so its result comes back through
			// SimpleBackActivity's forwarding to onActivityResult below.
			UIHelper.showSimpleBackForResult(getActivity(), 1001, SimpleBackPage.CityListFragment);
			break;
		case R.id.searchLinearLayout:
			search();
			break;
		// This branch covers taps on the error layout, and a retry always reloads the default
		// list, even after a search.
		default:
			queryCommunities();
			break;
		}
	}

	/**
	 * 默认城市的小区
	 */
	private void queryCommunities() {
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// The reply also sets cityId and the city label, in mQueryHandler.
		DravotorApi.communityQuery("0", "0", mQueryHandler);
	}

	private void search() {
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// The search text is trimmed, and an empty box is still sent as a search.
		DravotorApi.communityQueryByStr(cityId, editTextSearch.getText().toString().trim(), mSearchHandler);
	}

	private void showCommunities(List<CommunityBean> list) {
		// The list is replaced, not appended to, so each reply shows only its own results.
		adapter.clear();
		adapter.addData(list);
		if (list.isEmpty()) {
			mErrorLayout.setErrorType(EmptyLayout.NODATA);
			mErrorLayout.setErrorImag(R.drawable.pic_wuxiaoqu);
			mErrorLayout.setErrorMessage(getString(R.string.nocommunity));
		} else {
			// The error layout is hidden only when there are results, which also clears the
			// loading state.
			mErrorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			// The picked city arrives as a Serializable CityBean under BUNDLE_VALUE_6, and the new
			// city is searched at once.
			CityBean city = (CityBean) data.getExtras().getSerializable("BUNDLE_VALUE_6");
			cityId = city.getCityId();
			textViewCity.setText(city.getName());
			search();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommunityBean bean = adapter.getItem(position);
		// A null item is skipped, so the tap does nothing.
		if (bean == null) {
			return;
		}
		if (loginMode) {
			showWaitDialog("登录中, 请稍后");
			DravotorApi.LoginWithCommunity(bean.getCommunityId(), mLoginHandler);
		} else {
			Intent intent = new Intent();
			intent.putExtra("BUNDLE_VALUE_1", bean.getCommunityId());
			// The id travels in BUNDLE_VALUE_1 with RESULT_OK, and the picker closes without
			// logging in.
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	/**
	 * 小区列表的回复：不成功时显示出错布局，点击重试
	 */
	private abstract class CommunitiesHandler extends AsyncHttpResponseHandler {

		/** 回复中的小区，回复不成功时为 null */
		abstract List<CommunityBean> communities(byte[] responseBody);

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// communities returns null for an unparsable or not-OK reply, which shows the error
			// state. An empty list instead goes to showCommunities and shows the no-data state.
			List<CommunityBean> list = communities(responseBody);
			if (list != null) {
				showCommunities(list);
			} else {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	}

	private final AsyncHttpResponseHandler mQueryHandler = new CommunitiesHandler() {
		@Override
		List<CommunityBean> communities(byte[] responseBody) {
			CommunityListResult res = ToolJson.toBean(CommunityListResult.class, responseBody);
			if (res == null || !res.OK()) {
				return null;
			}
			// This handler also updates the shared city state before returning, so later searches
			// use the server's default city.
			cityId = res.getData().getCityId();
			textViewCity.setText(res.getData().getCityName());
			return res.getList();
		}
	};

	private final AsyncHttpResponseHandler mSearchHandler = new CommunitiesHandler() {
		@Override
		List<CommunityBean> communities(byte[] responseBody) {
			CommunitySearchListResult res = ToolJson.toBean(CommunitySearchListResult.class, responseBody);
			// Unlike the default query, a search reply leaves cityId and the city label unchanged.
			return res != null && res.OK() ? res.getList() : null;
		}
	};

	private final AsyncHttpResponseHandler mLoginHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			LoginResult res = ToolJson.toBean(LoginResult.class, responseBody);
			if (res != null && res.OK()) {
				// The user data is saved before MainActivity starts, because MainActivity checks
				// isLogin on create and would otherwise send the user back here.
				AppContext.getInstance().saveUserInfo(res.getData());
				startActivity(new Intent(getActivity(), MainActivity.class));
				getActivity().finish();
			} else {
				// An unparsable reply gets a generic message, while a rejected login shows the
				// server's error text.
				UIHelper.ToastMessage(getActivity(), res == null ? "登录失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "登录失败");
		}
	};
}
