/*
 * Click listener that closes the given activity; showBackButton attaches it to the title bar's
 * left button.
 */
package com.dalvitra.iyiqi.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;
    FinishClickListener(BaseActivity activity){
        this.activity =  activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
