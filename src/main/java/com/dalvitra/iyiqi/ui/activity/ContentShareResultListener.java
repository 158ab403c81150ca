/*
 * Reports the outcome of a share started from ContentDetailsActivity as a short toast, one for
 * each callback: success, failure or cancel.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvitra.iyiqi.R;

/**
 * Share result toasts. Each message starts with the channel's toString, followed by the status
 * string.
 */
final class ContentShareResultListener implements UMShareListener {

    /**
     * Serves both as the toast context and as the source of the message strings.
     */
    final ContentDetailsActivity activity;

    ContentShareResultListener(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_channel) {
        //分享成功的回调。
        Toast.makeText(activity, share_channel + activity.getString(R.string.share_success),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The Throwable is neither shown nor logged; the user sees only the channel and the failure
     * text.
     */
    @Override
    public void onError(SHARE_MEDIA share_channel, Throwable throwable) {
        //分享失败的回调。
        Toast.makeText(activity, share_channel + activity.getString(R.string.share_fail),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancel has its own message, separate from failure.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_channel) {
        //分享取消的回调。
        Toast.makeText(activity, share_channel + activity.getString(R.string.share_cancel),
                Toast.LENGTH_SHORT).show();
    }
}
