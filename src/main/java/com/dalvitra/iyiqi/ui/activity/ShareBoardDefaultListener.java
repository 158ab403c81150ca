/*
 * Starts a text-only share to whichever platform was tapped on the share board and reports
 * success, failure or cancel to the activity's shareListener. Unlike the other board listener, it
 * has no separate case for a custom button.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 *  分享监听
 */
class ShareBoardDefaultListener implements ShareBoardlistener {
    final ShareActivity activity;

    ShareBoardDefaultListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        new ShareAction(activity).setPlatform(share_media).setCallback(activity.shareListener)
                .withText("多平台分享")
                .share();
    }
}
