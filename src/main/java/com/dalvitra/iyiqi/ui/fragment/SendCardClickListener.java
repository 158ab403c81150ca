/*
 * Checks the card text when send is clicked and starts the upload in the background. Text that
 * passes ValidationUtils.hasNonSpaceText starts SendCardUploadRunnable on a new thread. Otherwise
 * the "内容不能为空" toast is shown and nothing is sent.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.utils.ToastUtils;
import com.dalvitra.iyiqi.utils.ValidationUtils;

class SendCardClickListener implements View.OnClickListener {
    final FragmentSendCard sendCardFragment;

    SendCardClickListener(FragmentSendCard sendCardFragment) {
        this.sendCardFragment = sendCardFragment;
    }

    @Override
    public void onClick(View v) {
        if (ValidationUtils.hasNonSpaceText(this.sendCardFragment.tvSendcontent.getText().toString())) {
            // The dialog is shown before the upload thread starts;
            // SendCardProgressListener.onProgressFinish dismisses it.
            this.sendCardFragment.showProgressDialog();
            new Thread(new SendCardUploadRunnable(this)).start();
            // The return keeps the empty-content toast from also showing after a valid send.
            return;
        }
        ToastUtils.showToast(this.sendCardFragment.getActivity(), "内容不能为空");
    }
}
