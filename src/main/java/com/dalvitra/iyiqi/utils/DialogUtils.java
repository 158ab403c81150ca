package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalvitra.iyiqi.R;

public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.a(title);

        builder.b(content);

        builder.b("取消", null);
        builder.a("确定", null);

        builder.a(false);

        builder.c();
    }

    public static void showActionDialog(Context context, String title, String content, String cancel, String confirm,
                                 DialogInterface.OnClickListener okClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.a(title);

        builder.b(content);

        builder.b(cancel, null);
        builder.a(confirm, okClickListener);

        builder.a(false);

        builder.c();
    }
}
