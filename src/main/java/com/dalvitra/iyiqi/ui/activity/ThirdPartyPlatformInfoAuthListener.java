/*
 * Once QQ or WeChat authorization returns an openid, asks the activity's shareApi for that user's
 * platform info and sends it to activity.authResultListener, without logging in directly. With no
 * openid it shows a network toast, and the error and cancel toasts use texts held on the activity.
 * Other platforms are ignored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyPlatformInfoAuthListener implements UMAuthListener {

    private final LoginActivity activity;

    ThirdPartyPlatformInfoAuthListener(LoginActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data.get("openid") == null) {
            activity.showToast("网络不给力请稍后再试");
        } else if (platform.equals(SHARE_MEDIA.QQ)) {
            // This call is the same in both branches; they differ only in which platform passes
            // the check.
            activity.shareApi.getPlatformInfo(activity, platform, activity.authResultListener);
        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
            activity.shareApi.getPlatformInfo(activity, platform, activity.authResultListener);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), activity.authErrorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.getApplicationContext(), activity.authCancelMsg, Toast.LENGTH_SHORT).show();
    }
}
