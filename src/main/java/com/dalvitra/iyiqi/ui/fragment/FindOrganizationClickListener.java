/*
 * Click handler that starts FindArtsOrganizationsListActivity through the main fragment. The
 * Intent is built from the hosting activity, carries no data and asks for no result.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.main.FindArtsOrganizationsListActivity;

class FindOrganizationClickListener implements View.OnClickListener {
    final FragmentMain mainFragment;

    FindOrganizationClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        this.mainFragment.startActivity(new Intent(this.mainFragment.getActivity(), FindArtsOrganizationsListActivity.class));
    }
}
