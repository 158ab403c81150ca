/*
 * Android MediaPlayer prepared callback holding a DwMediaPlayer; its handler is empty, so
 * preparation completing triggers nothing here.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemPreparedListener implements MediaPlayer.OnPreparedListener {
	final DwMediaPlayer player;
	SystemPreparedListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
	}
}
