/*
 * Closes the activity that hosts FragmentGroupList when the view this listener is set on is
 * clicked.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

class GroupListBackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Every click calls finish on what groupList.getActivity() returns.
        groupList.getActivity().finish();
    }

    GroupListBackClickListener(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    final FragmentGroupList groupList;

}
