/*
 * Wraps one MediaPlayer for streaming audio. playUrl prepares a new source on a fresh background
 * thread, and onPrepared starts playback as soon as preparation finishes. A Timer runs
 * ProgressTimerTask every second, and that task posts to progressHandler only while the player is
 * playing. stop cancels the timer and releases and nulls the player, so it has to be the last call
 * made on an instance.
 */
package com.dalvitra.iyiqi.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放音频控制类
 * 
 */
public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	public MediaPlayer mediaPlayer;		//媒体播放器
	private Timer progressTimer = new Timer();	//播放进度计时器
	
	/**
	 * Field initializers run before the constructor body, so both objects already exist when the
	 * constructor schedules the task.
	 */
	TimerTask progressTask = new ProgressTimerTask(this);
	Handler progressHandler = new AudioProgressHandler(this);

	public AudioPlayer() {
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// First tick runs at once, then every 1000 ms, on the Timer's own thread.
		progressTimer.schedule(progressTask, 0, 1000);
	}

	public void play() {
		mediaPlayer.start();
	}

	public void playUrl(final String videoUrl) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// reset lets the same player be reused for a new URL. prepare blocks this
					// worker thread, not the caller's, and any failure is only printed.
					mediaPlayer.reset();
					mediaPlayer.setDataSource(videoUrl);
					mediaPlayer.prepare();// 缓冲
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}).start();
	}

	public void pause() {
		mediaPlayer.pause();
	}

	public void stop() {
		progressTimer.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.e("mediaPlayer", "onCompletion");
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// 准备完成后开始播放
		player.start();
		Log.e("mediaPlayer", "onPrepared");
	}

}
