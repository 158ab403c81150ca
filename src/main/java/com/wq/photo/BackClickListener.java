/*
 * Click handler that finishes the fragment's host activity, so the back control closes the whole
 * picker screen.
 */
package com.wq.photo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
 final   PhotoGalleryFragment fragment;
    BackClickListener(PhotoGalleryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
