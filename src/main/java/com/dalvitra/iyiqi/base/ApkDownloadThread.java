/*
 * Downloads an update APK off the main thread, then hands the file to the activity for
 * installation; any failure is reported back as codeDownloadFailed through the activity's
 * messageHandler, which shows a toast on the UI thread.
 */
package com.dalvitra.iyiqi.base;

import android.app.ProgressDialog;
import android.os.Message;

import com.dalvitra.iyiqi.utils.UpdateDownloader;

import java.io.File;

class ApkDownloadThread extends Thread{
    final BaseActivity activity;
    final String url;
    final ProgressDialog progressDialog;
    ApkDownloadThread(BaseActivity activity, String url, ProgressDialog dialog){
        super();
        this.activity = activity;
        this.url = url;
        this.progressDialog = dialog;
    }
    @Override
    public void run() {
        try {
            File file = UpdateDownloader.downloadApk(url, progressDialog);
            // Pauses three seconds between the finished download and the install prompt.
            sleep(3000);
            activity.installApk(file);
            progressDialog.dismiss();
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = BaseActivity.codeDownloadFailed;
            activity.messageHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
