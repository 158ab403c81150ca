/*
 * Handles the result of QQ or WeChat authorization through the Umeng social SDK. A missing openid
 * shows a network toast. Otherwise it reads the open id, avatar and nickname from the returned map
 * and stores a matching result callback in activity.pendingCallback. It then calls
 * ApiClient.loginWithOpenId with 3 for QQ or 2 for WeChat. Other platforms with an openid are
 * ignored, and errors or cancellations only show a toast.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.http.ApiClient;

import java.util.Map;

class ThirdPartyAuthorizeListener implements UMAuthListener {

    /**
     * Package-visible so QqLoginResultCallback and WechatLoginResultCallback can reach the
     * activity.
     */
    final LoginActivity activity;

    ThirdPartyAuthorizeListener(LoginActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The openid is checked before the platform, so no login request goes out without an id.
        if (data.get("openid") == null) {
            activity.showToast("网络不给力请稍后再试");
        } else if (platform.equals(SHARE_MEDIA.QQ)) {

            final String openId = data.get("openid");
            // 用户头像
            final String avatarUrl = data.get("profile_image_url");
            final String nickName = data.get("screen_name");
            // Kept on the activity before the request; each authorization replaces the previous
            // callback.
            activity.pendingCallback = new QqLoginResultCallback(this, openId, avatarUrl, nickName);
            ApiClient.getInstance().loginWithOpenId(new ResponseSubscriber(activity.pendingCallback, activity.context),
                    openId, 3);

        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {

            final String openId = data.get("openid");
            // 用户头像
            final String avatarUrl = data.get("headimgurl");
            final String nickName = data.get("nickname");
            activity.pendingCallback = new WechatLoginResultCallback(this, openId, avatarUrl, nickName);
            ApiClient.getInstance().loginWithOpenId(new ResponseSubscriber(activity.pendingCallback, activity.context),
                    openId, 2);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
    }
}
