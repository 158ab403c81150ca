/*
 * Opens NoteinfoActivity for the tapped post and passes the clicked view's tag to it as the
 * "clickId" extra.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.NoteinfoActivity;

class GroupListItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(groupList.getActivity(), NoteinfoActivity.class);
        // The view must carry a tag. A view without one throws NullPointerException here.
        String clickId = view.getTag().toString();
        intent.putExtra("clickId", clickId);
        groupList.startActivity(intent);

    }

    GroupListItemClickListener(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    final FragmentGroupList groupList;
}
