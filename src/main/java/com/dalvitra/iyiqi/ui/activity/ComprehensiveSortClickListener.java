/*
 * Applies the comprehensive option from the sort popup. It resets to page 1, marks a filter
 * reload, sets the type and title filters, starts loadCases and sends what 1 to the handler to
 * update the check marks.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;
import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Description:展示综合案例
 */

class ComprehensiveSortClickListener implements View.OnClickListener{
    final CaseShowActivity activity;

    ComprehensiveSortClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Clicks count only while the popup is open.
        if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
            //展示综合案例
            activity.page = 1;
            // isFiltering makes CaseShowDataCallback replace the list instead of appending to it.
            activity.isFiltering = true;
            activity.typeFilter = "";
            activity.titleFilter = activity.getString(R.string.titleType_omprehensive);

            activity.loadCases();
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        }
    }

}
