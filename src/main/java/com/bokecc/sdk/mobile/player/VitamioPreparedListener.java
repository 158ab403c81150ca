/*
 * Vitamio MediaPlayer prepared callback holding a VitamioPlayer; its handler is empty, so
 * preparation completing triggers nothing here.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioPreparedListener implements MediaPlayer.OnPreparedListener {
	final VitamioPlayer player;
	VitamioPreparedListener(VitamioPlayer player){
		this.player = player;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
	}
}
