/*
 * Keeps the price field to at most one decimal point by dropping the last character whenever a
 * second '.' appears.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {
    final PriceActivity activity;

    PriceTextWatcher(PriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "12.5." has one '.' at index 2 and another at 4, so the text becomes "12.5" and
        // the caret moves to the end. Whichever character is last gets removed.
        if (this.activity.tvSendcontent.getText().toString().indexOf(".") >= 0 && this.activity.tvSendcontent.getText().toString().indexOf(".", this.activity.tvSendcontent.getText().toString().indexOf(".") + 1) > 0) {
            this.activity.tvSendcontent.setText(this.activity.tvSendcontent.getText().toString().substring(0, this.activity.tvSendcontent.getText().toString().length() - 1));
            this.activity.tvSendcontent.setSelection(this.activity.tvSendcontent.getText().toString().length());
        }
    }
}
