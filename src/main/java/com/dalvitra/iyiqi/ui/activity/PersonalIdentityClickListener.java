/*
 * Opens the personal identity upload screen for a result under the artist request code, handing
 * over the artist images collected so far.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class PersonalIdentityClickListener implements View.OnClickListener {
    private final ApplyCertificationActivity activity;

    PersonalIdentityClickListener(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, UploadIdentityPersonalActivity.class);
        // When no images exist yet, the extra is left out rather than sent as null.
        if (activity.artistImages != null) intent.putStringArrayListExtra("image", activity.artistImages);
        activity.startActivityForResult(intent, activity.artistImageRequestCode);
    }
}
