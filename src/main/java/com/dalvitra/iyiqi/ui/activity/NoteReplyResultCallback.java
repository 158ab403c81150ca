/*
 * After a reply succeeds, clears the reply state, shows a toast, reloads the note and refreshes
 * the header/footer adapter.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;

class NoteReplyResultCallback implements ResultCallback<String> {
    final NoteinfoActivity activity;

    NoteReplyResultCallback(NoteinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String aVoid) {
        // The result string passed in is not read.
        this.activity.resetReply();
        this.activity.showToast("回复成功");
        this.activity.loadNoteInfo();
        this.activity.headerFooterAdapter.notifyDataSetChanged();
    }
}
