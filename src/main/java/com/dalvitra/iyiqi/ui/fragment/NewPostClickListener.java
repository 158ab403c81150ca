/*
 * Click handler in FragmentGroupList that starts SendCardAcivity with the list's groupId under
 * "grouptypeid".
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;

/**
 * Opens the new-post screen for this group; it answers with result code 11 after a post.
 */
class NewPostClickListener implements View.OnClickListener {
    final FragmentGroupList groupList;

    NewPostClickListener(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(groupList.getActivity(), SendCardAcivity.class);
        intent.putExtra("grouptypeid", groupList.groupId);
        // Started from the activity, not the fragment, so request code 11 reaches the activity's
        // onActivityResult rather than the fragment's.
        groupList.getActivity().startActivityForResult(intent, 11);
    }
}
