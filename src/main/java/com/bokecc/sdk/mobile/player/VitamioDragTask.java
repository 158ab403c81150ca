package com.bokecc.sdk.mobile.player;

import java.util.TimerTask;

class VitamioDragTask extends TimerTask {
	final VitamioPlayer.VitamioProgressUpdater updater;
	
	VitamioDragTask(VitamioPlayer.VitamioProgressUpdater updater) {
		this.updater = updater;
	}
	@Override
	public void run() {
		updater.player.reportRangeLoad();
		// A drag after completion clears the flag and restarts the progress timer.
		if (updater.player.completed) {
			updater.player.completed = false;
			updater.player.startProgressTimer();
		}
		long curTime = System.currentTimeMillis();
		// Info within 1000 ms either side of now counts as unbuffered. For example, info 400 ms
		// ago gives unbuffereddrag, and a null lastInfoTime gives buffereddrag.
		if (updater.player.lastInfoTime != null && Math.abs((double) (curTime - updater.player.lastInfoTime)) < 1000.0) {
			updater.player.reportClickAction("unbuffereddrag");
		} else {
			updater.player.reportClickAction("buffereddrag");
		}
	}
}
