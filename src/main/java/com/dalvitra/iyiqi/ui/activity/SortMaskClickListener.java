/*
 * Sizes and shows the dim mask under the sort bar, then opens the sort popup below rlSort. The
 * mask height is the screen height minus the title and header heights and the status bar. For
 * example, a 1920 px screen with a 144 px title, 120 px header and 72 px status bar gives 1584 px.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dalvitra.iyiqi.R;

class SortMaskClickListener implements View.OnClickListener{
    final CaseShowActivity activity;

    SortMaskClickListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WindowManager wm = (WindowManager) activity.context
                .getSystemService(Context.WINDOW_SERVICE);
        int statusbarId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource is absent, and the status bar then counts as 0
        // px.
        if (statusbarId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusbarId);
        }
        int top = (int) activity.getResources().getDimension(R.dimen.title_hight) + (int) activity.getResources().getDimension(R.dimen.head_hight);
        int height = wm.getDefaultDisplay().getHeight() - top - statusBarHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // Aligning the mask to the parent's bottom makes it cover exactly the area below the
        // header.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.vMasking.setLayoutParams(layoutParams);
        activity.vMasking.setVisibility(View.VISIBLE);
        activity.sortPopup.showAsDropDown(activity.rlSort, 0, 0);
    }
}
