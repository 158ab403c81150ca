package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

/**
 * Removes the image currently shown.
 */
class PhotoShowCloseListener implements View.OnClickListener {
    final FragmentPhotoShow photoShowFragment;

    PhotoShowCloseListener(FragmentPhotoShow photoShowFragment) {
        this.photoShowFragment = photoShowFragment;
    }

    @Override
    public void onClick(View v) {
        this.photoShowFragment.removeCurrentImage();
    }
}
