/*
 * Drives the welcome screen from its splash animation. The ad request starts as soon as the
 * animation begins, so it runs while the animation plays, and the end of the animation picks the
 * next screen from values kept in preferences.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.VersionUtils;

/**
 * 欢迎页动画：开始时请求广告图片，结束后有已保存的广告且版本未变时先显示广告页，否则进入下一页
 */
class SplashAnimationListener implements Animation.AnimationListener {
    private final WelcomeActivity activity;

    SplashAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.requestAdInfo();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String adUrl = (String) PreferencesUtils.getValue(activity, "lastAdUrl", "");
        int savedVersion = (int) PreferencesUtils.getValue(activity, "oldVersion", 0);
        // Ads show only when a saved URL exists and the stored oldVersion is at least the
        // installed code; for example, stored 5 and installed 6 go to navigateNext.
        if (!adUrl.isEmpty() && savedVersion >= VersionUtils.getVersionCode(activity)) {
            activity.startActivity(new Intent(activity, AdvertisingActivity.class));
            // Finished so that back does not return to the splash.
            activity.finish();
        } else {
            activity.navigateNext();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
