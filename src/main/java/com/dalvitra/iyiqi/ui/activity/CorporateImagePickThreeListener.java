/*
 * Opens a single-image picker for slot 3 on the corporate identity upload screen. pendingSlot
 * lives on the activity and is also written by the slot 1 and slot 2 listeners, so the most recent
 * tap sets it. It is written before picker.start so it already holds 3 when a result comes back.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

class CorporateImagePickThreeListener implements View.OnClickListener {
    final UploadIdentityCorporateActivity activity;

    CorporateImagePickThreeListener(UploadIdentityCorporateActivity uploadIdentityCorporateActivity) {
        this.activity = uploadIdentityCorporateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSlot = 3;
        // JPEG compression is set on the crop options passed in; maxPickSize and spanCount are
        // read from the activity, so this slot is configured the same as the other two.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        PickConfig.Builder picker = new PickConfig.Builder(activity)
                .crop(false)
                .statusBarColor(Color.parseColor("#E91E63"))
                .actionBarColor(Color.parseColor("#D81B60"))
                .rotateEnabled(true)
                .lightStatusBar(true)
                .cropOptions(options)
                .maxPickSize(activity.maxPickSize)
                .spanCount(activity.spanCount)
                .pickMode(PickConfig.MODE_SINGLE);
        picker.start();
    }
}
