/*
 * Click handler for the camera tile. In multi mode it opens the camera only while fewer than
 * maxSelect images are selected, and otherwise shows a limit toast. In any other mode it first
 * empties the shared selection, so the captured photo becomes the only choice.
 */
package com.wq.photo.adapter;

import android.view.View;
import android.widget.Toast;

import com.wq.photo.MediaChoseActivity;
import com.wq.photo.widget.PickConfig;

class CameraClickListener implements View.OnClickListener {
  final  PhotoAdapter adapter;
    CameraClickListener(PhotoAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.mode == PickConfig.MODE_MULTI) {

            if (adapter.getSelected().size() < adapter.maxSelect) {
                ((MediaChoseActivity) adapter.context).openCamera();
            } else {
                Toast.makeText(adapter.context, "你最多只能选择" + adapter.maxSelect + "张照片", Toast.LENGTH_SHORT).show();
            }
        } else {
            if(adapter.getSelected().size()>0) {
                adapter.getSelected().clear();
            }
            ((MediaChoseActivity)adapter.context).openCamera();
        }
    }
}
