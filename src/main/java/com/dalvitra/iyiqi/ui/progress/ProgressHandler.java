/*
 * Shows and dismisses one progress dialog in response to MSG_SHOW and MSG_DISMISS messages,
 * handled on this handler's looper thread. A dialog is made only when none exists, so repeated
 * shows reuse it. Dismissing clears the field, so the next show builds a fresh one.
 */
package com.dalvitra.iyiqi.ui.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {

    public static final int MSG_SHOW = 1;
    public static final int MSG_DISMISS = 2;

    private ProgressDialog dialog;

    private Context context;
    private boolean cancelable;

    CancelCallback cancelListener;


    public ProgressHandler(Context context, CancelCallback cancelListener, boolean cancelable) {
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setTitle("努力加载中..");
            dialog.setCancelable(cancelable);
            // The cancel listener is attached only when cancelable, so the callback can fire only
            // in that case.
            if (cancelable) {
                dialog.setOnCancelListener(new CancelListener(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        switch (msg.what) {
            case MSG_SHOW:
                showDialog();
                break;
            case MSG_DISMISS:
                dismissDialog();
                break;
        }
    }
}
