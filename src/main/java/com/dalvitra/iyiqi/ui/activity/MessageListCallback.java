/*
 * Applies a page of messages to MessageActivity: page 1 swaps in the received list and calls
 * initRecycler, while any later page is appended and the adapter notified.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.MessagePush;

import java.util.List;

class MessageListCallback implements ResultCallback<List<MessagePush>> {
    final MessageActivity activity;

    MessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<MessagePush> messagePushes) {
        if (activity.page == 1) {
            activity.items = messagePushes;
            activity.initRecycler();
        } else {
            activity.items.addAll(messagePushes);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
