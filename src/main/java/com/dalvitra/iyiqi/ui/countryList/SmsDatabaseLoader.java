/*
 * Loads the gzip-compressed raw resource smssdk_pydb into PinyinDatabase.table, then runs the
 * callback. Loading happens only while the table is null or empty. A missing resource or any error
 * leaves an empty HashMap in place.
 */
package com.dalvitra.iyiqi.ui.countryList;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * 从raw资源 smssdk_pydb（gzip压缩）读取并解析数据到 PinyinDatabase.table，然后执行回调
 */
final class SmsDatabaseLoader implements Runnable {

    final Context context;
    final Runnable callback;

    SmsDatabaseLoader(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // String literals are interned, so every loader instance locks the same object and only
        // one thread loads at a time. The callback also runs while this lock is held.
        synchronized ("smssdk_pydb") {
            // An empty table counts as not loaded, so a run that follows a failed or missing load
            // tries again.
            if (PinyinDatabase.table == null || PinyinDatabase.table.size() <= 0) {
                try {
                    int id = context.getResources().getIdentifier("smssdk_pydb",
                            "raw", context.getPackageName());
                    // getIdentifier returns 0 when no resource has this name and type.
                    if (id <= 0) {
                        PinyinDatabase.table = new HashMap<>();
                    } else {
                        InputStream inr = context.getResources().openRawResource(id);
                        GZIPInputStream gis = new GZIPInputStream(inr);
                        InputStreamReader inputReader = new InputStreamReader(gis);
                        BufferedReader bufReader = new BufferedReader(inputReader);
                        // Only the first line is read, so the whole JSON document must sit on one
                        // line.
                        String json = bufReader.readLine();
                        bufReader.close();
                        PinyinDatabase.table = new m.framework.utils.Hashon().fromJson(json);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any failure, including bad JSON or an I/O error, still leaves a non-null
                    // table.
                    PinyinDatabase.table = new HashMap<>();
                }
            }

            if (callback != null) {
                callback.run();
            }
        }
    }

}
