/*
 * Applies the customizable filter from the sort popup. It resets to page 1, marks a filter reload,
 * sets typeFilter and titleFilter from string resources, calls loadCases and sends what 2 so the
 * handler shows the matching check mark.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;
import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Description:展示可定制案例
 */

class CustomizableSortClickListener implements View.OnClickListener {
    final CaseShowActivity activity;

    CustomizableSortClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the popup exists and is showing.
        if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
            //展示可定制案例
            activity.page = 1;
            activity.isFiltering = true;
            activity.typeFilter = activity.getString(R.string.type_can_customization);
            activity.titleFilter = activity.getString(R.string.titleType_can_customization);

            activity.loadCases();
            Message message = new Message();
            message.what = 2;
            activity.handler.sendMessage(message);
        }
    }
}
