/*
 * Android MediaPlayer seek-complete callback holding a DwMediaPlayer; its handler is empty, so
 * finished seeks trigger nothing here.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemSeekListener implements MediaPlayer.OnSeekCompleteListener {
	final DwMediaPlayer player;
	SystemSeekListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}
}
