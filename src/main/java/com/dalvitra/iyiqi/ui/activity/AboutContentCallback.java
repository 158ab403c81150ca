/*
 * Takes a response object, reads its "content" entry as text and passes it to
 * AboutActivity.loadHtml for display.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.google.gson.internal.LinkedTreeMap;
import com.dalvitra.iyiqi.callback.ResultCallback;

class AboutContentCallback implements ResultCallback<Object> {
    final AboutActivity activity;

    AboutContentCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        LinkedTreeMap map = (LinkedTreeMap) object;
        // The object must be a LinkedTreeMap that holds a "content" entry, or the cast or the
        // toString call throws.
        String content = map.get("content").toString();
        activity.loadHtml(content);
    }
}
