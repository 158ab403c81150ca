/*
 * Opens BusinessCardActivity for the tapped person, passing cardType 0 and the person's id. Long
 * clicks are not handled.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.ui.activity.main.BusinessCardActivity;

class MainPersonClickListener implements ItemClickListener {
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
        Intent intent = new Intent(mainFragment.context, BusinessCardActivity.class);
        // This sends cardType 0. MainOrgClickListener opens the same activity with 1.
        intent.putExtra("cardType", 0);
        // The position is used directly as an index into mainFragment.persons, so that list must
        // match what the adapter shows.
        intent.putExtra("id", mainFragment.persons.get(i).getId());
        mainFragment.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
        return false;
    }

    MainPersonClickListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
