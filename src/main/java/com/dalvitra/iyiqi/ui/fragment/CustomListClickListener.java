/*
 * Click handler that opens CustomListActivity. It builds the Intent from the fragment's activity
 * and launches it through the fragment's own startActivity, with no extras.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.CustomListActivity;

class CustomListClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    CustomListClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.getActivity(), CustomListActivity.class));
    }
}
