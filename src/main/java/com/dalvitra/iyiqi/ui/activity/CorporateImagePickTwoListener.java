package com.dalvitra.iyiqi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.yalantis.ucrop.UCrop;

class CorporateImagePickTwoListener implements View.OnClickListener {
    final UploadIdentityCorporateActivity activity;

    CorporateImagePickTwoListener(UploadIdentityCorporateActivity uploadIdentityCorporateActivity) {
        this.activity = uploadIdentityCorporateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSlot = 2;
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        com.wq.photo.widget.b.a photo1 = new com.wq.photo.widget.b.a(activity)
                .a(false)
                .e(Color.parseColor("#E91E63"))
                .d(Color.parseColor("#D81B60"))
                .c(true)
                .b(true)
                .a(options)
                .c(activity.licenseType)
                .a(activity.personalType)
                .b(1);
        photo1.a();
    }
}
