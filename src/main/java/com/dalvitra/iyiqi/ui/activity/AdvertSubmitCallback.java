/*
 * Handles a successful advert submission by asking the activity to reload its advert list and then
 * showing the generic operation-success toast.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;

class AdvertSubmitCallback implements ResultCallback<String> {
    final AdvertActivity activity;

    AdvertSubmitCallback(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // Reloads the list so the newly submitted advert can appear.
        this.activity.loadAdverts();
        // The result string is not read.
        Toast.makeText(this.activity, R.string.toast_operate_success, Toast.LENGTH_LONG).show();
    }
}
