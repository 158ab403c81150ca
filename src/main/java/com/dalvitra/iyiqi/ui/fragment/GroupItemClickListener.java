/*
 * Starts GroupDetailsActivity with the group id as the "groupid" string extra.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.GroupDetailsActivity;

/**
 * Opens the posts of the tapped group; the row's tag is the group id.
 */
class GroupItemClickListener implements View.OnClickListener {
    final FragmentGroup groupFragment;

    GroupItemClickListener(FragmentGroup fragmentGroup) {
        groupFragment = fragmentGroup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(groupFragment.getActivity(), GroupDetailsActivity.class);
        // getTag() is the id that GroupAdapter sets on rl_group. toString turns it into the extra,
        // and a view with no tag throws here.
        intent.putExtra("groupid", view.getTag().toString());
        groupFragment.startActivity(intent);
    }
}
