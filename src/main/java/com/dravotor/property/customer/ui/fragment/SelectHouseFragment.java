/*
 * Shows the houses passed in by the caller as a selectable list, then returns either the picked
 * house or a newly chosen community to the calling activity as its result. onCreate reads a
 * LoginUserBeanListResult from the arguments, and onCreateView binds the views and hooks up the
 * clicks. onViewCreated then loads that list into a LoginUserAdapter. Tapping a row toggles its
 * checkbox, and submit asks the adapter for the chosen bean. The add-new link opens a community
 * page for result, and any OK answer from it finishes this screen too.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.LoginUserAdapter;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.LoginResult;
import com.dravotor.property.customer.bean.result.LoginUserBeanListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.http.Header;

public class SelectHouseFragment extends BaseFragment implements View.OnClickListener ,AdapterView.OnItemClickListener{

	@Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.submitbutton)
    Button mSubmitButton;

    @Bind(R.id.textViewAddNew)
    TextView textViewAddNew;

	/**
	 * Created in fillUI, so it is null until onViewCreated has run; onClick relies on it for
	 * submit.
	 */
	LoginUserAdapter matchUserAdapter;

    LoginUserBeanListResult result;

    /**
     * Filled in onCreate from the arguments and handed to the adapter in fillUI; it stays null
     * when no arguments were given.
     */
    List<LoginUserBean> list;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_house, container, false);
		// Binding must come before initView, because initView calls setOnClickListener on the
		// bound fields.
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreate, so the list read from the arguments is already available for the
		// adapter.
		fillUI();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void fillUI() {
		matchUserAdapter = new LoginUserAdapter();
		matchUserAdapter.addData(list);
		listView.setAdapter(matchUserAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initView(View view) {
		mSubmitButton.setOnClickListener(this);
		textViewAddNew.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Request code 1000 is the one onClick uses to open AuthCommunityFragment from the
			// add-new link.
			case 1000:
				switch (resultCode) {
					case Activity.RESULT_OK:
						// Assumes the returning page put an int community id under BUNDLE_VALUE_1;
						// getExtras on a result without extras would make this line fail.
						int communityId = data.getExtras().getInt("BUNDLE_VALUE_1");
						Bundle bundle = new Bundle();
						Intent intent = new Intent();
						// The house slot is set to null so the caller receives a community id but
						// no selected house.
						bundle.putSerializable("BUNDLE_VALUE_6", null);
						bundle.putSerializable("BUNDLE_VALUE_1", communityId);
						intent.putExtras(bundle);
						getActivity().setResult(Activity.RESULT_OK, intent);
						getActivity().finish();
						break;
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
            case R.id.textViewAddNew:
				// The community page is opened with BUNDLE_VALUE_2 set to false; its answer comes
				// back through onActivityResult with request code 1000.
				bundle.putBoolean("BUNDLE_VALUE_2", false);
				UIHelper.showSimpleBackForResult(getActivity(), 1000, SimpleBackPage.AuthCommunityFragment, bundle);
                break;
			case R.id.submitbutton:
				// The adapter reports the current pick; null means no row is selected, so a toast
				// is shown and the screen stays open.
				LoginUserBean matchUserBean = matchUserAdapter.getMatchUserBean();
				if (matchUserBean == null) {
					UIHelper.ToastMessage(this.getActivity(), "请选择房屋");
					return;
				}
				Intent intent = new Intent();
				// The selected bean goes back under the same key that the caller's list came in
				// on.
				bundle.putSerializable("BUNDLE_VALUE_6", matchUserBean);
				intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
				break;
            default:
                break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    Bundle bundle = getArguments();
		if (bundle != null) {
			result = (LoginUserBeanListResult) bundle.getSerializable("BUNDLE_VALUE_6");
            // Assumes that when arguments exist they carry a LoginUserBeanListResult under
            // BUNDLE_VALUE_6.
            list = result.getList();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View itemLayout, int position, long id) {
		// Rows carry a LoginUserAdapter.ViewHolder as their tag; a row without one is ignored,
		// otherwise its checkbox is flipped.
		Object tag = itemLayout.getTag();
		if (tag instanceof LoginUserAdapter.ViewHolder) {
			LoginUserAdapter.ViewHolder holder = (LoginUserAdapter.ViewHolder) tag;
			holder.cbCheckBox.toggle();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void authUser(LoginUserBean matchUserBean) {
		showWaitDialog("提交数据中, 请稍后");
	}

	/**
	 * Hides the wait dialog, parses the body as a LoginResult, and on OK finishes the activity
	 * with RESULT_OK and an empty intent; a failed OK check toasts the server's error message.
	 */
	private final AsyncHttpResponseHandler mAuthHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				hideWaitDialog();
				LoginResult res = ToolJson.toBean(LoginResult.class, new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					UIHelper.ToastMessage(getActivity(), "succes");
					Intent intent = new Intent();
					getActivity().setResult(Activity.RESULT_OK,intent);
					getActivity().finish();
				} else {
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				hideWaitDialog();
				e.printStackTrace();
				// A parse or handling exception is routed into onFailure, so the user sees the
				// same failure toast as a failed request.
				onFailure(statusCode, headers, responseBody, e);
			}
		}
	};

}
