/*
 * Opens a single-image picker for slot 1 on the personal identity upload screen. pendingSlot is a
 * field on the activity that the slot 2 listener also writes, so the last tap decides which slot
 * is pending. It is written before picker.start so it holds 1 when the picked image comes back.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.wq.photo.widget.PickConfig;

class PersonalPhotoPickOneListener implements View.OnClickListener {
    final UploadIdentityPersonalActivity activity;

    PersonalPhotoPickOneListener(UploadIdentityPersonalActivity uploadIdentityPersonalActivity) {
        this.activity = uploadIdentityPersonalActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSlot = 1;
        // JPEG compression is set on the crop options passed to the picker; maxPickSize and
        // spanCount come from the activity, so both slots use the same MODE_SINGLE configuration.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        com.wq.photo.widget.PickConfig.Builder picker = new com.wq.photo.widget.PickConfig.Builder(activity)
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
