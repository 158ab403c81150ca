/*
 * Shows either a person's or an organization's profile, chosen by the "type" intent extra, and
 * fetches it by the "userId" extra through ApiClient. initData reads both extras and builds both
 * result callbacks. For type 1 it hides the birthday row and relabels three rows before requesting
 * the organization data. Results go to PersonInfoCallback or OrgCardInfoCallback, each built with
 * this activity.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * 个人资料
 */

public class PersonalinfoActivity extends BaseActivity {
    private int type;
    private String userId;
    @Bind(R.id.iv_head)
    SimpleDraweeView ivHead;
    @Bind(R.id.iv_vip)
    ImageView ivVip;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.edit_signature)
    TextView editSignature;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @Bind(R.id.tv_nickname0)
    TextView tvNickname0;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.tv_sex0)
    TextView tvSex0;
    private ResultCallback profileCallback;
    private ResultCallback orgCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_personalinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, the person profile; any value other than 0 or 1 sets no title
        // and loads nothing.
        type = getIntent().getIntExtra("type", 0);
        // Passed to the request unchecked, so a missing extra sends null.
        userId = getIntent().getStringExtra("userId");
        showBackButton();
        profileCallback = new PersonInfoCallback(this);
        orgCallback = new OrgCardInfoCallback(this);
        switch (type) {
            case 0:
                setTitleText("个人资料");
                loadPersonProfile();
                break;
            case 1:
                setTitleText("机构资料");
                // Reuses the person layout for an organization: the birthday row is hidden and the
                // three label views are relabelled in place.
                rlBirthday.setVisibility(View.GONE);
                tvSex0.setText("地址");
                tvNickname0.setText("机构");
                tvSignature.setText("描述");
                loadOrganizationProfile();
                break;
        }
    }

    @Override
    public void onViewClick(View view) {

    }

    private void loadPersonProfile() {
        ApiClient.getInstance().loadPersonInfo(new ResponseSubscriber(profileCallback, context), userId);
    }

    private void loadOrganizationProfile() {
        ApiClient.getInstance().loadOrgCardInfo(new ResponseSubscriber(orgCallback, context), userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);

    }
}
