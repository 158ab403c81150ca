/*
 * Posts the entered price on the default EventBus as a CaseInstruction with an empty first field,
 * then hides the keyboard and closes the price screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.entity.eventbus.CaseInstruction;

import org.greenrobot.eventbus.EventBus;

class PriceSubmitClickListener implements View.OnClickListener {
    final PriceActivity activity;

    PriceSubmitClickListener(PriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field sends an empty price string.
        String price = this.activity.tvSendcontent.getText().toString();

        CaseInstruction caseInstruction = new CaseInstruction("", price);
        EventBus.getDefault().post(caseInstruction);

        this.activity.hideKeyboard();
        this.activity.finish();
    }
}
