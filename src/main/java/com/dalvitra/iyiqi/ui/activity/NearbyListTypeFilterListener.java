/*
 * Forwards a choice in the type filter's single-row list to
 * NearbyListActivity.onFilterItemSelected and names typeRow as the row that changed.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;

class NearbyListTypeFilterListener implements ViewSingleRow.OnItemSelectListener {
    /**
     * Owning activity; its typeRow field is read at each selection, not at construction.
     */
    final NearbyListActivity activity;

    NearbyListTypeFilterListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value) {
        // Ignores the key and passes only the selected value with the type row.
        activity.onFilterItemSelected(activity.typeRow, value);
    }
}
