/*
 * Vitamio MediaPlayer completion callback holding a VitamioPlayer; its handler does nothing when
 * playback reaches the end.
 */
package com.bokecc.sdk.mobile.player;

import io.vov.vitamio.MediaPlayer;

class VitamioCompletionListener implements MediaPlayer.OnCompletionListener {
	final VitamioPlayer player;
	VitamioCompletionListener(VitamioPlayer player) {
		this.player = player;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
	}
}
