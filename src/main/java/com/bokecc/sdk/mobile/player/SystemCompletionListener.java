/*
 * Android MediaPlayer completion callback holding a DwMediaPlayer; its handler does nothing when
 * playback reaches the end.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemCompletionListener implements MediaPlayer.OnCompletionListener {
	final DwMediaPlayer player;
	SystemCompletionListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
	}
}
