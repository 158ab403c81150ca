/*
 * Opens ReportActivity for the displayed article, passing its id and title under choiceartid and
 * choiceartTitle. It reads activity.artinfo, so ArtinfoCallback must have set that field before
 * the tap.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.ReportActivity;

final class ReportClickListener implements View.OnClickListener {

    final ContentDetailsActivity activity;

    ReportClickListener(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("choiceartid", activity.artinfo.getId());
        intent.putExtra("choiceartTitle", activity.artinfo.getTitle());
        activity.startActivity(intent);
    }
}
