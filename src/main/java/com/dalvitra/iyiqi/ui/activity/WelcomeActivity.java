/*
 * Splash screen that fades its image in over one second and chooses the next screen. The next
 * screen is GuidePageActivity when the installed version code is higher than the stored one, and
 * MainActivity otherwise. Version tracking keeps the last seen code under the "oldVersion"
 * preference. The ad request goes through ApiClient, with WelcomeAdCallback handling the reply.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.VersionUtils;

/**
 * Description:欢迎页
 */
public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.iv_text)
    ImageView imageView;
    private Animation splashAnimation;
    private ResultCallback adCallback;
    String storedAdUrl;
    String receivedAdUrl;

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // initData only starts the animation. SplashAnimationListener receives its events.
        startSplashAnimation();

    }

    private int currentVersion;
    private int savedVersion;

    /**
     * The current code is stored on both branches, so this returns true only once per upgrade. The
     * stored default is 0, so a fresh install also counts. Example: stored 3 and current 4 gives
     * true, and the next launch then compares 4 with 4 and gives false.
     */
    private boolean checkVersionChanged() {
        currentVersion= VersionUtils.getVersionCode(this);
        savedVersion= (int) PreferencesUtils.getValue(this,"oldVersion",0);
        if(currentVersion>savedVersion){
            PreferencesUtils.putValue(this,"oldVersion",currentVersion);
            return true;
        }else {
            PreferencesUtils.putValue(this,"oldVersion",currentVersion);
            return false;
        }
    }

    void requestAdInfo() {
        adCallback = new WelcomeAdCallback(this);
        // The adCallback field keeps the callback, and the subscriber is built with the activity's
        // context and a false flag.
        ApiClient.getInstance().loadAdInfo(new ResponseSubscriber(adCallback, context,false));
    }

    private void startSplashAnimation() {
        // The alpha goes from 0.1 to 1.0, so the image starts faint instead of invisible.
        splashAnimation = new AlphaAnimation(0.1f, 1.0f);
        splashAnimation.setDuration(1000L);
        splashAnimation.setAnimationListener(new SplashAnimationListener(this));
        imageView.setAnimation(splashAnimation);
        splashAnimation.start();
    }

    /**
     * Calling checkVersionChanged here updates the stored version, so the decision holds only for
     * this launch. finish removes the splash from the back stack on both branches.
     */
    final void navigateNext() {
        if(!checkVersionChanged()){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else{
            startActivity(new Intent(this, GuidePageActivity.class));
            finish();
        }
    }


}
