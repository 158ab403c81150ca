/*
 * Sends the typed instruction text to other screens over the default EventBus as a CaseInstruction
 * event, then hides the keyboard and closes this screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.entity.eventbus.CaseInstruction;

import org.greenrobot.eventbus.EventBus;

class SendInstructionClickListener implements View.OnClickListener {
    private final WorksInstructionActivity activity;

    SendInstructionClickListener(WorksInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is read before the screen closes; an empty field posts an empty string.
        String content = activity.tvSendcontent.getText().toString();
        activity.hideKeyboard();
        //发送消息到制图说明
        EventBus.getDefault().post(new CaseInstruction(content,""));
        activity.finish();
    }
}
