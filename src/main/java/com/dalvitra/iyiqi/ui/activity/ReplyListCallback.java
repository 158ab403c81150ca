/*
 * Receives one page of replies for ContentReplayActivity. On page 1, it replaces replyList and
 * calls setupReplyAdapter. On later pages, it appends to the list and notifies the existing
 * adapter.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ReplyBean;

import java.util.List;

final class ReplyListCallback implements ResultCallback<List<ReplyBean>> {

    final ContentReplayActivity activity;

    ReplyListCallback(ContentReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<ReplyBean> data) {

        if (activity.page == 1) {

            activity.replyList = data;

            activity.setupReplyAdapter();

        } else {

            // This branch needs replyAdapter and replyList to exist from an earlier page-1 result.
            activity.replyList.addAll(data);
            activity.replyAdapter.notifyDataSetChanged();
        }
    }
}
