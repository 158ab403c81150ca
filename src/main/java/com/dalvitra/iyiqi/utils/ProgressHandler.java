package com.dalvitra.iyiqi.utils;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final AudioPlayer aAudioPlayer;

	ProgressHandler(AudioPlayer audioPlayer) {
		this.aAudioPlayer = audioPlayer;
	}

	@Override
	public void handleMessage(Message msg) {

		int position = aAudioPlayer.mediaPlayer.getCurrentPosition();
		int duration = aAudioPlayer.mediaPlayer.getDuration();

	}
}
