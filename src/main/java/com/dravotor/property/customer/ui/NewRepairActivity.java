/*
 * Form for a new repair request or a new application, chosen by the BUNDLE_VALUE_5 extra. The
 * category radio buttons, contact line and submit call all depend on that type. The contact starts
 * as the logged-in user and can be replaced through ModifyContactDialog. Submit requires content,
 * shows a wait dialog and sends everything through DravotorApi.eventCreate. On success it returns
 * RESULT_OK to the caller and closes.
 */
package com.dravotor.property.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;
import com.dravotor.property.customer.ui.dialog.ModifyContactDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 发起新报修（BUNDLE_VALUE_5 为 1）或新申请（2）
 */
public class NewRepairActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Row 0 holds the repair categories and row 1 the application categories. A button's position
	 * in its row plus one is the category id that gets submitted.
	 */
	private static final int[][] TITLE_TYPES = {
			{ R.string.select_tab_name_waterorpower, R.string.select_tab_name_gas, R.string.select_tab_name_other },
			{ R.string.select_tab_name_apply_banjia, R.string.select_tab_name_apply_jinguanjia, R.string.select_tab_name_other_apply } };

	private int type;
	private String contactName;
	private String contactTel;
	private RadioGroup titleTypeGroup;
	private EditText editTextTitle;
	private EditText editTextContent;
	private TextView textViewContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_new_repair);
		// A missing extra defaults to 1, and any value other than 2 is treated as a repair.
		type = getIntent().getIntExtra("BUNDLE_VALUE_5", 1);
		initSubPageTitleBar(type == 2 ? "发起新申请" : "发起新报修");

		titleTypeGroup = (RadioGroup) findViewById(R.id.tag_type_view);
		int[] titles = TITLE_TYPES[type == 2 ? 1 : 0];
		for (int i = 0; i < titles.length; i++) {
			RadioButton button = new RadioButton(this);
			// Button ids are 1 to 3 rather than generated ids, so getCheckedRadioButtonId returns
			// the category number directly.
			button.setId(i + 1);
			button.setText(titles[i]);
			titleTypeGroup.addView(button);
		}
		// Pre-checking id 1 means a category is always selected at submit time.
		titleTypeGroup.check(1);
		editTextTitle = (EditText) findViewById(R.id.editTextTitle);
		editTextContent = (EditText) findViewById(R.id.editTextReport);
		textViewContact = (TextView) findViewById(R.id.textViewContact);
		LoginUserBean user = AppContext.getInstance().getLoginUser();
		// contactName and contactTel always match the text shown, because showContact is the only
		// place that sets them.
		showContact(user.getRealName(), user.getPhoneNo());
		findViewById(R.id.contactLinearLayout).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	private void showContact(String name, String tel) {
		contactName = name;
		contactTel = tel;
		textViewContact.setText(name + "  " + tel);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contactLinearLayout:
			ModifyContactDialog dialog = new ModifyContactDialog(this, R.style.dialog_waiting,
					new ModifyContactDialog.LeaveMyDialogListener() {
						@Override
						public void onClick(View view, String name, String phone, ModifyContactDialog dialog) {
							// The name and phone from the dialog replace the contact that is
							// submitted.
							showContact(name, phone);
							dialog.dismiss();
						}
					});
			dialog.show();
			break;
		case R.id.submit:
			String content = editTextContent.getText().toString();
			// Only the content is required. The title may be empty, and whitespace-only content
			// counts as empty.
			if (ToolString.isEmpty(content)) {
				UIHelper.ToastMessage(this, "请输入内容");
				return;
			}
			showWaitDialog("提交中, 请稍后");
			// The type and the checked button id go to the server as a pair, so category 1 means
			// different things for type 1 and type 2.
			DravotorApi.eventCreate(type, titleTypeGroup.getCheckedRadioButtonId(), editTextTitle.getText().toString(),
					content, "", "", contactName, contactTel, mCreateHandler);
			break;
		}
	}

	/**
	 * Created with the activity instance, so it is ready before any click. Both callbacks close
	 * the wait dialog that submit opened.
	 */
	private final AsyncHttpResponseHandler mCreateHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			hideWaitDialog();
			NetReqResult res = ToolJson.toBean(NetReqResult.class, responseBody);
			// RESULT_OK with an empty intent only signals the caller to refresh; no data is
			// returned.
			if (res != null && res.OK()) {
				UIHelper.ToastMessage(NewRepairActivity.this, "提交成功");
				setResult(Activity.RESULT_OK, new Intent());
				finish();
			} else {
				// An unparsable body gets a generic message, while a parsed failure shows the
				// server's own error text.
				UIHelper.ToastMessage(NewRepairActivity.this, res == null ? "提交失败" : res.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(NewRepairActivity.this, "提交失败");
		}
	};
}
