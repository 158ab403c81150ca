/*
 * Handles the accept and refuse buttons of an application row, reading the student id, result code
 * and row position that MasterApplyAdapter tagged on the view and forwarding them to sendApply.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.R;

class MasterApplyActionListener implements View.OnClickListener {
    final MasterApplyActivity activity;

    MasterApplyActionListener(MasterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String studentid = (String) view.getTag(R.id.studentid);
        String res = (String) view.getTag(R.id.res);
        String position = (String) view.getTag(R.id.position);
        activity.sendApply(studentid, res, position);
    }
}
