/*
 * Runs on the Timer thread once a second and sends empty message 0 to the player's handler while
 * audio is playing. The null check covers ticks that arrive after stop has released the player.
 */
package com.dalvitra.iyiqi.utils;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final AudioPlayer audioPlayer;

	ProgressTimerTask(AudioPlayer audioPlayer) {
		this.audioPlayer = audioPlayer;
	}

	@Override
	public void run() {
		if (audioPlayer.mediaPlayer != null
				&& audioPlayer.mediaPlayer.isPlaying()) {
			audioPlayer.progressHandler.sendEmptyMessage(0);
		}
	}
}
