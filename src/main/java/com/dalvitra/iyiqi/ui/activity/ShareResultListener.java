/*
 * Reports each share outcome with a short toast whose text is the platform value's string form
 * followed by the success, failure or cancel message.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvitra.iyiqi.R;

/**
 * 分享监听
 */
class ShareResultListener implements UMShareListener {

    final CaseDetailsActivity activity;

    ShareResultListener(CaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The Throwable is not shown or logged, so only the platform and the fail text appear.
        Toast.makeText(activity, platform + activity.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + activity.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
    }
}
