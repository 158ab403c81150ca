/*
 * Hosts a single FragmentGroupList for the "groupid" extra, added under tag "0" in R.id.container.
 * switchFragment hides the current fragment and adds or shows another, keeping currentFragment in
 * step with it; tags has one entry, so 0 is the only valid index. onActivityResult refreshes that
 * list when a result code of 11 comes back.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.ui.fragment.FragmentGroupList;

/**
 * 功能: 小组的帖子列表，承载FragmentGroupList
 */
public class GroupDetailsActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private Fragment[] fragments;
    private String[] tags = new String[]{"0"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_container;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new Fragment[]{FragmentGroupList.newInstance(getIntent().getStringExtra("groupid"))};
        fragmentManager = getSupportFragmentManager();
        currentFragment = fragments[0];
        // The only fragment is added under tags[0], the single entry in tags.
        fragmentManager.beginTransaction().add(R.id.container, currentFragment, tags[0]).commit();
    }

    public void switchFragment(Fragment from, Fragment to, int i) {
        // Switching to the fragment that is already current does nothing.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment that is not yet added is added once; later switches only show it again,
            // so its state is kept.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.container, to, tags[i]).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public Fragment[] getFragments() {
        return fragments;
    }

    public FragmentManager getFragmentManagerCompat() {
        return fragmentManager;
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * SendCardAcivity answers 11 after a post: reload the posts so it shows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any screen that returns 11 triggers the refresh.
        if (resultCode == 11) {
            ((FragmentGroupList) fragments[0]).refresh();
        }
    }
}
