/*
 * Android MediaPlayer buffering-progress callback bound to a DwMediaPlayer; its handler is empty,
 * so percentage updates have no effect.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final DwMediaPlayer player;
	SystemBufferingListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}
}
