/*
 * Activity holding one share-result listener, a ShareCallbackListener bound to this instance.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;

/**
 * 分享界面：分享面板和分享结果的回调
 */
public class ShareActivity extends Activity {
    UMShareListener shareListener = new ShareCallbackListener(this);
}
