/*
 * Watches the new-password field on the reset screen. It colours three strength bars from the
 * computed password strength and cuts the text back when it grows past 15 characters.
 * onTextChanged stores the current text, and afterTextChanged then reads it, so the two callbacks
 * depend on the platform calling them in that order. The computed strength is also stored on the
 * activity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.utils.ValidationUtils;

class PasswordTextWatcher implements TextWatcher {
    final ResettingPassWordActivity activity;

    /**
     * Holds the text from the latest onTextChanged call; afterTextChanged reads its length and
     * content.
     */
    private CharSequence currentText;
    /**
     * 记录光标的位置
     */
    private int startPosition;
    /**
     * 记录光标的位置
     */
    private int endPosition;

    PasswordTextWatcher(ResettingPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.etPasswordSuccess.refreshState();
        this.activity.passwordStrength = ValidationUtils.getPasswordStrength(currentText.toString());

        // Strength 0 greys all three bars, 1 lights the first bar, and 2 lights the first two.
        // Strength 3 lights the second and third and leaves the first as earlier input set it. Any
        // other value changes nothing.
        switch (this.activity.passwordStrength) {
            case 0:
                this.activity.tvLinear1.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                this.activity.tvLinear2.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                this.activity.tvLinear3.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                break;
            case 1:
                this.activity.tvLinear2.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                this.activity.tvLinear3.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                this.activity.tvLinear1.setBackgroundColor(this.activity.getResources().getColor(R.color.password_strong_color));
                break;
            case 2:
                this.activity.tvLinear3.setBackgroundColor(this.activity.getResources().getColor(R.color.darkgray));
                this.activity.tvLinear1.setBackgroundColor(this.activity.getResources().getColor(R.color.password_strong_color));
                this.activity.tvLinear2.setBackgroundColor(this.activity.getResources().getColor(R.color.password_strong_color));
                break;
            case 3:
                this.activity.tvLinear2.setBackgroundColor(this.activity.getResources().getColor(R.color.password_strong_color));
                this.activity.tvLinear3.setBackgroundColor(this.activity.getResources().getColor(R.color.password_strong_color));
                break;
            default:
                break;

        }

        // The caret after the edit marks the end of the character just typed, which the trim below
        // removes.
        startPosition = this.activity.etPasswordSuccess.getEditText().getSelectionStart();
        endPosition = this.activity.etPasswordSuccess.getEditText().getSelectionEnd();

        // Example: typing a 16th character at the end gives length 16 with the caret at 16, so
        // delete(15, 16) removes just that character.
        if (currentText.length() > 15) {
            Toast.makeText(this.activity,
                    "你输入的字数已经超过了限制！15",
                    Toast.LENGTH_SHORT).show();
            /**
             * 当输入的字符个数超过限制的大小时，进行截断操作
             */
            s.delete(startPosition - 1, endPosition);
            int tempSelection = startPosition;
            // The trimmed text is pushed back through the wrapper view's setTexts before the caret
            // is restored.
            this.activity.etPasswordSuccess.setTexts(s.toString());
            this.activity.etPasswordSuccess.getEditText().setSelection(tempSelection);
        }

        // Empty text refreshes the clear button.
        if (currentText.length() == 0) {
            this.activity.etPasswordSuccess.refreshState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // This only stores the text; all reactions happen in afterTextChanged.
        currentText = s;
    }
}
