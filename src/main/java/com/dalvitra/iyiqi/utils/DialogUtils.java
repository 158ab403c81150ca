/*
 * Builds and immediately shows AlertDialogs with the app's AlertDialogCustom style;
 * setCancelable(false) means the back key and outside taps do not close them, so only the buttons
 * dismiss them.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalvitra.iyiqi.R;

public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle(title);

        builder.setMessage(content);

        // With a null listener a button just dismisses the dialog, so both buttons here only close
        // it.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);

        builder.setCancelable(false);

        builder.show();
    }

    public static void showActionDialog(Context context, String title, String content, String cancel, String confirm,
                                 DialogInterface.OnClickListener okClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle(title);

        builder.setMessage(content);

        builder.setNegativeButton(cancel, null);
        // Only the confirm button runs a callback; the cancel button just dismisses.
        builder.setPositiveButton(confirm, okClickListener);

        builder.setCancelable(false);

        builder.show();
    }
}
