/*
 * Forwards a selection in the sort row to NearbyListActivity's onFilterItemSelected along with
 * sortRow; only the selected value is used and the key is dropped.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;

class NearbyListSortFilterListener implements ViewSingleRow.OnItemSelectListener {
    final NearbyListActivity activity;

    NearbyListSortFilterListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value) {
        activity.onFilterItemSelected(activity.sortRow, value);
    }
}
