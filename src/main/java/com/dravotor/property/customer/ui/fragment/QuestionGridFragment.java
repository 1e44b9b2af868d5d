/*
 * Shows a grid of questions of one of two types, chosen by the BUNDLE_VALUE_5 argument. Type 1
 * loads the consulting list and the title 办证咨询, and any other value loads the government list and
 * the title 政府相关. onCreate reads the type, and onCreateView binds the views and builds the adapter
 * and click listener. onViewCreated then starts the request, whose handler appends the results to
 * the adapter. Tapping a question opens a web-view page with the type and the question bean under
 * the same bundle keys.
 */
package com.dravotor.property.customer.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.adapter.QuestionGridAdapter;
import com.dravotor.property.customer.api.DravotorApi;
import com.dravotor.property.customer.base.BaseActivity;
import com.dravotor.property.customer.base.BaseFragment;
import com.dravotor.property.customer.bean.QuestionBean;
import com.dravotor.property.customer.bean.result.QuestionListResult;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.tools.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class QuestionGridFragment extends BaseFragment  {
    @Bind(R.id.gridView_question_type)
    GridView gridview;

    @Bind(R.id.tv_show_nodatas)
    TextView tv_show_nodatas;

    QuestionGridAdapter questionGridAdapter;

    /**
     * Set to 1 when the arguments lack BUNDLE_VALUE_5. It stays 0 when there are no arguments at
     * all, which takes the else branches in initView and requestData.
     */
    int questionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionType = bundle.getInt("BUNDLE_VALUE_5", 1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestData(true);
        fillUI();
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_type, container, false);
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

    private void fillUI() {


    }

    @Override
    public void initView(View view) {
        // The adapter is created here, inside onCreateView, so it already exists when
        // onViewCreated starts the request whose handler fills it.
        questionGridAdapter = new QuestionGridAdapter();
        // 去掉点击时的黄色背影
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview.setAdapter(questionGridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped question and the current type are handed on, so the opened page gets
                // the same type value this grid was opened with.
                QuestionBean questionBean = questionGridAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_VALUE_5", questionType);
                bundle.putSerializable("BUNDLE_VALUE_6", questionBean);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.QuesetionWebViewFragment,bundle);

            }
        });

        String title = "";
        if(questionType==1){
            title="办证咨询";
        }else{
            title="政府相关";
        }
        // The cast requires the host activity to be a BaseActivity, because the title is set
        // through its title bar.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setTitleBarText(View.VISIBLE, title);
    }

    /**
     * 按问题类型请求问题列表
     */
    private void requestData(boolean refresh) {
        //请求数据
        if(questionType==1){
            // Both branches report to mDataHandler, so one handler serves either question type.
            DravotorApi.mobileConsultList(mDataHandler);
        }else{
            DravotorApi.governmentList(mDataHandler);
        }
    }



    /**
     * 获取问题数据回调
     */
    private final AsyncHttpResponseHandler mDataHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {

                QuestionListResult netReqResult = ToolJson.toBean(
                        QuestionListResult.class, new ByteArrayInputStream(responseBody));
                // A null parse result is dropped without a message, while onFinish still closes
                // the dialog.
                if (null != netReqResult) {
                    if (netReqResult.OK()) {
                        // addData appends to what the adapter holds. The no-data label is shown
                        // only when the adapter is still empty after the append.
                        questionGridAdapter.addData(netReqResult.getList());
                        if(questionGridAdapter.getDataSize()==0){
                            tv_show_nodatas.setVisibility(View.VISIBLE);
                        }
                    } else if (netReqResult.TokenInvalid()) {
                        // An invalid token opens the community authorization page for a result,
                        // with request code 1015.
                        UIHelper.showSimpleBackForResult(QuestionGridFragment.this.getActivity(), 1015,
                                SimpleBackPage.AuthCommunityFragment);
                    }
                }
            } catch (Exception e) {
                // Parsing errors go through onFailure, which closes the wait dialog just as a
                // network failure does.
                onFailure(statusCode, headers, responseBody, e);
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            // onFinish runs after either success or failure, so the dialog is closed on every
            // path.
            hideWaitDialog();
        }
    };
}
