/*
 * Timer task run after a seek on the DwMediaPlayer. It reports the loaded range, restarts progress
 * reporting if playback had completed, and reports the drag as buffered or unbuffered.
 */
package com.bokecc.sdk.mobile.player;

import java.util.TimerTask;

class SystemDragTask extends TimerTask {
	final DwMediaPlayer.SeekCompleteListenerWrapper listener;
	
	SystemDragTask(DwMediaPlayer.SeekCompleteListenerWrapper listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.player.reportRangeLoad();
		if (listener.player.completed) {
			listener.player.completed = false;
			listener.player.startProgressTimer();
		}
		long curTime = System.currentTimeMillis();
		// The drag counts as unbuffered only when the last info event was under one second ago,
		// e.g. 400 ms; a null time or a 1000 ms gap gives buffereddrag.
		if (listener.player.lastInfoTime != null && Math.abs((double) (curTime - listener.player.lastInfoTime)) < 1000.0) {
			listener.player.reportClickAction("unbuffereddrag");
		} else {
			listener.player.reportClickAction("buffereddrag");
		}
	}
}
