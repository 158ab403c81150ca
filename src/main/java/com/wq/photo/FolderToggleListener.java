/*
 * Toggles the folder popup on each click, keeping the fragment's isFolderPopupShowing flag in step
 * with whether this handler last showed or dismissed it.
 */
package com.wq.photo;

import android.view.View;

class FolderToggleListener implements View.OnClickListener {
    final  PhotoGalleryFragment fragment;
    FolderToggleListener(PhotoGalleryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isFolderPopupShowing) {
            fragment.isFolderPopupShowing = false;
            fragment.folderPopup.dismiss();
        } else {
            fragment.isFolderPopupShowing = true;
            fragment.folderPopup.show();
        }
    }
}
