/*
 * Opens AddCaseActivity for a result under request code 1, so its result comes back to
 * CaseShowActivity's onActivityResult with that code.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class CaseShowAddClickListener implements View.OnClickListener{
    final CaseShowActivity activity;

    CaseShowAddClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent addIntent = new Intent(activity.context, AddCaseActivity.class);
        activity.startActivityForResult(addIntent, 1);
    }
}
