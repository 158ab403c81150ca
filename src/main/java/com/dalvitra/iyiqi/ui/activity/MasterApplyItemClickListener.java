/*
 * Opens MystudentinfoActivity for the tapped row, passing the studentid tag that
 * MasterApplyAdapter set on the row's head layout as the studentid extra.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.R;

class MasterApplyItemClickListener implements View.OnClickListener {
    final MasterApplyActivity activity;

    MasterApplyItemClickListener(MasterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MystudentinfoActivity.class);
        String studentid = (String) v.getTag(R.id.studentid);
        intent.putExtra("studentid", studentid);
        activity.startActivity(intent);
    }
}
