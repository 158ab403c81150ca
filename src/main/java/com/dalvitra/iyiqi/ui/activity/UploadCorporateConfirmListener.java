/*
 * Checks the corporate upload screen's three photo slots and returns their paths to the caller.
 * The input must hold a license, a complete front and back pair, or both; a lone front or a lone
 * back is rejected. On success the paths go back in the "image" extra with RESULT_OK, and the
 * screen closes.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UploadCorporateConfirmListener implements View.OnClickListener {
    final UploadIdentityCorporateActivity activity;

    UploadCorporateConfirmListener(UploadIdentityCorporateActivity uploadIdentityCorporateActivity) {
        this.activity = uploadIdentityCorporateActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.licensePath == null && activity.frontPath == null && activity.backPath == null) {
            activity.showToast("工商和个人请选择一种上传");
        } else if ((activity.frontPath != null && activity.backPath == null) || (activity.frontPath == null && activity.backPath != null)) {
            activity.showToast("个人证件不完整");
        } else {
            // Rebuilt from the three slots, so each photo is in the list once.
            activity.imagePaths.clear();
            if (activity.licensePath != null) {
                // Adding at index 0 of the just-cleared list puts the license first, so the order
                // is license, front, back, with empty slots skipped. With no license, front takes
                // index 0.
                activity.imagePaths.add(0, activity.licensePath);
            }
            if (activity.frontPath != null) {
                activity.imagePaths.add(activity.frontPath);
            }
            if (activity.backPath != null) {
                activity.imagePaths.add(activity.backPath);
            }
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("image", activity.imagePaths);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }

    }
}
