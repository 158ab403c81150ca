package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.R;

class MyApplyItemClickListener implements View.OnClickListener {
    final MyApplyActivity activity;

    MyApplyItemClickListener(MyApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MystudentinfoActivity.class);
        // Takes the id MyApplyAdapter stored under teacherid and passes it on as the extra of the
        // same name.
        String teacherid = (String) v.getTag(R.id.teacherid);
        intent.putExtra("teacherid", teacherid);
        activity.startActivity(intent);
    }
}
