/*
 * Click handler that opens AddCaseActivity from the ContentDetailsActivity it was built with. It
 * starts the screen with a plain intent that carries no extras.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

final class AddCaseClickListener implements View.OnClickListener {

    final ContentDetailsActivity activity;

    AddCaseClickListener(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddCaseActivity.class);
        activity.startActivity(intent);
    }
}
