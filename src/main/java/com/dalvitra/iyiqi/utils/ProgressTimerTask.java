package com.dalvitra.iyiqi.utils;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final AudioPlayer aAudioPlayer;

	ProgressTimerTask(AudioPlayer audioPlayer) {
		this.aAudioPlayer = audioPlayer;
	}

	@Override
	public void run() {
		if (aAudioPlayer.mediaPlayer != null
				&& aAudioPlayer.mediaPlayer.isPlaying()) {
			aAudioPlayer.progressHandler.sendEmptyMessage(0);
		}
	}
}
