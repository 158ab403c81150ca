// Stand-in for the UMeng social SDK (no registry serves it): sign-in with WeChat and QQ. There is
// no WeChat or QQ on this host: authorising completes at once with this host's one identity per
// platform, carrying the keys those platforms hand back.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final String WEIXIN_OPENID = "wx-open-1";
    public static final String QQ_OPENID = "qq-open-2";

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId(platform));
        complete(platform, 0, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId(platform));
        if (platform == SHARE_MEDIA.WEIXIN) {
            data.put("nickname", "微信用户");
            data.put("headimgurl", "");
        } else {
            data.put("screen_name", "QQ用户");
            data.put("profile_image_url", "");
        }
        complete(platform, 2, data, listener);
    }

    /**
     * Ignores its arguments, unlike the SDK, whose version must be called from the activity's
     * onActivityResult to finish a QQ or Sina sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String openId(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN ? WEIXIN_OPENID : QQ_OPENID;
    }

    private static void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                                 final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
