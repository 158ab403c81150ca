/*
 * Timer task that asks the DwMediaPlayer to report its current playback position each time its
 * timer fires.
 */
package com.bokecc.sdk.mobile.player;

import java.util.TimerTask;

class SystemProgressTask extends TimerTask {
	final DwMediaPlayer player;
	SystemProgressTask(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void run() {
		player.reportPosition();
	}
}
