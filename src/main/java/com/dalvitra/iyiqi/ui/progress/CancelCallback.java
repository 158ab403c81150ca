/*
 * Callback run when a cancelable progress dialog is cancelled.
 */
package com.dalvitra.iyiqi.ui.progress;

public interface CancelCallback {
	public void cancel();
}
