/*
 * Back control of FragmentPhotoShow. Everything done on the way back is in refreshCaller.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

/**
 * Calls refreshCaller on the photo viewer.
 */
class PhotoShowBackListener implements View.OnClickListener {
    final FragmentPhotoShow photoShowFragment;

    PhotoShowBackListener(FragmentPhotoShow photoShowFragment) {
        this.photoShowFragment = photoShowFragment;
    }

    @Override
    public void onClick(View v) {
        this.photoShowFragment.refreshCaller();
    }
}
