/*
 * Rates the password as it is typed and enforces a 15-character cap. onTextChanged only captures
 * the text; afterTextChanged then stores the strength from ValidationUtils on the activity,
 * colours the three bars tvLinear1 to tvLinear3 to match, and trims any character past the cap.
 * The watcher shares the activity's fields and its etPasswordMima view, and it edits the Editable
 * it is handed.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.utils.ValidationUtils;

class SetPasswordTextWatcher implements TextWatcher {
    final SetPassword activity;
    /**
     * Last text seen by onTextChanged. afterTextChanged reads it and relies on TextWatcher calling
     * onTextChanged first.
     */
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;

    SetPasswordTextWatcher(SetPassword setPassword) {
        this.activity = setPassword;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The strength is stored on the activity as well as used here. Each value from 0 to 3
        // decides how many bars turn orange.
        activity.passwordStrength = ValidationUtils.getPasswordStrength(text.toString());
        switch (activity.passwordStrength) {
            // 0: all three bars grey.
            case 0:
                activity.tvLinear1.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                activity.tvLinear2.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                activity.tvLinear3.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                break;
            // 1: only the first bar is orange. The other two are set back to grey in case the
            // strength has just dropped.
            case 1:
                activity.tvLinear2.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                activity.tvLinear3.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                activity.tvLinear1.setBackgroundColor(activity.getResources().getColor(
                        R.color.orange));
                break;
            case 2:
                activity.tvLinear3.setBackgroundColor(activity.getResources().getColor(
                        R.color.darkgray));
                activity.tvLinear1.setBackgroundColor(activity.getResources().getColor(
                        R.color.orange));
                activity.tvLinear2.setBackgroundColor(activity.getResources().getColor(
                        R.color.orange));
                break;
            case 3:
                activity.tvLinear2.setBackgroundColor(activity.getResources().getColor(
                        R.color.orange));
                activity.tvLinear3.setBackgroundColor(activity.getResources().getColor(
                        R.color.orange));
                break;

            // Any other value leaves the bars as they were.
            default:
                break;
        }
        selectionStart = activity.etPasswordMima.getSelectionStart();
        selectionEnd = activity.etPasswordMima.getSelectionEnd();
        // With 16 characters and the cursor at the end (16), delete(15, 16) drops the character
        // just typed. That edit calls this watcher again, which now sees 15 characters and skips
        // this block.
        if (text.length() > 15) {
            Toast.makeText(activity, "你输入的字数已经超过了限制！15", Toast.LENGTH_SHORT)
                    .show();
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.etPasswordMima.setText(s);
            activity.etPasswordMima.setSelection(tempSelection);
        }
    }
}
