/*
 * Static helpers that report external storage state, its path, and the free space on the external
 * or internal data partition.
 */
package com.dalvitra.iyiqi.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	private StorageUtils() {
		// Throwing here blocks instantiation, even through reflection.
		throw new java.lang.UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 判断外部存储是否可用
	 *
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取外部存储目录
	 *
	 * @return
	 */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	/**
	 * 获取外部存储可用空间大小
	 *
	 * @return
	 */
	public static long getAvailableExternalSize() {
		if (isExternalStorageMounted()) {
			File path = new File(getExternalStoragePath());
			StatFs stat = new StatFs(path.getPath());
			// Four blocks are held back, and 4L makes the arithmetic long so large volumes do not
			// overflow int. Example: 4096-byte blocks with 1000 available give 4096 × 996 =
			// 4,079,616 bytes. With fewer than four available blocks the result is negative.
			return stat.getBlockSize() * (stat.getAvailableBlocks() - 4L);
		} else {
			return 0;
		}
	}

	/**
	 * 获取某个目录可用空间大小
	 *
	 * @return 若目录为 "/" 则返回的是手机内置存储空间
	 */
	public static long getAvailableSizeForPath(String dir) {
		String path;
		// Paths under the external root, which ends in a separator, are measured there. Anything
		// else, including "/", is measured on the data partition. A null dir throws.
		if (dir.startsWith(getExternalStoragePath())) {
			path = getExternalStoragePath();
		} else {
			path = Environment.getDataDirectory().getAbsolutePath();
		}
		File fileDir = new File(path);
		StatFs stat = new StatFs(fileDir.getPath());
		return stat.getBlockSize() * (stat.getAvailableBlocks() - 4L);
	}

	/**
	 * 获取系统分区的根路径
	 * 
	 * @return
	 */
	public static String getRootPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}
}
