/*
 * Dialog button handler that dismisses the dialog and then finishes the certification activity,
 * closing the screen once the button is pressed.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener {
    private final ApplyCertificationActivity activity;

    DismissFinishListener(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
