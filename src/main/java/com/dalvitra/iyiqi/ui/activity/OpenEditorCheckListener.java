/*
 * Mirrors a check box into the share library's global Config.OpenEditor flag. The flag is static,
 * so it affects every later share in the process, not only this screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.CompoundButton;

import com.umeng.socialize.Config;

/**
 * 是否展示Ui界面进行编辑
 */

class OpenEditorCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShareActivity activity;

    OpenEditorCheckListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // Both branches together equal assigning isChecked, so unchecking the box always turns
            // the flag off.
            Config.OpenEditor = true;
        } else {
            Config.OpenEditor = false;
        }

    }

}
