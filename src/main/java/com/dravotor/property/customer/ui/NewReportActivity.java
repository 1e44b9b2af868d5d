/*
 * Form for a snap report (type 1) or an item for sale (type 2), chosen by the BUNDLE_VALUE_5
 * extra. The type decides which optional field is shown and which DravotorApi call submit makes.
 * Title and content are required. The poster's name and phone come from the logged-in user. A
 * successful reply returns RESULT_OK and closes.
 */
package com.dravotor.property.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 发布随手拍（BUNDLE_VALUE_5 为 1）或随手卖（2）
 */
public class NewReportActivity extends BaseActivity implements View.OnClickListener {

	private int type;
	private EditText editTextTitle;
	private EditText editTextReport;
	private EditText editTextMoney;
	private CheckBox textViewAnonymous;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_new_report);
		// A missing extra defaults to 1, and any value other than 2 is treated as a snap report.
		type = getIntent().getIntExtra("BUNDLE_VALUE_5", 1);
		initSubPageTitleBar(type == 2 ? "随手卖" : "随手拍");
		editTextTitle = (EditText) findViewById(R.id.editTextTitle);
		editTextReport = (EditText) findViewById(R.id.editTextReport);
		editTextMoney = (EditText) findViewById(R.id.editTextMoney);
		textViewAnonymous = (CheckBox) findViewById(R.id.textViewAnonymous);
		// 随手卖填价格，随手拍可匿名
		editTextMoney.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
		textViewAnonymous.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String title = editTextTitle.getText().toString();
		String content = editTextReport.getText().toString();
		// Both fields must be non-blank, checked before the wait dialog opens, so a failed check
		// sends nothing.
		if (ToolString.isEmpty(title) || ToolString.isEmpty(content)) {
			UIHelper.ToastMessage(this, "请输入标题和内容");
			return;
		}
		LoginUserBean user = AppContext.getInstance().getLoginUser();
		showWaitDialog("提交中, 请稍后");
		if (type == 2) {
			// The price text is sent as typed and may be empty, because no check is made on it.
			DravotorApi.sellItemAdd("", title, content, editTextMoney.getText().toString(), user.getRealName(),
					user.getPhoneNo(), mAddHandler);
		} else {
			boolean anonymous = textViewAnonymous.isChecked();
			// When anonymous is checked, the flag 1 is sent and a fixed label replaces the real
			// name, so the user's name never leaves the device for that post.
			DravotorApi.reportAdd("", title, content, anonymous ? 1 : 0, anonymous ? "匿名" : user.getRealName(),
					mAddHandler);
		}
	}

	/**
	 * Both submit paths share this handler, so success and failure look the same for either type.
	 */
	private final AsyncHttpResponseHandler mAddHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			NetReqResult res = ToolJson.toBean(NetReqResult.class, responseBody);
			if (res != null && res.OK()) {
				UIHelper.ToastMessage(NewReportActivity.this, "发布成功");
				setResult(Activity.RESULT_OK, new Intent());
				finish();
			} else {
				UIHelper.ToastMessage(NewReportActivity.this, res == null ? "发布失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(NewReportActivity.this, "发布失败");
		}
	};
}
