/*
 * Submits the form for the selected tab: index 0 sends the artist form, 1 the company form, and
 * any other index does nothing.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

class ApplyStepClickListener implements View.OnClickListener {
    private final ApplyCertificationActivity activity;

    ApplyStepClickListener(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tabIndex is kept current by the pager's page-change listener.
        switch (activity.tabIndex) {
            case 0:
                activity.submitArtistForm();
                break;
            case 1:
                activity.submitCompanyForm();
                break;
            default:
                break;
        }
    }
}
