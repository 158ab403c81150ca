/*
 * Opens the activity's preview for the tapped image, passing the whole current selection map along
 * with the tapped image's full path.
 */
package com.wq.photo.adapter;

import android.view.View;

import com.wq.photo.MediaChoseActivity;

class ItemPreviewListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final String path;
    ItemPreviewListener(PhotoAdapter adapter, String path) {
        this.adapter=adapter;
        this.path=path;
    }

    @Override
    public void onClick(View v) {
        ((MediaChoseActivity) adapter.context).startPreview(adapter.getSelected(), path);
    }
}
