/*
 * Applies the server's answer to a collect toggle on the note screen: "1" means the note is now
 * collected, and any other value means it is uncollected; each case shows its own toast and state.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;

class NoteCollectResultCallback implements ResultCallback<String> {
    final NoteinfoActivity activity;

    NoteCollectResultCallback(NoteinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("1")) {
            this.activity.showToast("收藏成功");
            this.activity.showCollected();
        } else {
            this.activity.showToast("取消收藏");
            this.activity.showUncollected();
        }
    }
}
