/*
 * Applies the sort or filter choice sent by the four filter click listeners. Message what values 1
 * to 4 make exactly one of the comprehensive, customizable, non-customizable and no-sale check
 * marks visible, then dismiss the sort popup and refresh the sort header. Any other value only
 * reaches the base handler. It runs on the looper of the thread that constructs it.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CaseShowHandler extends Handler{
    final CaseShowActivity activity;

    CaseShowHandler(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // For example, NoSaleFilterClickListener sends what 4, so only noSaleCheck is left
        // visible.
        switch (msg.what) {
            case 1:
                activity.comprehensiveCheck.setVisibility(View.VISIBLE);
                activity.customizableCheck.setVisibility(View.GONE);
                activity.nonCustomizableCheck.setVisibility(View.GONE);
                activity.noSaleCheck.setVisibility(View.GONE);
                // The popup is dismissed before refreshSortState in every case, so the header is
                // recomputed once the popup has closed.
                activity.sortPopup.dismiss();
                activity.refreshSortState();
                break;
            case 2:
                activity.comprehensiveCheck.setVisibility(View.GONE);
                activity.customizableCheck.setVisibility(View.VISIBLE);
                activity.nonCustomizableCheck.setVisibility(View.GONE);
                activity.noSaleCheck.setVisibility(View.GONE);
                activity.sortPopup.dismiss();
                activity.refreshSortState();
                break;
            case 3:
                activity.comprehensiveCheck.setVisibility(View.GONE);
                activity.customizableCheck.setVisibility(View.GONE);
                activity.nonCustomizableCheck.setVisibility(View.VISIBLE);
                activity.noSaleCheck.setVisibility(View.GONE);
                activity.sortPopup.dismiss();
                activity.refreshSortState();
                break;
            case 4:
                activity.comprehensiveCheck.setVisibility(View.GONE);
                activity.customizableCheck.setVisibility(View.GONE);
                activity.nonCustomizableCheck.setVisibility(View.GONE);
                activity.noSaleCheck.setVisibility(View.VISIBLE);
                activity.sortPopup.dismiss();
                activity.refreshSortState();
                break;
        }

        super.handleMessage(msg);
    }
}
