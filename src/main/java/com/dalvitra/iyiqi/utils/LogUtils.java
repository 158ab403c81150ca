/*
 * Thin wrappers over android.util.Log that prefix each message with "[threadName-threadId] ". They
 * log nothing while the static enabled flag is false.
 */
package com.dalvitra.iyiqi.utils;

import android.util.Log;

public class LogUtils {

	public static boolean enabled = true;

	public static String threadName() {
		if (!enabled)
			return "";
		// Example: "done" logged from a thread named worker with id 12 becomes "[worker-12] done".
		return "[" + Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + "] ";
	}

	public static void error(String tag, String logText) {
		if (enabled)
			Log.e(tag, threadName() + logText);
	}

	public static void errorWithException(String tag, String logText, Exception e) {
		if (enabled)
			Log.e(tag, threadName() + logText, e);
	}

	public static void warn(String tag, String logText) {
		if (enabled)
			Log.w(tag, threadName() + logText);
	}

	public static void info(String tag, String logText) {
		if (enabled)
			Log.i(tag, threadName() + logText);
	}

	public static void debug(String tag, String logText) {
		if (enabled)
			Log.d(tag, threadName() + logText);
	}

	public static void verbose(String tag, String logText) {
		if (enabled)
			Log.v(tag, threadName() + logText);
	}
}
