/*
 * Single-pick handler: it replaces the whole selection with the tapped image's path and at once
 * asks the activity to send the result.
 */
package com.wq.photo.adapter;

import android.view.View;

import com.wq.photo.MediaChoseActivity;

class ItemSelectListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final String path;
    ItemSelectListener(PhotoAdapter adapter, String path) {
        this.adapter=adapter;
        this.path=path;
    }
    @Override
    public void onClick(View v) {
        adapter.getSelected().clear();
        adapter.getSelected().put(path, path);
        ((MediaChoseActivity) adapter.context).sendResult();
    }
}
