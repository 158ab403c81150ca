/*
 * Keeps the reward amount typed into DaShangActivity's tvPrice between 1 and 100. A value with a
 * leading zero is replaced by "1", and a value above 100 is replaced by "100". Each correction
 * shows a toast and moves the cursor to the end of the text.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvitra.iyiqi.R;

final class RewardPriceWatcher implements TextWatcher {

    final DaShangActivity activity;

    RewardPriceWatcher(DaShangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // For example, typing "05" becomes "1". setText runs this watcher again with "1", which
        // passes both checks, so the nested call stops there.
        if (!s.toString().isEmpty() && s.toString().startsWith("0")) {
            activity.showToast(activity.getString(R.string.toast_reward_mix));

            activity.tvPrice.setText("1");
            activity.tvPrice.setSelection(activity.tvPrice.getText().length());
        }

        // For example, "150" parses to 150, which is above 100, so the text is set to "100". The
        // repeated call sees 100 and leaves it unchanged.
        if (!s.toString().isEmpty() && (Integer.parseInt(s.toString()) > 100)) {
            activity.showToast(activity.getString(R.string.toast_reward_max));

            activity.tvPrice.setText("100");
            activity.tvPrice.setSelection(activity.tvPrice.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
