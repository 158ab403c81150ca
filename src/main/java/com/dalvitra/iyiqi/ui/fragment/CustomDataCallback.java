/*
 * Stores the custom-section data on FragmentMain, namely pictures, persons, organizations and
 * cases, then sets up the right banner and binds the lists. A null result leaves the earlier data
 * in place.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Custom;

class CustomDataCallback implements ResultCallback<Custom> {
    final FragmentMain mainFragment;

    CustomDataCallback(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onResult(Custom custom) {
        if (custom != null) {
            this.mainFragment.rightPics = custom.getPics();
            this.mainFragment.setupRightBanner();
            this.mainFragment.persons = custom.getPerson();
            this.mainFragment.orgs = custom.getOrg();
            this.mainFragment.cases = custom.getCaseX();
            // bindRecyclers runs only after all three lists are stored.
            this.mainFragment.bindRecyclers();
        }
    }
}
