/*
 * Lets the user report an article: the article id and title come from intent extras and the title
 * is shown in the form. The right-hand title text is wired to clickListener, a
 * ReportSubmitListener built with this activity. submitForm reads the four inputs, checks them and
 * sends the report through ApiClient, and the result goes to ReportResultCallback.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * 举报文章
 */

public class ReportActivity extends BaseActivity {
    @Bind(R.id.edit_declaration)
    EditText editDeclaration;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.tv_declaration)
    TextView tvDeclaration;
    @Bind(R.id.et_title)
    TextView etTitle;
    private ResultCallback reportCallback;
    String articleId;
    String articleTitle;
    View.OnClickListener clickListener = new ReportSubmitListener(this);
    private String content;
    private String phone;
    private String qq;
    private String weixin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra may be missing, giving null; the id is passed to the request unchanged.
        articleId = getIntent().getStringExtra("choiceartid");
        articleTitle = getIntent().getStringExtra("choiceartTitle");
        etTitle.setText(articleTitle);
        showBackButton();
        setTitleText("举报文章");
        setRightText("举报", getResources().getColor(R.color.white), clickListener);
        reportCallback = new ReportResultCallback(this);
    }

    /**
     * Validation runs in order: content first, then contacts. For example, content "spam" with
     * phone, qq and weixin all empty shows the contact toast and sends nothing, while any one
     * filled contact is enough. isEmpty does not trim, so a lone space counts as filled.
     */
    final void submitForm() {
        // The inputs are copied into fields on every submit, overwriting the previous attempt's
        // values.
        content = editDeclaration.getText().toString();
        phone = etPhone.getText().toString();
        qq = etQq.getText().toString();
        weixin = etWeixin.getText().toString();
        if (content.isEmpty()) {
            showToast("内容不能为空");
        } else {
            if (phone.isEmpty() && qq.isEmpty() && weixin.isEmpty()) {
                showToast("至少提供一种联系方式");
            } else {
                sendReport(articleId, content, phone, qq, weixin);
            }
        }
    }

    @Override
    public void onViewClick(View view) {

    }

    private void sendReport(String articleId, String content, String phone, String qq, String weixin) {
        ApiClient.getInstance().reportArticle(new ResponseSubscriber(reportCallback, context), articleId, content, phone, weixin, qq);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
