/*
 * Timer task that asks the VitamioPlayer to report its playback progress each time its timer
 * fires.
 */
package com.bokecc.sdk.mobile.player;

import java.util.TimerTask;

class VitamioProgressTask extends TimerTask {
	final VitamioPlayer player;

	VitamioProgressTask(VitamioPlayer player){
		this.player = player;
	}
	@Override
	public void run() {
		player.reportProgress();
	}
}
