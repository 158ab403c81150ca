/*
 * Shares one static Toast across all callers, created on the first call with that call's context.
 * Later calls show it again, and change its text only when the message differs from the last one
 * stored.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    protected static Toast toast = null;
    private static String lastMessage;
    private static long lastShowTime = 0;
    private static long currentTime = 0;

    public static void showToast(Context context, String s) {
        if (toast == null) {
            // The first message is not stored in lastMessage, so the same text on the second call
            // goes through the setText branch.
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (s.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = s;
                toast.setText(s);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }

    public static void showToast(Context context, int resId) {
        // Resolves the string resource through the given context and reuses the text overload.
        showToast(context, context.getString(resId));
    }
}
