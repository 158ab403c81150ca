/*
 * Runnable that uploads the activity's company images through uploadForm, reading the list when
 * run rather than when created.
 */
package com.dalvitra.iyiqi.ui.activity;

class CorporateImagesRunnable implements Runnable {
    private final ApplyCertificationActivity activity;

    CorporateImagesRunnable(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadForm(activity.companyImages);
    }
}
