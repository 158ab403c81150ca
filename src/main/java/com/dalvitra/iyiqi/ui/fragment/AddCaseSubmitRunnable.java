/*
 * Background task that passes the static FragmentAddCase.selectedPaths to the fragment's
 * uploadImages, off the UI thread.
 */
package com.dalvitra.iyiqi.ui.fragment;

class AddCaseSubmitRunnable implements Runnable {
    final AddCaseSubmitListener clickListener;

    AddCaseSubmitRunnable(AddCaseSubmitListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.addCaseFragment.uploadImages(FragmentAddCase.selectedPaths);
    }
}
