/*
 * Wipes app storage areas and measures or formats folder sizes. Every clear method funnels into
 * deleteRecursively(File), which deletes children depth-first and stops at the first failure.
 * clearAll runs cache, external cache, databases, shared_prefs and files in that order, then any
 * extra paths. All boolean results are discarded by the clear methods, so a partial wipe goes
 * unreported.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * 清除app缓存
     */
    public static void clearAppCache(Context context) {
        //清除内存储
        FileUtils.deleteRecursively(context.getCacheDir());
    }

    /**
     * 清除数据库
     */
    public static void clearDatabases(Context context) {
        // The databases and shared_prefs paths are built by hand from /data/data plus the package
        // name rather than taken from Context directory methods.
        FileUtils.deleteRecursively(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清除sharedpreferenceshared_prefs
     * getSharedPreferences
     */
    public static void clearSharedPrefs(Context context) {
        FileUtils.deleteRecursively(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清除某个数据库
     */
    public static void clearDatabase(Context context, String databaseName) {
        // Deletes one named database through Context instead of the directory walk.
        context.deleteDatabase(databaseName);
    }

    /**
     * 清除files目录下的数据
     */
    public static void clearFilesDir(Context context) {
        FileUtils.deleteRecursively(context.getFilesDir());
    }


    /**
     * 清除外部缓存Android/data/data<application package>/cache
     * 需要在manifest中添加
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>权限
     */
    public static void clearExternalCache(Context mContext) {
        // Runs only when external storage is mounted. A null getExternalCacheDir is tolerated
        // because deleteRecursively returns false for null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteRecursively(mContext.getExternalCacheDir());
        }
    }


    /**
     * 移除文件
     */
    public static void deleteRecursively(String path) {
        FileUtils.deleteRecursively(new File(path));
    }

    /**
     * 清除缓存、外部缓存、数据库、sharedpreference、files目录及指定路径
     * @param filepath 另外要移除的路径
     */
    public static void clearAll(Context context, String... filepath) {
        FileUtils.clearAppCache(context);
        FileUtils.clearExternalCache(context);
        FileUtils.clearDatabases(context);
        FileUtils.clearSharedPrefs(context);
        FileUtils.clearFilesDir(context);

        // Guards against an explicit null array; calling with no extra paths passes an empty
        // array, and the loop then does nothing.
        if (filepath != null) {
            for (String filePath : filepath) {
                FileUtils.deleteRecursively(filePath);
            }
        }

    }

    /**
     * 移除文件
     *
     * @param file 移除的目标文件或者路径
     * @return 成功or失败
     */
    public static boolean deleteRecursively(File file) {
        // Children go first because File.delete only removes empty directories. The first child
        // that fails stops the walk, leaving later siblings and the parent in place. A null file
        // returns false.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空可以删除
        return file != null && file.delete();
    }


    /**
     * 计算文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {

        // Errors are caught and the partial total is returned. A plain file passed in makes
        // listFiles return null, the loop throws, and the result is 0.
        long size = 0;

        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return size;

    }


    /**
     * 删除file目录下的所有文件和文件夹 ，deleteItself true :删除自身
     */
    public static void deleteContents(String file, boolean deleteItSelf) {
        // A null or empty path is ignored. Children are always deleted along with themselves; the
        // top entry is removed only when deleteItSelf is set and it is a file or a directory
        // already emptied. All failures are swallowed.
        if (!TextUtils.isEmpty(file)) {

            try {
                File file1 = new File(file);
                if (file1.isDirectory()) {
                    File[] files = file1.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteContents(files[i].getAbsolutePath(), true);
                    }
                }

                if (deleteItSelf) {

                    if (!file1.isDirectory()) {
                        file1.delete();
                    } else {
                        if (file1.listFiles().length == 0) {
                            file1.delete();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 格式化单位
    public static String formatFileSize(double size) {

        // Anything under 1024 bytes reports "0M". Example: 1536 bytes gives 1.5 KB, printed as
        // "1.50KB" with two decimals rounded half up.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the decimal text of the value. The TB branch
            // instead passes the double straight to BigDecimal, which rounds its exact binary
            // value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * 获取计算大小字符串
     */
    public static String getFormattedFolderSize(File file) throws Exception {
        // The long byte count widens to double for formatFileSize, and exceptions from
        // getFolderSize are already caught there.
        return FileUtils.formatFileSize(FileUtils.getFolderSize(file));

    }


}
