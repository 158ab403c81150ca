/*
 * Sets a menu item's icon from the collection status string returned for ContentDetailsActivity.
 * The value "2" shows the pressed collection icon; any other value shows the normal one.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.MenuItem;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;

final class MenuIconCallback implements ResultCallback<String> {

    final MenuItem item;
    final ContentDetailsActivity activity;

    MenuIconCallback(ContentDetailsActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResult(String data) {

        // data.equals is called on the result itself, so the status passed in must not be null.
        if (data.equals("2")) {
            item.setIcon(activity.getResources().getDrawable(R.drawable.note_collection_button_press01));
        } else {
            item.setIcon(activity.getResources().getDrawable(R.drawable.note_collection_button01));
        }
    }
}
