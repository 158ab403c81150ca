/*
 * Click handler that only calls FragmentGroup.loadGroups and changes no view itself.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

/**
 * Loads the groups again after a failed load.
 */
class GroupRetryClickListener implements View.OnClickListener {
    final FragmentGroup groupFragment;

    GroupRetryClickListener(FragmentGroup fragmentGroup) {
        groupFragment = fragmentGroup;
    }

    @Override
    public void onClick(View view) {
        groupFragment.loadGroups();
    }
}
