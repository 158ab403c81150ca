/*
 * Opens CaseDetailsActivity for the tapped case and passes the case id as the "artworkid" extra.
 * Long clicks are not handled.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;

class MainCaseClickListener implements ItemClickListener {
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
        Intent intent = new Intent(mainFragment.context, CaseDetailsActivity.class);
        // The position is used directly as an index into mainFragment.cases, so that list must be
        // the one the adapter is showing.
        intent.putExtra("artworkid", mainFragment.cases.get(i).getId());
        mainFragment.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
        // Returning false leaves the long press unconsumed, so it is passed on.
        return false;
    }

    MainCaseClickListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
