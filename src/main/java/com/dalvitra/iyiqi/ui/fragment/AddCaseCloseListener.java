/*
 * Click handler that finishes the add-case fragment's hosting activity, closing the form without
 * sending anything.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

class AddCaseCloseListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    AddCaseCloseListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        this.addCaseFragment.getActivity().finish();
    }
}
