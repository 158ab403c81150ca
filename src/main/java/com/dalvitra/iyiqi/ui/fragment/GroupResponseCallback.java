/*
 * Result handler for group loads on FragmentGroup. It switches the llNetworkerror view and passes
 * the loaded list to showGroups.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.Group;

import java.util.ArrayList;

/**
 * Shows the loaded groups; a failure with nothing shown yet brings up the network error view.
 */
class GroupResponseCallback implements ResultErrorCallback<ArrayList<Group>> {
    final FragmentGroup groupFragment;

    GroupResponseCallback(FragmentGroup fragmentGroup) {
        groupFragment = fragmentGroup;
    }

    @Override
    public void onResult(ArrayList<Group> groups) {
        // Hidden first, so a load that succeeds after an earlier failure clears the error view
        // before the groups appear.
        groupFragment.llNetworkerror.setVisibility(View.GONE);
        groupFragment.showGroups(groups);
    }

    @Override
    public void onError(Throwable e) {
        // When an adapter already exists, the failure is ignored and whatever that adapter shows
        // stays on screen.
        if (groupFragment.adapter == null) {
            groupFragment.llNetworkerror.setVisibility(View.VISIBLE);
        }
    }
}
