/*
 * Click handler that finishes the send-card fragment's hosting activity, closing the form without
 * sending anything.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

class SendCardCloseListener implements View.OnClickListener {
    final FragmentSendCard sendCardFragment;

    SendCardCloseListener(FragmentSendCard sendCardFragment) {
        this.sendCardFragment = sendCardFragment;
    }

    @Override
    public void onClick(View v) {
        this.sendCardFragment.getActivity().finish();
    }
}
