/*
 * Runnable that uploads the activity's artist images through uploadForm, reading the list when run
 * rather than when created.
 */
package com.dalvitra.iyiqi.ui.activity;

class PersonalImagesRunnable implements Runnable {
    private final ApplyCertificationActivity activity;

    PersonalImagesRunnable(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadForm(activity.artistImages);
    }
}
