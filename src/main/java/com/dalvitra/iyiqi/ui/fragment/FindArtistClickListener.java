/*
 * Click handler that launches FindArtistListActivity from the main fragment. The Intent has the
 * fragment's activity as context, carries no extras and asks for no result.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.FindArtistListActivity;

class FindArtistClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    FindArtistClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.getActivity(), FindArtistListActivity.class));
    }
}
