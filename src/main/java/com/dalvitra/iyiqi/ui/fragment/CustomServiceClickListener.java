/*
 * Click handler that starts CustomServiceListActivity through FragmentMain's startActivity. The
 * Intent is built from the hosting activity and carries no extras.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.CustomServiceListActivity;

class CustomServiceClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    CustomServiceClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.getActivity(), CustomServiceListActivity.class));
    }
}
