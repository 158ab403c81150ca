/*
 * After a reply is submitted, clears and unfocuses the input box. It then resets paging through
 * resetPage and reloads the replies.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;

final class ReplySubmitCallback implements ResultCallback<String> {

    final ContentReplayActivity activity;

    ReplySubmitCallback(ContentReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {

        activity.etContent.setText("");

        activity.etContent.clearFocus();

        activity.resetPage();

        activity.loadReplies();
    }
}
