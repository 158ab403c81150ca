/*
 * Android MediaPlayer info callback bound to a DwMediaPlayer; it ignores every info event and
 * returns false, leaving each one unhandled.
 */
package com.bokecc.sdk.mobile.player;

import android.media.MediaPlayer;

class SystemInfoListener implements MediaPlayer.OnInfoListener {
	final DwMediaPlayer player;
	SystemInfoListener(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
