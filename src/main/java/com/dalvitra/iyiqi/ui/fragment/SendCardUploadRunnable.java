/*
 * Background task that passes the static FragmentSendCard.selectedImagePaths to the fragment's
 * uploadImages, off the UI thread.
 */
package com.dalvitra.iyiqi.ui.fragment;

class SendCardUploadRunnable implements Runnable {
    final SendCardClickListener clickListener;

    SendCardUploadRunnable(SendCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.sendCardFragment.uploadImages(FragmentSendCard.selectedImagePaths);
    }
}
