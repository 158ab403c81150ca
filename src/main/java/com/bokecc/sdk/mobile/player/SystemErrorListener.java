/*
 * Android MediaPlayer error callback for a DwMediaPlayer; returning false marks the error
 * unhandled, so the platform then calls the completion listener.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemErrorListener implements MediaPlayer.OnErrorListener {
	final DwMediaPlayer player;
	SystemErrorListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
