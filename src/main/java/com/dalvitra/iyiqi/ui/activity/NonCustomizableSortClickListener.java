/*
 * Applies the non-customizable filter from the sort popup. It resets to page 1, marks a filter
 * reload, sets the type and title filters, reloads the cases and sends what 3 to the handler.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;
import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Description:展示不可定制案例
 */

class NonCustomizableSortClickListener implements View.OnClickListener{
    final CaseShowActivity activity;

    NonCustomizableSortClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guard ignores clicks unless the popup exists and is showing.
        if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
            //展示不可定制案例
            activity.page = 1;
            activity.isFiltering = true;
            activity.typeFilter = activity.getString(R.string.type_no_customization);
            activity.titleFilter = activity.getString(R.string.titleType_no_customization);
            activity.loadCases();
            Message message = new Message();
            message.what = 3;
            activity.handler.sendMessage(message);
        }
    }
}
