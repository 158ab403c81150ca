/*
 * Vitamio MediaPlayer seek-complete callback holding a VitamioPlayer; its handler is empty, so
 * finished seeks trigger nothing here.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioSeekListener implements MediaPlayer.OnSeekCompleteListener {
	final VitamioPlayer player;
	VitamioSeekListener(VitamioPlayer player) {
		this.player = player;
	}
	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}
}
