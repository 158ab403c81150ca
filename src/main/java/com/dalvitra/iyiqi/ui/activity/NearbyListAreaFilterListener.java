/*
 * Forwards a choice in the area filter's single-row list to
 * NearbyListActivity.onFilterItemSelected and names areaRow as the row that changed.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;

class NearbyListAreaFilterListener implements ViewSingleRow.OnItemSelectListener {
    /**
     * Owning activity; its areaRow field is read at each selection, not at construction.
     */
    final NearbyListActivity activity;

    NearbyListAreaFilterListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String key, String value) {
        // Ignores the key and passes only the selected value with the area row.
        activity.onFilterItemSelected(activity.areaRow, value);
    }
}
