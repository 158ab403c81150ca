/*
 * Opens BusinessCardActivity for the tapped organisation, passing cardType 1 and the
 * organisation's id. Long clicks are not handled.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.ui.activity.main.BusinessCardActivity;

class MainOrgClickListener implements ItemClickListener {
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
        Intent intent = new Intent(mainFragment.context, BusinessCardActivity.class);
        // This sends cardType 1. MainPersonClickListener opens the same activity with 0.
        intent.putExtra("cardType", 1);
        // The position is used directly as an index into mainFragment.orgs, so that list must
        // match what the adapter shows.
        intent.putExtra("id", mainFragment.orgs.get(i).getId());
        mainFragment.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
        return false;
    }

    MainOrgClickListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
