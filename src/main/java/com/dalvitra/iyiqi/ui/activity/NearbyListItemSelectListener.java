package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;

/**
 * Passes only the second string on to onFilterItemSelected, together with the activity's filter row. The
 * first string is ignored.
 */
class NearbyListItemSelectListener implements ViewSingleRow.OnItemSelectListener {
    final NearbyListActivity activity;

    NearbyListItemSelectListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String s1, final String s2) {
        this.activity.onFilterItemSelected(this.activity.filterRow, s2);
    }
}
