/*
 * Passes the loaded Noteinfo to the activity's bindNoteInfo unchanged and does no other
 * processing.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Noteinfo;

class NoteinfoLoadCallback implements ResultCallback<Noteinfo> {
    final NoteinfoActivity activity;

    NoteinfoLoadCallback(NoteinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Noteinfo noteinfo) {
        this.activity.bindNoteInfo(noteinfo);
    }
}
