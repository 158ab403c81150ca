/*
 * Form screen that sends either a teacher request or an agency join request, chosen by the integer
 * "advertid" intent extra. initData fills the contact fields from saved preferences, sets the
 * title and right-button text for the mode, and creates the callback. The right button then runs
 * submitForm, which validates the input and sends one request through ApiClient with a
 * ResponseSubscriber wrapping that callback.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

public class ApprenticeActivity extends BaseActivity {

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
    private String userId;
    /**
     * 0, which is also the default when the extra is absent, selects the teacher request; any
     * other value is sent as the agency's id.
     */
    private int advertId;
    private String declaration;
    String phone;
    String qq;
    String weixin;
    private ResultCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        showBackButton();
        //获取账户绑定手机，QQ，微信
        etQq.setText(PreferencesUtils.getValue(context, "enteredQQ", "").toString());
        etWeixin.setText(PreferencesUtils.getValue(context, "enteredWX", "").toString());
        etPhone.setText(PreferencesUtils.getValue(context, "enteredPhone", "").toString());
        advertId = getIntent().getIntExtra("advertid", 0);
        // Id of the user being applied to; null when the extra is missing. Only the teacher
        // request sends it.
        userId = getIntent().getStringExtra("userId");
        switch (advertId) {
            case 0:
                setTitleText(getString(R.string.title_worship_him_as_teacher));
                // The listener is a field assigned at construction, so it already exists when it
                // is handed over here.
                setRightText(getString(R.string.right_apprentice), getResources().getColor(R.color.white),rightClickListener);
                break;
            default:
                // In agency mode the label and its hint are set to the specialty texts; mode 0
                // keeps whatever the layout defines.
                tvDeclaration.setText(getString(R.string.apprentice_my_specialty));
                tvDeclaration.setHint(getString(R.string.apprentice_my_specialty_hint));
                setTitleText(getString(R.string.title_join_agencies));
                setRightText(getString(R.string.right_add_org), getResources().getColor(R.color.white),rightClickListener);
                break;
        }

        // Created last; both submit paths wrap it, so no request may be sent before initData has
        // run.
        callback = new ApprenticeSubmitCallback(this);
    }

    View.OnClickListener rightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitForm();
        }
    };

    //拜师按钮提交点击
    final void submitForm() {

        // Text is read as typed and not trimmed, so a declaration made only of spaces counts as
        // filled.
        declaration = editDeclaration.getText().toString();
        phone = etPhone.getText().toString();
        qq = etQq.getText().toString();
        weixin = etWeixin.getText().toString();
        if (declaration.isEmpty()) {
            showToast(getString(R.string.apprentice_can_not_be_blank));
        } else if (phone.isEmpty() && qq.isEmpty() && weixin.isEmpty()) {
            showToast(getString(R.string.apprentice_providing_least_one_contact));
        } else {
            // Same switch as in initData, so the request sent always matches the title shown.
            switch (advertId) {
                case 0:
                    submitApprentice(declaration, phone, qq, weixin);
                    break;
                default:
                    submitAgency(declaration, phone, qq, weixin);
                    break;
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
        }

    }

    private void submitApprentice(String annotation, String phone, String qq, String weixin) {
        // Argument order is the saved own "userid", the target userId, the saved "token", then the
        // declaration and the three contacts; a missing preference becomes an empty string.
        ApiClient.getInstance().applyTeacher(new ResponseSubscriber(callback, context),
                PreferencesUtils.getValue(context, "userid", "").toString(),
                userId,
                PreferencesUtils.getValue(context, "token", "").toString(),
                annotation,
                phone,
                qq,
                weixin
        );
    }

    private void submitAgency(String annotation, String phone, String qq, String weixin) {
        // Sends advertId where the teacher request sends the target user, so the userId extra is
        // not used on this path.
        ApiClient.getInstance().applyAdvert(new ResponseSubscriber(callback, context),
                PreferencesUtils.getValue(context, "userid", "").toString(),
                PreferencesUtils.getValue(context, "token", "").toString(),
                advertId,
                annotation,
                phone,
                qq,
                weixin);
    }
}
