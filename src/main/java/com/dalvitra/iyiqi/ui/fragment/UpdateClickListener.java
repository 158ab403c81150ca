/*
 * Click handler that only calls FragmentGroup.loadGroups, the same action as
 * GroupRetryClickListener.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

/**
 * Loads the groups again after a failed load.
 */
class UpdateClickListener implements View.OnClickListener {
    final FragmentGroup groupFragment;

    UpdateClickListener(FragmentGroup fragmentGroup) {
        groupFragment = fragmentGroup;
    }

    @Override
    public void onClick(View view) {
        groupFragment.loadGroups();
    }
}
