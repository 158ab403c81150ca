/*
 * Starts a reply aimed at one floor of the note, then opens the keyboard.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

class NoteTagClickListener implements View.OnClickListener {
    final NoteinfoActivity activity;

    NoteTagClickListener(NoteinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.replyType = 1;
        // The view's tag must hold the floor number as decimal text, or parseInt throws
        // NumberFormatException.
        this.activity.replyFloor = Integer.parseInt(v.getTag().toString());
        this.activity.showKeyboard();
    }
}
