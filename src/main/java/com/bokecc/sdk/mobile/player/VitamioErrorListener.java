/*
 * Vitamio MediaPlayer error callback bound to a VitamioPlayer; it takes no action and returns
 * false for every error code.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioErrorListener implements MediaPlayer.OnErrorListener {
	final VitamioPlayer player;
	VitamioErrorListener(VitamioPlayer player) {
		this.player = player;
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
