/*
 * Checks that both sides of the identity photo were chosen on the personal upload screen. It then
 * returns their paths in the "image" extra with RESULT_OK and closes the screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UploadPersonalConfirmListener implements View.OnClickListener {
    final UploadIdentityPersonalActivity activity;

    UploadPersonalConfirmListener(UploadIdentityPersonalActivity uploadIdentityPersonalActivity) {
        this.activity = uploadIdentityPersonalActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.frontPath == null || activity.backPath == null) {
            // 未上传，身份证正反面
            activity.showToast("请先选择证件照片");
        } else {
            // Rebuilt from the two slots, so each photo is in the list once.
            activity.imagePaths.clear();
            if (activity.frontPath != null) {

                // Past the guard both paths are set, so the list always ends as front at 0 and
                // back at 1; the insert at index 1 works only because front was added first.
                activity.imagePaths.add(0, activity.frontPath);
            }
            if (activity.backPath != null) {
                activity.imagePaths.add(1, activity.backPath);
            }
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("image", activity.imagePaths);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
