/*
 * Shows or hides the soft keyboard for an EditText through InputMethodManager.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * 动态显示软键盘
     *
     * @param edittext 输入框
     * @param context  上下文
     */
    public static void showKeyboard(EditText edittext, Context context) {

        InputMethodManager imm = (InputMethodManager) context

                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // If showSoftInput reports that the request was not accepted, toggleSoftInput is the
        // fallback. Toggling flips the keyboard's state rather than only showing it.
        if (!imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED)) {

            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,

                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 动态隐藏软键盘
     *
     * @param edittext 输入框
     * @param context  上下文
     */
    public static void hideKeyboard(EditText edittext, Context context) {
        InputMethodManager imm = (InputMethodManager) context

                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so the field must be attached to a window.
        // Flags 0 add no conditions.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

}
