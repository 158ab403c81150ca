/*
 * Opens PersonalinfoActivity for the user whose card is shown, with activity.id as "userId" and a
 * fixed "type" of 0.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class BusinessCardPersonalInfoClickListener implements View.OnClickListener {
    final BusinessCardActivity activity;

    BusinessCardPersonalInfoClickListener(BusinessCardActivity businessCardActivity) {
        this.activity = businessCardActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;//个人中心入口
        intent = new Intent(activity.context, PersonalinfoActivity.class);
        // activity.id is read at click time, so an id set after the listener was attached is still
        // the one sent.
        intent.putExtra("userId", activity.id);
        intent.putExtra("type", 0);

        activity.startActivity(intent);
     }
}
