/*
 * Delete control of FragmentPhotoShow. Which image counts as current, and what follows its
 * removal, are decided in removeCurrentImage.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

/**
 * Removes the image currently shown.
 */
class PhotoShowDeleteListener implements View.OnClickListener {
    final FragmentPhotoShow photoShowFragment;

    PhotoShowDeleteListener(FragmentPhotoShow photoShowFragment) {
        this.photoShowFragment = photoShowFragment;
    }

    @Override
    public void onClick(View v) {
        this.photoShowFragment.removeCurrentImage();
    }
}
