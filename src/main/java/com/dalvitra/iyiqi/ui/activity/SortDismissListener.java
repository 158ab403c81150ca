/*
 * Refreshes the case list's sort header each time the popup it is attached to is dismissed.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.PopupWindow;

class SortDismissListener implements PopupWindow.OnDismissListener {
    final CaseShowActivity activity;

    SortDismissListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.refreshSortState();
    }
}
