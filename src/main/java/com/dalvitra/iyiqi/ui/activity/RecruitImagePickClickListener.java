/*
 * Opens the photo picker in single-pick mode with cropping off. It uses the activity's max pick
 * size and grid column count, and sets JPEG as the crop output format.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.wq.photo.widget.PickConfig;

class RecruitImagePickClickListener implements View.OnClickListener {
    final RecruitAcivity activity;

    RecruitImagePickClickListener(RecruitAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Fixed hex colours are used for the picker's status bar and action bar.
        new com.wq.photo.widget.PickConfig.Builder(this.activity).crop(false).statusBarColor(Color.parseColor("#E91E63")).actionBarColor(Color.parseColor("#D81B60")).rotateEnabled(true).lightStatusBar(true).cropOptions(options).maxPickSize(this.activity.maxPickSize).spanCount(this.activity.spanCount).pickMode(PickConfig.MODE_SINGLE).start();
    }
}
