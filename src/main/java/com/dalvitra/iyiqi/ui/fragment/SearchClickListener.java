/*
 * Click handler that opens SearchActivity from the main fragment. The Intent uses the fragment's
 * stored context rather than getActivity and carries no extras.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    SearchClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.context, SearchActivity.class));
    }
}
