/*
 * Sets the collection menu icon from a state string returned by a request: "2" gives the pressed
 * icon, any other value the normal one.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.MenuItem;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;

class CollectionIconCallback implements ResultCallback<String> {
    private final CaseDetailsActivity activity;
    private final MenuItem item;

    CollectionIconCallback(CaseDetailsActivity caseDetailsActivity, MenuItem item) {
        activity = caseDetailsActivity;
        this.item = item;
    }

    @Override
    public void onResult(String state) {
        // For example "1" or "0" both show the unpressed icon; only the exact string "2" matches.
        if (state.equals("2")) {
            item.setIcon(activity.getResources().getDrawable(R.drawable.note_collection_button_press01));
        } else {
            item.setIcon(activity.getResources().getDrawable(R.drawable.note_collection_button));
        }
    }
}
