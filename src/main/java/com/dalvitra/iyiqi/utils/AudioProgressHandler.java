package com.dalvitra.iyiqi.utils;

import android.os.Handler;
import android.os.Message;

class AudioProgressHandler extends Handler {
	final AudioPlayer audioPlayer;

	AudioProgressHandler(AudioPlayer audioPlayer) {
		this.audioPlayer = audioPlayer;
	}

	@Override
	public void handleMessage(Message msg) {

		int position = audioPlayer.mediaPlayer.getCurrentPosition();
		int duration = audioPlayer.mediaPlayer.getDuration();

	}
}
