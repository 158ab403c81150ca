/*
 * Button handler for the add-case success dialog. It dismisses the dialog, sets result code 1 with
 * an Intent naming CaseShowActivity, then finishes the hosting activity.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;

class AddCaseDialogListener implements DialogInterface.OnClickListener {
    final FragmentAddCase addCaseFragment;

    AddCaseDialogListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.addCaseFragment.getActivity(), CaseShowActivity.class);
        // The result is set before finish so that the launching screen receives code 1.
        this.addCaseFragment.getActivity().setResult(1, intent);
        this.addCaseFragment.getActivity().finish();
    }
}
