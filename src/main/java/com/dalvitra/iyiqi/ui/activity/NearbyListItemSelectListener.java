package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;

/**
 * Passes only the selected value on to onFilterItemSelected, together with the activity's filter
 * row. The key is ignored.
 */
class NearbyListItemSelectListener implements ViewSingleRow.OnItemSelectListener {
    final NearbyListActivity activity;

    NearbyListItemSelectListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, final String value) {
        this.activity.onFilterItemSelected(this.activity.filterRow, value);
    }
}
