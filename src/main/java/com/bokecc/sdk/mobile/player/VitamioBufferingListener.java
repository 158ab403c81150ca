/*
 * Vitamio MediaPlayer buffering-progress callback bound to a VitamioPlayer; its handler is empty,
 * so percentage updates have no effect.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VitamioPlayer player;
	VitamioBufferingListener(VitamioPlayer player) {
		this.player = player;
	}
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}
	
}
