/*
 * Records the welcome ad picture URL from the server and rotates two stored preferences: newAdUrl
 * holds the latest URL seen and lastAdUrl the one before it, written only when the URL changes.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.AdInfo;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

class WelcomeAdCallback implements ResultCallback<AdInfo> {
    private final WelcomeActivity activity;

    WelcomeAdCallback(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onResult(AdInfo adInfo) {
        activity.receivedAdUrl = adInfo.getPic();

        // When the ad URL changed, the stored new URL becomes the last one
        activity.storedAdUrl = (String) PreferencesUtils.getValue(activity.context, "newAdUrl", "");
        // When the URL is unchanged nothing is written. Example: stored "a" and received "b" set
        // lastAdUrl to "a" and newAdUrl to "b".
        if (!activity.storedAdUrl.equals(activity.receivedAdUrl)) {
            // On the first run, with nothing stored, both keys take the received URL.
            if (activity.storedAdUrl.isEmpty()) {
                PreferencesUtils.putValue(activity.context, "lastAdUrl", activity.receivedAdUrl);
                PreferencesUtils.putValue(activity.context, "newAdUrl", activity.receivedAdUrl);
            } else {
                PreferencesUtils.putValue(activity.context, "lastAdUrl", PreferencesUtils.getValue(activity.context, "newAdUrl", ""));
                PreferencesUtils.putValue(activity.context, "newAdUrl", activity.receivedAdUrl);
            }
        }
    }
}
