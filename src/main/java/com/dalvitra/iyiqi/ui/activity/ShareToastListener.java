/*
 * Turns each share outcome into a short toast that names the platform, with separate messages for
 * success, error and cancel. Nothing is sent back to the activity beyond the toast, which only
 * uses it as its context.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 自定义ToastListener回调接口
 */
class ShareToastListener implements UMShareListener {
    final ShareActivity activity;

    ShareToastListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Only the platform reaches the message; the error in t is dropped, so the cause of a
        // failure is not shown anywhere.
        Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
