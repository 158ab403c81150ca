/*
 * Button handler for the card success dialog. It dismisses the dialog, sets result code 11 with an
 * Intent naming GroupDetailsActivity, then finishes the hosting activity.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvitra.iyiqi.ui.activity.GroupDetailsActivity;

class SendCardDialogListener implements DialogInterface.OnClickListener {
    final FragmentSendCard sendCardFragment;

    SendCardDialogListener(FragmentSendCard sendCardFragment) {
        this.sendCardFragment = sendCardFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.sendCardFragment.getActivity(), GroupDetailsActivity.class);
        // The result is set before finish so that the caller receives code 11.
        this.sendCardFragment.getActivity().setResult(11, intent);
        this.sendCardFragment.getActivity().finish();
    }
}
