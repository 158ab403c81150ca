/*
 * Handles taps on a share board. The custom button, matched by its mShowWord key, only shows a
 * toast. Any platform entry starts a text share to that platform, with the outcome reported to the
 * activity's shareListener.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardClickListener implements ShareBoardlistener {
    final ShareActivity activity;

    ShareBoardClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

        // An exact key match, so every other entry, including any entry added later, takes the
        // share branch.
        if (snsPlatform.mShowWord.equals("umeng_sharebutton_custom")) {
            Toast.makeText(activity, "自定义按钮", Toast.LENGTH_LONG).show();
        } else {
            new ShareAction(activity).withText("来自友盟自定义分享面板")
                    .setPlatform(share_media)
                    .setCallback(activity.shareListener)
                    .share();
        }
    }
}
