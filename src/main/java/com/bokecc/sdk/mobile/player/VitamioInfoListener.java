/*
 * Vitamio MediaPlayer info callback bound to a VitamioPlayer; it ignores every info event and
 * returns false for each one.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioInfoListener implements MediaPlayer.OnInfoListener {
	final VitamioPlayer player;
	VitamioInfoListener(VitamioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
