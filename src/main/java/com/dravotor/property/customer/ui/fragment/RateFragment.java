/*
 * Rates a finished event. onCreate takes the event id from the arguments, and a tap on submit
 * sends it to DravotorApi.eventFinish together with the typed comment and the star count. When the
 * server accepts, the fragment toasts, sets RESULT_OK and finishes the activity. Otherwise it
 * toasts the server's message or a generic failure and stays open so the user can submit again.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 评价已完成的事件（BUNDLE_VALUE_2 为事件id）
 */
public class RateFragment extends BaseFragment {

	private int eventId;
	private RatingBar ratingBar;
	private EditText editTextRate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments, eventId keeps its default of 0 and is submitted as 0.
			eventId = bundle.getInt("BUNDLE_VALUE_2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rate, container, false);
		initView(view);
		return view;
	}

	@Override
	public void initView(View view) {
		ratingBar = (RatingBar) view.findViewById(R.id.flexibleRatingBar1);
		editTextRate = (EditText) view.findViewById(R.id.editTextrate);
		// Only the submit view is wired to this fragment's onClick, so every click that reaches
		// onClick is a submit.
		view.findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		showWaitDialog("提交评价中, 请稍后");
		// The rating is cut to an int, so a bar showing 3.5 stars sends 3. The comment is sent
		// untrimmed and may be empty. The wait dialog is hidden by mRateHandler on both paths.
		DravotorApi.eventFinish(eventId, editTextRate.getText().toString(), (int) ratingBar.getRating(), mRateHandler);
	}

	private final AsyncHttpResponseHandler mRateHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			NetReqResult res = ToolJson.toBean(NetReqResult.class, responseBody);
			if (res != null && res.OK()) {
				UIHelper.ToastMessage(getActivity(), "评价成功");
				getActivity().setResult(Activity.RESULT_OK, new Intent());
				getActivity().finish();
			} else {
				UIHelper.ToastMessage(getActivity(), res == null ? "评价失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "评价失败");
		}
	};
}
