/*
 * Opens the corporate identity upload screen for a result under the company request code, handing
 * over the company images collected so far.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class CorporateIdentityClickListener implements View.OnClickListener {
    private final ApplyCertificationActivity activity;

    CorporateIdentityClickListener(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, UploadIdentityCorporateActivity.class);
        // With no images yet, the extra is left out rather than sent as null.
        if (activity.companyImages != null) intent.putStringArrayListExtra("image", activity.companyImages);
        activity.startActivityForResult(intent, activity.companyImageRequestCode);
    }
}
