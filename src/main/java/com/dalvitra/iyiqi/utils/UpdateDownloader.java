/*
 * Downloads an APK over HTTP into update.apk at the external storage root and mirrors the byte
 * count in a ProgressDialog.
 */
package com.dalvitra.iyiqi.utils;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDownloader {

  /**
   * Blocks on network I/O, so it must run off the main thread. It returns null when external
   * storage is not mounted and lets exceptions propagate.
   */
  public static File downloadApk(String url, ProgressDialog progressDialog)
      throws Exception {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      URL apkUrl = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) apkUrl.openConnection();
      conn.setConnectTimeout(5 * 1000);
      int fileSize = conn.getContentLength();
      // getContentLength is -1 when the server sends no length, and the dialog's maximum is then
      // -1.
      progressDialog.setMax(fileSize);
      InputStream fis = conn.getInputStream();

      File file = new File(Environment.getExternalStorageDirectory(),
          "update.apk");
      // Opening the stream overwrites any earlier update.apk.
      FileOutputStream fos = new FileOutputStream(file);

      BufferedInputStream bis = new BufferedInputStream(fis);
      byte[] buffer = new byte[1024];
      int len;
      int total = 0;
      while ((len = bis.read(buffer)) != -1) {
        fos.write(buffer, 0, len);
        total += len;
        progressDialog.setProgress(total);
      }
      fos.close();
      bis.close();
      fis.close();

      return file;
    } else {
      return null;
    }
  }
}
