/*
 * Shows one contact record, with declaration, phone, QQ and weixin, loaded by whichever of the
 * studentid, teacherid and advertid extras are non-empty. Student and teacher lookups return a
 * Mystudentdeal rendered by showDeal, and the advert lookup returns an Advertinfo rendered by
 * showAdvert. Both renderers also store the owner's id in userId, which the works row passes to
 * CaseShowActivity. When several extras are set, each starts its own request, and the last
 * response to arrive fills the fields.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Advertinfo;
import com.dalvitra.iyiqi.entity.Mystudentdeal;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 申请人详情
 */
public class MystudentinfoActivity extends BaseActivity {

    @Bind(R.id.edit_declaration)
    TextView editDeclaration;
    @Bind(R.id.rl_works)
    RelativeLayout rlWorks;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_qq)
    TextView etQq;
    @Bind(R.id.et_weixin)
    TextView etWeixin;
    /**
     * userId stays null until a response has been shown, so tapping works earlier sends a null
     * "userid" extra.
     */
    String studentId, teacherId, advertId, userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mystudentinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("申请详情");
        findClickView(R.id.rl_works);
        // getStringExtra returns null for an absent extra, hence the null and empty checks below.
        studentId = getIntent().getStringExtra("studentid");
        teacherId = getIntent().getStringExtra("teacherid");
        advertId = getIntent().getStringExtra("advertid");

        // Each id starts a request only when it is present and non-empty. With none of them, the
        // fields stay blank.
        if (studentId != null && !studentId.isEmpty()) {
            loadStudentDeal();
        }
        if (teacherId != null && !teacherId.isEmpty()) {
            loadTeacherDeal();
        }
        if (advertId != null && !advertId.isEmpty()) {
            loadAdvert();
        }
    }

    /**
     * 根据 studentId 获取申请详情
     */
    private ResultCallback studentListener;
    public void loadStudentDeal() {
        studentListener = new BaseResultCallback<MystudentinfoActivity, Mystudentdeal>(this) {
            @Override
            public void onSuccess(Mystudentdeal response) {
                // A null body leaves the fields and userId as they were.
                if (response != null)
                    showDeal(response);
            }
        };
        ApiClient.getInstance().loadStudentDeal(new ResponseSubscriber<>(studentListener, this),
                PreferencesUtils.getValue(this, "userid", "").toString(), studentId);
    }

    /**
     * 根据 teacherId 获取申请详情
     */
    private ResultCallback teacherListener;
    public void loadTeacherDeal() {
        teacherListener = new BaseResultCallback<MystudentinfoActivity, Mystudentdeal>(this) {
            @Override
            public void onSuccess(Mystudentdeal response) {
                // A null body leaves the current fields unchanged.
                if (response != null)
                    showDeal(response);
            }
        };
        ApiClient.getInstance().loadTeacherInfo(new ResponseSubscriber<>(teacherListener, this),
                PreferencesUtils.getValue(this, "userid", "").toString(), teacherId);
    }

    /**
     * 根据 advertId 获取广告详情
     */
    private ResultCallback advertListener;
    public void loadAdvert() {
        advertListener = new BaseResultCallback<MystudentinfoActivity, Advertinfo>(this) {
            @Override
            public void onSuccess(Advertinfo response) {
                if (response != null)
                    showAdvert(response);
            }
        };
        // Unlike the two deal lookups, this request sends only advertId and no user id.
        ApiClient.getInstance().loadAdvertInfo(new ResponseSubscriber<>(advertListener, this), advertId);
    }

    /**
     * 显示申请详情
     */
    public void showDeal(Mystudentdeal mystudentdeal) {
        // Overwrites userId and all four text fields, so a later response fully replaces an
        // earlier one.
        userId = mystudentdeal.getUserinfoid();
        editDeclaration.setText(mystudentdeal.getContent());
        etPhone.setText(mystudentdeal.getPhone());
        etQq.setText(mystudentdeal.getQQ());
        etWeixin.setText(mystudentdeal.getWeixin());
    }

    /**
     * 显示广告
     */
    public void showAdvert(Advertinfo advertinfo) {
        // Takes the declaration text from the advert's spec, and takes userId from the advert's
        // owner.
        userId = advertinfo.getUserid();
        editDeclaration.setText(advertinfo.getSpec());
        etPhone.setText(advertinfo.getPhone());
        etQq.setText(advertinfo.getQQ());
        etWeixin.setText(advertinfo.getWeixin());
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_works:
                Intent intent = new Intent(this, CaseShowActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
        }
    }
}
