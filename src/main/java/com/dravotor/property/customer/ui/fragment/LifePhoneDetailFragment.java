/*
 * Shows the detail of one phone entry: name, view count, address, remark and bad and good counts.
 * From this screen the user can call the number, report an error through a dialog, or vote good or
 * bad. onCreate reads a LifePhoneBean from the arguments under "BUNDLE_VALUE_6". onViewCreated
 * sends the detail request and draws bean at once, and mDetailHandler later redraws the screen
 * with server data and copies that data into bean. Votes go through mCommentHandler, which raises
 * the local count chosen by currentOper and redraws from bean. requestData and the click actions
 * all read bean, so the arguments must carry it.
 */
package com.dravotor.property.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.LifePhoneBean;
import com.dravotor.property.customer.bean.LifePhoneDetailBean;
import com.dravotor.property.customer.bean.result.LifePhoneDetailResult;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolPhone;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.dialog.ModifyErrorDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * A single onClick serves the four views that initView registers.
 */
public class LifePhoneDetailFragment extends BaseFragment implements
		View.OnClickListener {

	@Bind(R.id.textViewName)
	TextView textViewName;
	@Bind(R.id.textViewLiuLanShu)
	TextView textViewLiuLanShu;
	@Bind(R.id.textViewAddress)
	TextView textViewAddress;
	@Bind(R.id.textViewBrief)
	TextView textViewBrief;
	@Bind(R.id.imageButtonCall)
	ImageButton imageButtonCall;
	@Bind(R.id.textViewError)
	TextView textViewError;
	@Bind(R.id.textViewBad)
	TextView textViewBad;
	@Bind(R.id.textViewGood)
	TextView textViewGood;

	/**
	 * Drawn first from the arguments, then overwritten by the detail response and raised by votes.
	 */
	LifePhoneBean bean;
	
	/**
	 * Last vote sent: -1 for bad, 1 for good, 0 before any vote. mCommentHandler reads it to
	 * pick which local count to raise.
	 */
	int currentOper  = 0;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null when the fragment was created without arguments, and bean then
		// stays null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			bean = (LifePhoneBean) bundle.getSerializable("BUNDLE_VALUE_6");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_life_phone_detail,
				container, false);
		// Must run before initView, because initView uses the bound fields.
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request is asynchronous, so fillUI draws bean first and mDetailHandler overwrites
		// the views when the reply arrives.
		requestData(true);
		fillUI();
	}

	/**
	 * Draws from bean and does nothing when bean is null.
	 */
	private void fillUI() {
		if (bean != null) {
			textViewName.setText(bean.getName());
			// Counts go through String.valueOf so that setText receives text rather than an int,
			// which it would treat as a resource id.
			textViewLiuLanShu.setText(String.valueOf(bean.getHotNum()));
			textViewAddress.setText(bean.getAddress());
			textViewBrief.setText(bean.getRemark());

			textViewBad.setText(String.valueOf(bean.getBadNum()));
			textViewGood.setText(String.valueOf(bean.getGoodNum()));
		}
	}

	/**
	 * Shows the server's detail; null data leaves the current text unchanged. The detail handler
	 * copies it into bean, so a later vote redraws it with the raised count.
	 */
	private void fillUI(LifePhoneDetailBean lifePhoneDetailBean) {
		if (lifePhoneDetailBean != null) {
			textViewName.setText(lifePhoneDetailBean.getName());
			textViewLiuLanShu.setText(String.valueOf(lifePhoneDetailBean
					.getHotNum()));
			textViewAddress.setText(lifePhoneDetailBean.getAddress());
			textViewBrief.setText(lifePhoneDetailBean.getRemark());

			textViewBad.setText(String.valueOf(lifePhoneDetailBean.getBadNum()));
			textViewGood
					.setText(String.valueOf(lifePhoneDetailBean.getGoodNum()));
		}
	}

	@Override
	public void initView(View view) {
		// Called from onCreateView after binding, so all four views exist here.
		imageButtonCall.setOnClickListener(this);
		textViewError.setOnClickListener(this);
		textViewGood.setOnClickListener(this);
		textViewBad.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButtonCall:
			ToolPhone.toCallPhoneActivity(getActivity(), bean.getPhoneNo());
			break;
		case R.id.textViewError:
			showDialog();
			break;
		case R.id.textViewBad:
			// mCommentHandler hides this wait dialog on success, on error result and on failure.
			showWaitDialog("差评中, 请稍后");
			DravotorApi.lifeComment(bean.getLifeId(), -1, mCommentHandler);
			// Set before the response is handled, because mCommentHandler reads it to know
			// which count to raise.
			currentOper = -1;
			break;
		case R.id.textViewGood:
			showWaitDialog("点赞中, 请稍后");
			DravotorApi.lifeComment(bean.getLifeId(), 1, mCommentHandler);
			// Set for the same reason as in the bad-vote case.
			currentOper = 1;
			break;
		default:
			break;
		}
	}

	private void requestData(boolean refresh) {
		// mDetailHandler handles the reply for bean's id.
		DravotorApi.mobileDetail(bean.getLifeId(), mDetailHandler);

	}

	public void showDialog() {
		// The listener receives the typed text and the dialog, so it decides itself when the
		// dialog closes.
		ModifyErrorDialog notifyDialog = new ModifyErrorDialog(getActivity(),
				R.style.dialog_waiting,
				new ModifyErrorDialog.LeaveMyDialogListener() {

					@Override
					public void onClick(View view, String error,
							ModifyErrorDialog dialog) {
						// On empty input the dialog stays open so the user can type a message.
						if (ToolString.isEmpty(error)) {
							UIHelper.ToastMessage(getActivity(),
									"请输入错误信息");
						} else {
							showWaitDialog("纠错中, 请稍后");
							DravotorApi.lifeError(bean.getLifeId(), error,
									mErrorHandler);
							// The dialog closes only after a non-empty report has been sent.
							dialog.dismiss();
						}
					}
				});
		notifyDialog.show();

	}

	/**
	 * 纠错请求AsyncHttpResponseHandler
	 */
	private final AsyncHttpResponseHandler mErrorHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// Also reached when onSuccess cannot parse the body, so the wait dialog closes in
			// every outcome.
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				NetReqResult res = ToolJson
						.toBean(NetReqResult.class,
								new ByteArrayInputStream(responseBody));
				// OK() decides between the success toast and the server's error message.
				if (res.OK()) {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), "纠错成功");
				} else {
					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();

				// Parse exceptions go through onFailure, so they produce the same toast as a
				// network failure.
				onFailure(statusCode, headers, responseBody, e);
			}

		}
	};

	/**
	 * 通用评论AsyncHttpResponseHandler
	 */
	private final AsyncHttpResponseHandler mCommentHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				NetReqResult res = ToolJson
						.toBean(NetReqResult.class,
								new ByteArrayInputStream(responseBody));
				if (res.OK()) {

					hideWaitDialog();
					UIHelper.ToastMessage(getActivity(), "评价成功");

					// For example, badNum 3 with currentOper -1 becomes 4. With currentOper 0
					// neither count changes.
					if (currentOper == -1) {
						bean.setBadNum(bean.getBadNum() + 1);
					} else if (currentOper == 1) {
						bean.setGoodNum(bean.getGoodNum() + 1);
					}
					// The no-argument fillUI redraws from bean, which now holds the raised count.
					fillUI();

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
	 * 详情请求AsyncHttpResponseHandler
	 */
	private final AsyncHttpResponseHandler mDetailHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(getActivity(), "失败");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				LifePhoneDetailResult res = ToolJson
						.toBean(LifePhoneDetailResult.class,
								new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					// Null data leaves the screen as it was.
					fillUI(res.getData());
					// Copying keeps bean in step with the server, so a later vote raises the
					// server count. For example, goodNum 10 from the server becomes 11 after a
					// good vote.
					if (res.getData() != null) {
						bean.setName(res.getData().getName());
						bean.setHotNum(res.getData().getHotNum());
						bean.setAddress(res.getData().getAddress());
						bean.setRemark(res.getData().getRemark());
						bean.setBadNum(res.getData().getBadNum());
						bean.setGoodNum(res.getData().getGoodNum());
					}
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

}
