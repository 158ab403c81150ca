/*
 * Applies the no-sale filter from the sort popup. It resets to page 1, marks a filter reload, sets
 * the type and title filters, reloads the cases and sends what 4 to the handler.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;
import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Description:展示不可售案例
 */

class NoSaleFilterClickListener implements View.OnClickListener{
    final CaseShowActivity activity;

    NoSaleFilterClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
            //展示不可售案例
            activity.page = 1;
            // This flag sends the response down the replace path in CaseShowDataCallback.
            activity.isFiltering = true;
            activity.typeFilter = activity.getString(R.string.type_no_sale);
            activity.titleFilter = activity.getString(R.string.titleType_no_sale);
            activity.loadCases();
            Message message = new Message();
            message.what = 4;
            activity.handler.sendMessage(message);
        }
    }
}
