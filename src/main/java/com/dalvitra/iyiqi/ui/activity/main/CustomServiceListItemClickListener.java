/*
 * Opens CaseDetailsActivity for a tapped service row, using the row's view tag as the "artworkid"
 * extra.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;

class CustomServiceListItemClickListener implements View.OnClickListener {
    final CustomServiceListActivity activity;

    CustomServiceListItemClickListener(CustomServiceListActivity customServiceListActivity) {
        this.activity = customServiceListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, CaseDetailsActivity.class);
        // CustomServiceListAdapter sets this tag to the bean id; toString() needs it to be
        // non-null.
        intent.putExtra("artworkid", v.getTag().toString());
        activity.startActivity(intent);
    }
}
