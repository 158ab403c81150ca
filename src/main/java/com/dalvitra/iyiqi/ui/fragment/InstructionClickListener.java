/*
 * Click handler on the add-case form that starts WorksInstructionActivity with no extras.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.WorksInstructionActivity;

/**
 * Opens the description screen from the add-case fragment's activity.
 */
class InstructionClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    InstructionClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        // startActivity is called on the fragment, and its activity serves only as the Intent's
        // context. getActivity() returns null once the fragment is detached.
        this.addCaseFragment.startActivity(new Intent(this.addCaseFragment.getActivity(), WorksInstructionActivity.class));
    }
}
