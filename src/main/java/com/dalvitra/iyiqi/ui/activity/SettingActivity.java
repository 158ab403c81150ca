/*
 * Settings screen with a list of rows and a title-bar image. initData shows the version name and
 * the current cache size, routes seven rows to onViewClick and builds the certification callback.
 * Each row either opens another screen, starts a certification-status or update-check request, or
 * shows a confirm dialog. The dialog's listener, built with this activity, carries out the action.
 * A return from personal info with result code 2 sets resultOk.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.DialogUtils;
import com.dalvitra.iyiqi.utils.FileUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.VersionUtils;

public class SettingActivity extends BaseActivity {

    private static final String certStateText1 = "未认证";
    private static final String certStateText2 = "已认证";
    private static final String certStateText3 = "认证中";
    String unusedText;
    private boolean pendingFlag = false;
    /**
     * Assigned in initData. submitCertification uses it, so it must not run before initData.
     */
    private ResultCallback certCallback;
    /**
     * Built the first time the update row is clicked and reused for later checks.
     */
    private ResultCallback updateCallback;

    @Bind(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @Bind(R.id.rl_apply_certification)
    RelativeLayout rlApplyCertification;
    @Bind(R.id.rl_onlineservice)
    RelativeLayout rlOnlineservice;
    @Bind(R.id.tv_caching)
    TextView tvCaching;
    @Bind(R.id.rl_caching)
    RelativeLayout rlCaching;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_check_updates)
    RelativeLayout rlCheckUpdates;
    /**
     * Once set by onActivityResult it is never reset in this class.
     */
    boolean resultOk = false;
    private DialogInterface.OnClickListener defaultDialogListener = new SettingDialogConfirmListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvVersion.setText(VersionUtils.getVersionName(context));
        setTitleText("设置");
        // Makes the title bar's left image visible and gives it a SettingSaveClickListener. That
        // image is not routed through onViewClick.
        initTitleViews();
        bindClick(rlPersonalInfo);
        bindClick(rlApplyCertification);
        bindClick(rlOnlineservice);
        bindClick(rlCaching);
        bindClick(llEnd);
        bindClick(rlAboutus);
        bindClick(rlCheckUpdates);

        // The cache size is shown as soon as the screen opens.
        refreshCacheSize();
        certCallback = new CertificationStatusCallback(this);

    }

    public void initTitleViews() {
        // The id is the left title image, whatever the local name says.
        ImageView rightImage = (ImageView) findViewById(R.id.iv_title_left_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(new SettingSaveClickListener(this));

    }

    final void refreshCacheSize() {
        // Any exception while measuring or formatting the cache directory shows "0M" instead of
        // failing the screen.
        try {

            String preCache = FileUtils.getFormattedFolderSize(context.getCacheDir());
            tvCaching.setText(preCache);
        } catch (Exception e) {
            tvCaching.setText("0M");
        }
    }

    /**
     * Dialog listeners are field initializers built with this activity, so they exist before any
     * click can show a dialog.
     */
    DialogInterface.OnClickListener clearCacheListener = new ClearCacheClickListener(this);


    DialogInterface.OnClickListener logoutListener = new LogoutClickListener(this);

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_info:
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(context, SettingPersonalInformationActivity.class), 1);
                break;
            case R.id.rl_apply_certification:
                submitCertification();
                break;
            case R.id.rl_onlineservice:
                startActivity(new Intent(context, OnlineServiceActivity.class));
                break;
            case R.id.rl_check_updates:
                if (updateCallback == null) {
                    updateCallback = new SettingVersionCheckCallback(this);
                }
                // The update check goes through requestData with the reused callback.
                requestData(updateCallback);
                break;
            case R.id.rl_caching:
                // Nothing is cleared here. ClearCacheClickListener only runs if the user confirms
                // the dialog.
                DialogUtils.showActionDialog(context, "", "确定清除本地缓存？", "取消", "确定", clearCacheListener);
                break;
            case R.id.rl_aboutus:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.ll_end:
                // Logout likewise waits for confirmation through logoutListener.
                DialogUtils.showActionDialog(context, "", "确定退出登录？", "取消", "确定", logoutListener);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result code 2 counts. RESULT_OK (-1) or any other code leaves
        // resultOk unchanged.
        if (requestCode == 1 && resultCode == 2) {
            resultOk = true;
        }
    }

    public void submitCertification() {
        // The user id is read from preferences under "userid" on each call. The reply goes to
        // certCallback.
        ApiClient.getInstance().loadCertificationStatus(new ResponseSubscriber(certCallback, this), PreferencesUtils.getValue(this, "userid", "").toString());
    }
}
