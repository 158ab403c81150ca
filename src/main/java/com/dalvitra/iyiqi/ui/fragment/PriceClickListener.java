/*
 * Click handler on the add-case form that starts PriceActivity from the fragment. It passes no
 * extras and uses startActivity, so no result comes back.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.PriceActivity;

class PriceClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    PriceClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        this.addCaseFragment.startActivity(new Intent(this.addCaseFragment.getActivity(), PriceActivity.class));
    }
}
