/*
 * Shows the app version and a service phone number, dials that number when its row is tapped, and
 * signs the user out from a button in the host activity's title bar. The title bar button opens a
 * confirmation dialog. Confirming shows a wait dialog and sends the logout request, whose handler
 * ends by finishing the host activity with RESULT_OK. The host activity must be a BaseActivity,
 * since initView casts to it.
 */
package com.dravotor.property.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.result.NetReqResult;
import com.dravotor.property.customer.tools.ToolDevice;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.ToolPhone;
import com.dravotor.property.customer.ui.dialog.NotifyDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 *
 * @description ===> 应用设置
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

  @Bind(R.id.linearLayoutUpdate)
  LinearLayout linearLayoutUpdate;
  @Bind(R.id.linearLayoutCall)
  LinearLayout linearLayoutCall;
  @Bind(R.id.textviewcall)
  TextView textviewcall;
  @Bind(R.id.versiontext)
  TextView versiontext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_about, container, false);
    // Binding must come before initView, which sets listeners on the bound layouts; without it
    // those fields are still null.
    ButterKnife.bind(this, view);
    initView(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound the fields, so fillUI can write into both text views.
    requestData(true);
    fillUI();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void requestData(boolean refresh) {
  }

  @Override
  public void initView(View view) {
    linearLayoutUpdate.setOnClickListener(this);
    linearLayoutCall.setOnClickListener(this);
    BaseActivity baseActivity = (BaseActivity) getActivity();

    // Hides the activity's scan button and shows a right-hand text button labelled 退出 that opens
    // the confirmation dialog.
    baseActivity
        .setRelativeLayoutScanClickListener(View.GONE, null);
    baseActivity.setRightClickListener(View.VISIBLE, "退出", 0, new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        showDialog();
      }
    });
  }

  @Override
  public void onClick(View v) {
    final String phoneNumber = "000-00000000";
    switch (v.getId()) {
      case R.id.linearLayoutUpdate:
        break;
      case R.id.linearLayoutCall:
        ToolPhone.toCallPhoneActivity(getActivity(), phoneNumber);
        break;
    }
  }

  private void fillUI() {
    versiontext.setText(ToolDevice.getVersionName());
    textviewcall.setText("000-00000000");
  }

  /**
   * Finishes the host activity with RESULT_OK and an empty intent; every outcome of the logout
   * request ends here.
   */
  private void handleLogout() {
    Intent intent = new Intent();
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  private void requestLogout() {
    showWaitDialog("等待退出");
    DravotorApi.logout(mLogoutHandler);
  }

  /**
   * Any outcome leads to handleLogout. A body that parses to an OK result calls it directly, while
   * a non-OK or unparsable body is routed to onFailure, which also calls it, so the screen closes
   * even when the server did not confirm logout.
   */
  private final AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
      hideWaitDialog();
      try {
        NetReqResult res = ToolJson.toBean(NetReqResult.class,
                                           new ByteArrayInputStream(response));
        if (res != null && res.OK()) {
          handleLogout();
        }
        else {
          // A null or non-OK result is passed on as a failure with an empty Throwable.
          onFailure(statusCode, headers, response, new Throwable());
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        onFailure(statusCode, headers, response, e);
      }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes,
                          Throwable error) {
      hideWaitDialog();
      handleLogout();
    }
  };

  /**
   * When the listener fires, requestLogout starts the request before the dialog is dismissed;
   * cancelling the dialog with back skips the request.
   */
  public void showDialog() {
    NotifyDialog notifyDialog = new NotifyDialog(getActivity(),
                                                 R.style.dialog_waiting,
                                                 new NotifyDialog.LeaveMyDialogListener() {
                                                   @Override
                                                   public void onClick(View view, String others,
                                                                       String content,
                                                                       NotifyDialog dialog) {
                                                     requestLogout();
                                                     dialog.dismiss();
                                                   }
                                                 }
    );
    // ===> 对话框可取消
    notifyDialog.setCancelable(true);
    notifyDialog.setTextViewNotify("你确定退出邻聚圈圈？");
    notifyDialog.setLogo(R.drawable.pic_tanchukuang);
    notifyDialog.setLeftText("确定");
    notifyDialog.setRightText("取消");
    notifyDialog.show();
  }
}
