/*
 * Click handler that opens PublishingNeedsListActivity. The Intent is built from FragmentMain's
 * hosting activity and launched through the fragment, with nothing attached and no result
 * expected.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.PublishingNeedsListActivity;

class PublishingNeedsClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    PublishingNeedsClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.getActivity(), PublishingNeedsListActivity.class));
    }
}
