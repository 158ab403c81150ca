/*
 * Wraps the platform MediaPlayer so that a video identified by video and user ids is resolved to a
 * playable URL, prepared, and instrumented with playback statistics. A prepare call either plays a
 * local file, routes a PCM-headed file through a local proxy, or fetches play info (synchronously
 * in prepare, on a background thread in prepareAsync). That fetch fills playInfo and the
 * per-quality copy table, and openQuality then picks a URL and hands it to
 * setDataSourceAndPrepare. Every listener the caller installs is wrapped, so the wrapper updates
 * shared state (prepared, duration, bufferPercent, seek and buffering timestamps) and sends
 * statistics before the caller's callback runs. The switching, stopped and errorOccurred flags
 * coordinate these paths: quality switches suppress first-load and error reports, and stop blocks
 * any pending prepare.
 */
package com.bokecc.sdk.mobile.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.util.HttpUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers are expected to call setVideoInfo or setLocalDataSource before prepare or prepareAsync,
 * because videoId, localPlayUrl and context decide which preparation path runs.
 */
public class DwMediaPlayer extends MediaPlayer {

	/**
	 * Used as the only key in the map that getQualityMap returns while the video is transcoding.
	 */
	public static final Integer ORIGINAL_QUALITY = 10;
	public static final Integer QUALITY_20 = 20;
	
	String videoId;
	String userId;
	String groupId;
	private String sessionId;
	private String deviceId;
	private String localPlayUrl;
	Context context;
	/**
	 * One timer serves the player's whole life; startProgressTimer cancels and replaces only the
	 * task, never the timer.
	 */
	private Timer progressTimer = new Timer();
	private TimerTask progressTask;
	private boolean paused = false;
	/**
	 * Set by stop and cleared by prepare, prepareAsync and setQuality; while true,
	 * setDataSourceAndPrepare and startPrepareThread do nothing.
	 */
	private boolean stopped;
	private boolean prepared = false;
	/**
	 * Set in openQuality when the chosen URL contains "m3u8" and never set back to false in this
	 * class, so later switches keep the HLS reporting branches.
	 */
	private boolean isM3u8 = false;
	private int bufferingCount = 0;
	private int longBufferingCount = 0;
	Long lastInfoTime;
	private Long lastBufferingTime;
	/**
	 * Difference between the server clock and the device clock, measured at each play-info request
	 * and added to every reported timestamp.
	 */
	private long serverTimeOffset;
	private long requestStartTime;
	private long requestEndTime;
	private long prepareStartTime;
	/**
	 * True from setQuality until the next onPrepared; while true, errors are not reported and a
	 * source-change report replaces the first-load report.
	 */
	private boolean switching = false;
	private boolean localPlay = false;
	/**
	 * Makes reportPlayStatus send at most one report per player instance.
	 */
	private boolean startReported = false;
	String playUrl;
	private final String defaultHost = "http://express.play.videocloud.example";
	boolean completed = false;
	PlayInfo playInfo;
	/**
	 * Sorted ascending by quality code, so firstKey is the lowest code; openQuality falls back to
	 * it when the requested code is absent.
	 */
	TreeMap<Integer, MultiCopyInfo> qualities;
	String currentUrl;
	private String previousUrl;
	private long readyTime;
	/**
	 * Together with seekFromPosition and seekToPosition, captured in seekTo and later read by the
	 * buffering and range-load reports.
	 */
	private long seekStartedAt;
	private long seekFromPosition;
	private long seekToPosition;
	private long bufferStartPosition;
	/**
	 * Buffering that starts within 1000 ms after this time is treated as part of the seek and is
	 * not counted as a stall.
	 */
	private long lastSeekCompleteTime;
	private boolean reportDisabled = false;
	/**
	 * The value -1 disables proxy playback in playViaProxy; any other value is used as the
	 * loopback port.
	 */
	private int proxyPort;
	/**
	 * When non-null, replaces the default definition in every play info that requestPlayInfo
	 * builds.
	 */
	private Integer qualityOverride;
	
	boolean transcoding = false;
	private final String transcodingText = "转码中";
	private boolean asyncPrepare = false;
	/**
	 * Set only when an error arrives outside a quality switch; it stops the completion wrapper
	 * from reporting or forwarding a completion after a failure. setQuality clears it.
	 */
	private boolean errorOccurred = false;

	int videoSize;
	private int bufferPercent;
	private int duration;
	private Thread prepareThread;
	/**
	 * Kept so notifyError can push SDK-level errors through the same reporting wrapper as platform
	 * errors.
	 */
	private ErrorListenerWrapper errorListener;
	
	public DwMediaPlayer() {
		super();
		// The defaults go through the overridden setters, so they are wrapped too; because
		// MediaPlayer holds one listener per event, a caller's later setter replaces the default
		// but keeps the wrapper.
		setListeners();
	}
	
	private void setListeners() {
		setOnCompletionListener(new SystemCompletionListener(this));
		setOnInfoListener(new SystemInfoListener(this));
		setOnPreparedListener(new SystemPreparedListener(this));
		setOnErrorListener(new SystemErrorListener(this));
		setOnSeekCompleteListener(new SystemSeekListener(this));
		setOnBufferingUpdateListener(new SystemBufferingListener(this));
	}

	public int getDefinition() {
	    // Returns the PROCESS_FAIL code as a sentinel when no play info has been fetched yet.
	    if(playInfo == null) {
            return ErrorCode.PROCESS_FAIL.Value();
        } else {
            return playInfo.getDefinition();
        }
	}
	
	public void setProxyPort(int port) {
		proxyPort = port;
	}
	
	public void setQuality(Context context, int quality) throws IOException {
		// Setting switching before the reopen makes openQuality remember the old URL and report
		// the source change, and makes onPrepared skip the first-load report.
		switching = true;
		asyncPrepare = true;
		errorOccurred = false;
		stopped = false;
		// A transcoding video has a single fixed URL and no quality table, so it reloads playUrl
		// instead of picking a copy.
		if (transcoding) {
			setDataSourceAndPrepare(playUrl);
		} else {
			openQuality(context, quality);
		}
	}
	
	public void setQualityOverride(Integer override) {
		qualityOverride = override;
	}

	/**
	 * Chooses by extension: a .mp4 file is set directly, and a .pcm file is peeked at. Any other
	 * extension is only logged, with no data source set, so a later prepare fails in the platform
	 * player.
	 */
	public void setLocalDataSource(String uri, Context context) throws IllegalArgumentException, SecurityException,
			IllegalStateException, IOException {
		localPlay = true;
		this.context = context;
		FileInputStream reader = null;
		if (uri.endsWith(".mp4")) {
			super.setDataSource(uri);
		} else if (uri.endsWith(".pcm")) {
			try {
				reader = new FileInputStream(uri);
				// An empty .pcm file skips the header check and is handed straight to the platform
				// player.
				if (reader.available() > 0) {
					byte[] buffer = new byte[3];
					reader.read(buffer);
					String header = new String(buffer);
					// files with a "PCM" header are played later through the local proxy
					if ("PCM".equals(header)) {
						localPlayUrl = uri;
						return;
					} else {
						super.setDataSource(uri);
					}
				} else {
					super.setDataSource(uri);
				}
			} catch (Exception e) {
				Log.e("DWMedia Player", "" + e);
				notifyError(ErrorCode.PROCESS_FAIL);
			} finally {
				if (reader != null)
					reader.close();
			}
		} else {
			Log.e("DWMediaPlayer", "无法识别文件，请检查文件扩展名");
		}
	}

	public void setVideoInfo(String videoId, String userId, String groupId, Context context) {
		this.videoId = videoId;
		this.userId = userId;
		this.groupId = groupId;
		this.context = context;
	}
	
	public String getVideoTitle() {
		if(playInfo == null) {
			return null;
		}
		return playInfo.getTitle();
	}
	
	public String getVideoDesc() {
		if(playInfo == null) {
			return null;
		}
		return playInfo.getDesc();
	}
	
	/**
	 * Maps each quality's description to its code. It returns null before play info has been
	 * fetched (unless transcoding), so callers must handle a null map.
	 */
	public Map<String, Integer> getQualityMap() {
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		if(transcoding) {
			result.put("原画质", ORIGINAL_QUALITY);
		} else if(qualities == null) {
			result = null;
		} else {
			result = new HashMap<String, Integer>();
			for(Map.Entry<Integer, MultiCopyInfo> quality: qualities.entrySet()) {
				result.put(quality.getValue().getDescription(), quality.getKey());
			}
		}
		
		return result;
	}

	@Override
	public void pause() throws IllegalStateException {
		// Statistics are sent before the platform pause, so a pause rejected with
		// IllegalStateException has still been reported.
		paused = true;
		reportClickAction("pause");
		reportPlayType(1);
		super.pause();
	}

	@Override
	public void prepare() throws IllegalStateException, IOException {
		asyncPrepare = false;
		stopped = false;
		// A localPlayUrl left by setLocalDataSource or a .pcm copy takes priority; stop clears it,
		// so a restart after stop falls through to the other branches.
		if (localPlayUrl != null) {
			playViaProxy();
		} else if(videoId == null) {
			localPlay = true;
			Log.i("DWMediaPlayer", "local play.");
			super.prepare();
		} else {
			// synchronous: the play info is fetched and the player prepared before this returns
			new PrepareRunnable(this).run();
		}
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		asyncPrepare = true;
		stopped = false;
		// The start time of the ready_time measurement used by the play-log and load-start
		// reports; prepare does not reset it.
		prepareStartTime = System.currentTimeMillis();
		if (localPlayUrl != null) {
			try {
				playViaProxy();
			} catch (IOException e) {
				Log.e("DWMediaPlayer error", e.getMessage());
			}
		} else if(videoId == null) {
			localPlay = true;
			Log.i("DWMediaPlayer", "local play.");
			super.prepareAsync();
		} else {
			// Play info is fetched off the calling thread; the result arrives through the prepared
			// or error listener.
			startPrepareThread();
		}
	}

	@Override
	public void start() throws IllegalStateException {
		// A replay is reported only when resuming from this class's own pause, not on the first
		// start.
		if (paused) {
			reportClickAction("replay");
			reportPlayType(2);
			paused = false;
		}
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
		prepared = false;
		stopProgressTimer();
		// Clearing the proxy URL and setting stopped means a prepare thread still running cannot
		// set a data source on the stopped player.
		localPlayUrl = null;
		stopped = true;
	}

	@Override
	public void seekTo(int msec) throws IllegalStateException {
		// getCurrentPosition is read before the platform seek, so seekFromPosition is the position
		// the seek left.
		seekStartedAt = System.currentTimeMillis();
		seekFromPosition = getCurrentPosition();
		seekToPosition = msec;
		super.seekTo(msec);
	}

	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		// Each public setter wraps the given listener, so internal accounting always runs first;
		// the wrappers call the given listener without a null check.
		super.setOnBufferingUpdateListener(new BufferingUpdateListenerWrapper(listener));
	}
	
	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		super.setOnCompletionListener(new CompletionListenerWrapper(listener));
	}

	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		// The wrapper is kept so notifyError can reach it later.
		errorListener = new ErrorListenerWrapper(listener);
		super.setOnErrorListener(errorListener);
	}

	@Override
	public void setOnInfoListener(OnInfoListener listener) {
		super.setOnInfoListener(new InfoListenerWrapper(listener));
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		super.setOnPreparedListener(new PreparedListenerWrapper(listener));
	}

	@Override
	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		super.setOnSeekCompleteListener(new SeekCompleteListenerWrapper(listener));
	}
	
	/**
	 * Drops everything from the first "?", so "a/b.mp4?x=1" is reported as "a/b.mp4"; used so
	 * reports carry URLs without their query.
	 */
	private String stripQuery(String url) {
		return url.indexOf("?") == -1 ? url : url.substring(0, url.indexOf("?"));
	}
	
	/**
	 * Builds the device description sent with the play-info request: model, API level, screen
	 * size, serial and HLS support.
	 */
	final Map<String, String> buildBaseParams(String videoId, String userId,
			Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("version", "20140214");
		params.put("videoid", videoId);
		params.put("userid", userId);
		String phoneModel = Build.MODEL;
		// Everything from the first "+" is cut off, so a model "ABC+X" is sent as "ABC".
		if (phoneModel.contains("+")) {
			phoneModel = (String) phoneModel.subSequence(0,
					phoneModel.indexOf("+"));
		}
		params.put("dt", phoneModel);
		params.put("osversion", Build.VERSION.SDK_INT + "");
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		params.put("sw", width + "");
		params.put("sh", height + "");
		params.put("sn", getSerialNumber());
		// HLS support is declared for API levels above 10 only.
		if (Build.VERSION.SDK_INT > 10) {
			params.put("hlssupport", "1");
		} else {
			params.put("hlssupport", "0");
		}
		return params;
	}
	
	/**
	 * Reports the play-info request result: status 1 on success, otherwise 0 plus a reason code
	 * from errorReasonCode.
	 */
	private void reportPlayLog(int result, String upid) {
		if(reportDisabled || localPlay) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "10");
		params.put("upid", upid);
		params.put("userid", userId);
		params.put("videoid", videoId);
		if (result == 0) {
			params.put("status", "1");
		} else {
			params.put("status", "0");
			params.put("reason", errorReasonCode(result) + "");
		}
		params.put("pl_time", "1");
		// pi_time is the play-info round trip; ready_time measures from prepareStartTime to the
		// end of that request.
		params.put("pi_time", (requestEndTime - requestStartTime) + "");
		params.put("uvid", getDeviceId());
		params.put("ready_time", (requestEndTime - prepareStartTime) + "");
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");

		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Sends a named user action (pause, replay, finish) with the server-corrected time.
	 */
	void reportClickAction(String action) {
		if(reportDisabled || localPlay) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", userId);
		params.put("vid", videoId);
		params.put("action", action);
		params.put("data", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.click.videocloud.example/flash/playaction?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Type 1 is sent by pause and type 2 by start when it resumes from a pause.
	 */
	private void reportPlayType(int type) {
		if(reportDisabled || localPlay) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "35");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("type", type + "");
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Reports the first load after prepare; for non-HLS the loaded end is the buffered share of
	 * the duration, for HLS a fixed 10000 ms window.
	 */
	private void reportLoadStart() {
		if(reportDisabled || localPlay) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "31");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", stripQuery(currentUrl));
		params.put("play_position", getCurrentPosition() + "");
		
		if(isM3u8) {
			params.put("load_start_point", "0");
			params.put("load_end_point", "10000");
		} else {
			params.put("load_start_point", "0");
			// Worked number: duration 120000 ms at bufferPercent 50 gives load_end_point 60000.
			params.put("load_end_point", (duration * bufferPercent / 100) + "");
		}
		
		params.put("pre_adduration", "0");
		params.put("group_test_count", "1");
		params.put("total_test_time", "1");
		
		params.put("video_duration", duration + "");
		
		if(isM3u8) {
			params.put("video_size", "-1");
		} else {
			params.put("video_size", videoSize + "");
		}
		
		params.put("page_url", "http://union.videocloud.example");
		params.put("uvid", getDeviceId());
		params.put("ready_time", (readyTime - prepareStartTime) + "");
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Action 0 is sent on prepared, 1 and 3 on the first and third long buffering, and 2 on error;
	 * the bufferPercent parameter is a state code for HLS and a computed ratio otherwise.
	 */
	private void reportPlayAction(int action) {
		if(reportDisabled || localPlay || currentUrl == null) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("id", getSessionId());
		params.put("VIP", "2");
		params.put("action", action + "");
		params.put("flvURL", stripQuery(currentUrl));
		
		if(isM3u8) {
			params.put("bufferPercent", bufferStateCode(action) + "");
		} else {
			params.put("bufferPercent", bufferPercentFor(action) + "");
		}
		
		params.put("userID", userId);
		params.put("videoID", videoId);
		params.put("status", "2");
		
		params.put("data", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");

		HttpUtil.sendRequest("http://m.click.videocloud.example/playlog.php?" + HttpUtil.createQueryString(params));
	}

	/**
	 * Sent at the start of every buffering event counted as a stall; the loaded range starts at
	 * the current position.
	 */
	private void reportSeekBuffer() {
		if(reportDisabled || localPlay) {
			return;
		}
		
		long position = getCurrentPosition();

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "32");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", stripQuery(currentUrl));
		params.put("play_position", position + "");
		
		params.put("load_start_point", position + "");
		if(isM3u8) {
			params.put("load_end_point", position + "");
		} else {
			params.put("load_end_point", (duration * bufferPercent / 100) + "");
		}
		
		params.put("buffer_left", "0");
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Sent when counted buffering ends; HLS assumes a 10000 ms segment window, other streams a
	 * 5000 ms buffer.
	 */
	private void reportBuffering() {
		if(reportDisabled || localPlay) {
			return;
		}
		
		int position = getCurrentPosition();
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "33");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", "" + stripQuery(currentUrl));
		params.put("play_position", "" + position);
		
		if(isM3u8) {
			params.put("load_start_point", position + "");
			long loadEnd = bufferStartPosition + 10000;
			// Capped at the duration: buffering from 95000 ms in a 100000 ms video gives 105000,
			// reported as 100000.
			params.put("load_end_point", (loadEnd > duration ? duration : loadEnd) + "");
			params.put("buffered_size", "-1");
			params.put("buffered_time", "10000");
		} else {
			params.put("load_start_point", position + "");
			params.put("load_end_point", (duration * bufferPercent / 100) + "");
			// The bytes needed for 5000 ms at the average bit rate: 10000000 bytes over 200000 ms
			// gives 250000; -1 when the duration is not known.
			params.put("buffered_size", (duration > 0 ? (long) videoSize * 5000 / duration : -1) + "");
			params.put("buffered_time", "5000");
		}
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Called from the error wrapper; status 2 with real positions if the player was prepared,
	 * otherwise status 1 with zeros.
	 */
	private void reportPlayStatus() {
		if(reportDisabled || localPlay || currentUrl == null) {
			return;
		}
		if(startReported) {
			return;
		}
		
		startReported = true;
		int position = getCurrentPosition();
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "34");
		if(playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid() + "");
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		// prepared is cleared by stop and set only in onPrepared, so it tells whether playback had
		// started before the error.
		if(prepared) {
			params.put("play_url", "" + stripQuery(currentUrl));
			params.put("play_position", "" + position);
			
			if(isM3u8) {
				params.put("load_start_point", position + "");
				params.put("load_end_point", position + "");
			} else {
				params.put("load_start_point", position + "");
				params.put("load_end_point", (duration * bufferPercent / 100) + "");
			}
			
			params.put("status", "2");
		} else {
			params.put("play_url", "" + stripQuery(currentUrl));
			params.put("play_position", "0");
			params.put("load_start_point", "0");
			params.put("load_end_point", "0");
			params.put("status", "1");
		}
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Reports a seek's range from seekFromPosition to seekToPosition, with the loaded window
	 * starting at bufferStartPosition.
	 */
	final void reportRangeLoad() {
		if(reportDisabled || localPlay) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "36");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		
		params.put("start_position", seekFromPosition + "");
		params.put("end_position", seekToPosition + "");
		
		
		params.put("load_start_point", "" + bufferStartPosition);
		if(isM3u8) {
			long loadEnd = bufferStartPosition + 10000;
			params.put("load_end_point", (loadEnd > duration ? duration : loadEnd) + "");
		} else {
			params.put("load_end_point", (duration * bufferPercent / 100) + "");

		}
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * previousUrl is only filled when switching, so this is meant for openQuality during a quality
	 * change.
	 */
	private void reportSourceChange() {
		if(reportDisabled || localPlay) {
			return;
		}

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "37");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		
		params.put("source_url", stripQuery(previousUrl));
		params.put("destination_url", stripQuery(currentUrl));
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * HLS streams are skipped, because their buffered bytes cannot be derived from videoSize.
	 */
	private void reportFirstBufferFull() {
		if(reportDisabled || localPlay || isM3u8) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", userId);
		params.put("vid", videoId);
		params.put("time", "" + bufferedDuration());
		// No report is sent when no bytes are buffered yet or videoSize is 0.
		if (bufferedBytes() == 0) {
			return;
		}
		params.put("bufferedsize", "" + bufferedBytes());
		
		params.put("duration", "" + duration);
		
		params.put("group", "1000");
		params.put("domain", "http://union.videocloud.example");
		
		params.put("data", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");

		HttpUtil.sendRequest("http://m.click.videocloud.example/flash/firstbufferfull?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Sent on normal completion outside a switch, with the last loaded range.
	 */
	private void reportRetry() {
		if(reportDisabled || localPlay || currentUrl == null) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "40");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		
		params.put("play_url", stripQuery(currentUrl));
		params.put("play_position", "" + getCurrentPosition());
		params.put("load_start_point", "" + bufferStartPosition);
		
		if(isM3u8) {
			long position = getCurrentPosition();
			// For HLS the window starts at the current position, or at bufferStartPosition when
			// the position reads 0, and is capped at the duration.
			long loadEnd = (position != 0 ? position + 10000 : bufferStartPosition + 10000);
			params.put("load_end_point", (loadEnd > duration ? duration : loadEnd) + "");
		} else {
			params.put("load_end_point", (duration * bufferPercent / 100) + "");
		}
		
		params.put("video_duration", "" + duration);
		params.put("retry", "0");
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * The periodic position heartbeat; unlike the other reports it is not skipped for local play.
	 */
	final void reportPosition() {
		if(reportDisabled) {
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "77");
		params.put("upid", playInfo.getUpid());
		params.put("userid", userId);
		params.put("videoid", videoId);
		
		params.put("play_position", "" + getCurrentPosition());
		params.put("video_duration", "" + duration);
		
		params.put("time", currentTimeString());
		params.put("random", randomString());
		params.put("terminal_type", "10");
		
		HttpUtil.sendRequest("http://m.flare.videocloud.example/flash/playlog?" + HttpUtil.createQueryString(params));
	}
	
	/**
	 * Local play has no progress reporting; otherwise any previous task is cancelled first, so
	 * repeated prepares never leave two tasks running.
	 */
	final void startProgressTimer() {
		if(localPlay) {
			return;
		}
		
		if(progressTask != null) {
			progressTask.cancel();
		}
		progressTask = new SystemProgressTask(this);
		// The first run is immediate (delay 0) and then repeats every 10000 ms.
		progressTimer.schedule(progressTask, 0, 10000);
	}

	private void stopProgressTimer() {
		if (localPlay) {
			return;
		}
		
		if (progressTask != null) {
			progressTask.cancel();
		}
	}
	
	/**
	 * Maps platform or SDK error codes to reported reasons: 2 and 10 give 113, 6 and 11 give 114,
	 * 7 gives 115, and anything else 120.
	 */
	private int errorReasonCode(int error) {
		switch(error) {
		case 2:
		case 10:
			return 113;
		case 6:
			return 114;
		case 7:
			return 115;
		case 11:
			return 114;
		}
		return 120;
	}
	
	// current time corrected by the offset to the server clock
	private String currentTimeString() {
		return System.currentTimeMillis() + serverTimeOffset + "";
	}
	
	
	/**
	 * A random integer from 0 to 9999999 added to each request.
	 */
	private String randomString() {
		return ((int) (Math.random() * Math.pow(10, 7))) + "";
	}
	
	/**
	 * Built lazily once per player from a fixed base-36 prefix, an underscore and a random number
	 * from 0 to 999999 in base 36, so all playlog.php reports of one player share it.
	 */
	private String getSessionId() {
		if(sessionId == null) {
			sessionId = Long.toString(40333, 36) + "_" + Long.toString(Math.round(Math.random() * 999999), 36);
		}
		return sessionId;
	}
	
	/**
	 * The hex SHA-1 of the serial number, computed once and reused as uvid.
	 */
	private String getDeviceId() {
		if(deviceId == null) {
			deviceId = sha1Hex(getSerialNumber() + "");
		}
		return deviceId;
	}

	/**
	 * Runs in parallel with preparation and only for non-HLS URLs; setDataSourceAndPrepare does
	 * not wait for it.
	 */
	private void startPrefetch() {
		Thread prefetchThread = new Thread(new SystemLengthFetcher(this));
		prefetchThread.start();
	}

	private void startPrepareThread() {
		// Skips the start when stopped or when an earlier prepare thread is still alive, so
		// repeated prepareAsync calls cannot run two fetches at once.
		if (stopped || prepareThread != null && prepareThread.isAlive()) {
			return;
		}
		prepareThread = new Thread(new PrepareRunnable(this));
		prepareThread.start();
	}

	void setDataSourceAndPrepare(String url)
			throws IllegalStateException, IOException {
		// Does nothing after stop, so a fetch that finishes late does not revive a stopped player.
		if (!stopped) {
			if (!isM3u8) {
				startPrefetch();
			}
			super.setDataSource(context, Uri.parse(url));
			// asyncPrepare was set by the last public entry point: prepareAsync and setQuality
			// choose async, and prepare chooses sync.
			if (asyncPrepare)
				super.prepareAsync();
			else
				super.prepare();
		}
	}

	/**
	 * Picks the copy with the smallest priority key for the requested quality and updates playInfo
	 * to match. qualities and playInfo must already be filled by requestPlayInfo.
	 */
	final void openQuality(Context context, int quality)
			throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
		Map.Entry<Integer, String> copy;
		if(qualities.containsKey(quality)) {
			copy = qualities.get(quality).getCopiesByPriority().firstEntry();
		} else {
			// Unknown quality: falls back to the lowest code, so requesting 30 with qualities {10,
			// 20} plays 10; with no qualities or no copies, only an error is logged.
			MultiCopyInfo copyInfo = qualities.isEmpty() ? null : qualities.firstEntry().getValue();
			if(copyInfo == null || copyInfo.getCopiesByPriority().isEmpty()) {
				Log.e("DWMediaPlayer", "视频无播放节点，请检查视频状态。");
				return;
			} else {
				quality = qualities.firstKey();
				copy = copyInfo.getCopiesByPriority().firstEntry();
			}
		}
		playInfo.setDefinition(quality);
		playInfo.setPriority(copy.getKey());
		if (switching) {
			previousUrl = currentUrl;
		}
		// The SDK version is appended with "&", so copy URLs are expected to carry a query string
		// already.
		currentUrl = copy.getValue() + "&version="
				+ HttpUtil.urlEncode(HttpUtil.sdkVersion);
		if (switching) {
			reportSourceChange();
		}
		
		// Setting the flag before setDataSourceAndPrepare is what keeps the length prefetch from
		// running for HLS.
		if (currentUrl.indexOf("m3u8") != -1) {
			isM3u8 = true;
		}
		if (HttpUtil.logLevel == HttpUtil.HttpLogLevel.DETAIL) {
			Log.i("play url", currentUrl);
		}
		// .pcm copies go through the local proxy like local PCM files instead of being opened
		// directly.
		if (currentUrl.indexOf(".pcm") != -1) {
			localPlayUrl = currentUrl;
			playViaProxy();
		} else {
			setDataSourceAndPrepare(currentUrl);
		}
	}

	/**
	 * Fetches play info for baseParams and stores the result in playInfo and qualities only on
	 * success; any failure is thrown as DreamwinException and leaves the earlier values in place.
	 */
	void requestPlayInfo(Map<String, String> baseParams, String url) throws DreamwinException {
		transcoding = false;
		PlayInfo info = new PlayInfo();
		TreeMap<Integer, MultiCopyInfo> newQualities = new TreeMap<Integer, MultiCopyInfo>();
		try {
			long currentTime = HttpUtil.getServerTime();
			// The server time is read before the request, so the offset is known for the
			// timestamps in this request's own report.
			serverTimeOffset = currentTime - System.currentTimeMillis();
			requestStartTime = System.currentTimeMillis();
			String json = HttpUtil.retrieve("http://p.videocloud.example/servlet/app/playinfo",
					baseParams, url, currentTime);
			requestEndTime = System.currentTimeMillis();

			if (json == null) {
				throw new DreamwinException(ErrorCode.NETWORK_ERROR, "Http Connection Fail.");
			}

			JSONObject response = new JSONObject(json);
			if (response.isNull("response")) {
				throw new DreamwinException(ErrorCode.PROCESS_FAIL, "Http Response Error. " + json);
			}

			JSONObject responseNode = response.getJSONObject("response");
			// A result of 0 in the response node marks the request as rejected.
			if (0 == responseNode.getInt("result")) {
				throw new DreamwinException(ErrorCode.INVALID_REQUEST, "Invalid Request. " + json);
			}

			// The play log is sent as soon as the response parses, before checking whether the
			// video is transcoding.
			info = new PlayInfo(response);
			reportPlayLog(info.getStatus(), info.getUpid());
			// videos still being transcoded are played from the express host for registered users
			if (transcodingText.equals(responseNode.getJSONObject("video")
							.getString("statusinfo")) && KeyRegistry.keys.contains(userId)) {
				// The fixed URL is built from the user and video ids on defaultHost and used as
				// both playUrl and currentUrl.
				transcoding = true;
				playUrl = defaultHost + "/" + userId + "/" + videoId + ".mp4";
				playInfo = info;
				currentUrl = playUrl;
				if (HttpUtil.logLevel == HttpUtil.HttpLogLevel.DETAIL) {
					Log.i("play url", playUrl);
				}
				// Returning here leaves qualities as it was, which is why setQuality and
				// getQualityMap check transcoding before qualities.
				return;
			}

			JSONArray array = responseNode
					.getJSONArray("qualities");
			for (int i = 0; i < array.length(); i++) {
				JSONObject node = array.getJSONObject(i);
				MultiCopyInfo copyInfo = new MultiCopyInfo(node);
				// A repeated quality code in the response overwrites the earlier entry.
				newQualities.put(node.getInt("quality"), copyInfo);
			}
		} catch (JSONException ex) {
			Log.e("PlayInfo", ex.getMessage());
			throw new DreamwinException(ErrorCode.PROCESS_FAIL, "Play Info Error. " + ex.getMessage());
		}

		// The override is applied after parsing, so it wins over the server's default definition.
		if (qualityOverride != null) {
			info.setDefaultDefinition(qualityOverride.intValue());
		}
		// playInfo and qualities are replaced together at the end, so a failed parse never leaves
		// a half-filled table.
		playInfo = info;
		qualities = newQualities;
	}

	// routes the file through the local proxy listening on proxyPort
	private void playViaProxy() throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
		// When proxyPort is -1 nothing is prepared, and the player stays without a data source.
		if (proxyPort != -1) {
			// The original path or URL is URL-encoded into the url parameter of a loopback address
			// on proxyPort.
			localPlayUrl = "http://127.0.0.1:".concat(proxyPort + "/?").concat(
					"url=").concat(HttpUtil.urlEncode(localPlayUrl));
			setDataSourceAndPrepare(localPlayUrl);
		}
	}

	/**
	 * Package-visible with a player field, so the delayed task built from it can reach the outer
	 * player.
	 */
	class SeekCompleteListenerWrapper implements
			OnSeekCompleteListener {
		final DwMediaPlayer player = DwMediaPlayer.this;
		private OnSeekCompleteListener wrapped;

		public SeekCompleteListenerWrapper(OnSeekCompleteListener wrapped) {
			this.wrapped = wrapped;
		}
		@Override
		public void onSeekComplete(MediaPlayer mp) {
			// A new Timer is created for each seek to run the drag task 900 ms after completion.
			Timer timer = new Timer();
			timer.schedule(new SystemDragTask(this), 900);
			// Recorded before the caller's callback, so buffering raised during that callback is
			// already measured against this seek.
			lastSeekCompleteTime = System.currentTimeMillis();
			wrapped.onSeekComplete(mp);
		}

	}
	
	private class InfoListenerWrapper implements OnInfoListener {
		private OnInfoListener wrapped;

		public InfoListenerWrapper(OnInfoListener wrapped) {
			this.wrapped = wrapped;
		}
		
		/**
		 * Tracks buffering starts and ends and the first rendered frame, and sends the matching
		 * reports before the caller sees the event.
		 */
		private void handleInfo(MediaPlayer mp, int what, int extra) {
			switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START:
				bufferingCount++;
				lastInfoTime = System.currentTimeMillis();
				// The buffering position is the target of the last seek, not the current playback
				// position.
				bufferStartPosition = seekToPosition;
				// buffering within a second of a completed seek is not counted
				if(lastInfoTime - lastSeekCompleteTime > 1000) {
					// Only stalls count here: the first sends play action 1 and the third play
					// action 3; others only send the seek-buffer report.
					longBufferingCount++;
					reportSeekBuffer();
					switch(longBufferingCount) {
					case 1:
						reportPlayAction(1);
						break;
					case 3:
						reportPlayAction(3);
						break;
					default: break;
					}
				}
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				// An end is counted only after some start has been seen, and at most once per
				// second.
				if(lastInfoTime != null && (lastBufferingTime == null || System.currentTimeMillis() - lastBufferingTime >= 1000)) {
					lastBufferingTime = System.currentTimeMillis();
					// Uses the matching start's time, so an end for a buffer that began right
					// after a seek sends no report.
					if(lastInfoTime - lastSeekCompleteTime > 1000) {
						reportBuffering();
					}
				}
				break;
			case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
				// Rendering start is the point at which the first-buffer statistics are taken.
				reportFirstBufferFull();
				break;
			}
		}
		
		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			handleInfo(mp, what, extra);
			return wrapped.onInfo(mp, what, extra);
		}
	}
	
	private class PreparedListenerWrapper implements OnPreparedListener {
		private OnPreparedListener wrapped;

		public PreparedListenerWrapper(OnPreparedListener wrapped) {
			this.wrapped = wrapped;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			// duration and readyTime are stored before any report runs, because the load and
			// progress reports read them.
			prepared = true;
			duration = getDuration();
			readyTime = System.currentTimeMillis();
			reportPlayAction(0);
			// A quality switch reports a source change in openQuality instead of a new first load,
			// and switching is cleared here to finish the switch.
			if (!switching) {
				reportLoadStart();
			}
			switching = false;
			startProgressTimer();
			wrapped.onPrepared(mp);
		}

	}
	
	private class CompletionListenerWrapper implements OnCompletionListener {
		private OnCompletionListener wrapped;

		public CompletionListenerWrapper(OnCompletionListener wrapped) {
			this.wrapped = wrapped;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			// Forwards only a completion not preceded by an error; completed is set here and not
			// cleared anywhere in this class, so the caller sees at most one completion.
			if(!completed && !errorOccurred) {
				// Completions during a switch skip the finish and retry reports but still stop the
				// progress timer.
				if(!switching) {
					reportClickAction("finish");
					reportRetry();
				}
				completed = true;
				stopProgressTimer();
				wrapped.onCompletion(mp);
			}
		}
	}
	
	private class BufferingUpdateListenerWrapper implements OnBufferingUpdateListener {
		private OnBufferingUpdateListener wrapped;

		public BufferingUpdateListenerWrapper(OnBufferingUpdateListener wrapped) {
			this.wrapped = wrapped;
		}

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			// Stored before forwarding; every buffered-range calculation in the reports reads this
			// value.
			bufferPercent = percent;
			wrapped.onBufferingUpdate(mp, percent);
		}
	}
	
	private class ErrorListenerWrapper implements OnErrorListener {
		private OnErrorListener wrapped;

		public ErrorListenerWrapper(OnErrorListener wrapped) {
			this.wrapped = wrapped;
		}
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Errors during a quality switch are neither reported nor marked, so a completion
			// after a successful switch is still delivered.
			if (!switching) {
				reportPlayAction(2);
				reportPlayStatus();
				errorOccurred = true;
			}
			return wrapped.onError(mp, what, extra);
		}
	}
	
	/**
	 * Lets SDK failures reach the caller's error listener through the reporting wrapper, with
	 * extra set to -1; returns false when no listener is installed.
	 */
	boolean notifyError(ErrorCode error) {
		if (errorListener == null) {
			return false;
		} else {
			return errorListener.onError(this,
					error.Value(), -1);
		}
	}
	
	/**
	 * For HLS only the prepared action (0) reports 1; every other action reports 0.
	 */
	private int bufferStateCode(int action) {
		switch(action) {
		case 0:
			return 1;
		}
		
		return 0;
	}
	
	/**
	 * On prepared, the buffered time in 5000 ms units: 120000 ms at 50 percent gives 12.0; other
	 * actions report 0.
	 */
	private float bufferPercentFor(int action) {
		switch (action) {
		case 0:
			return (float) duration * bufferPercent / 100 / 5000;
		}
		
		return 0;
	}
	
	private long bufferedDuration() {
		// Widened to long before multiplying: 120000 ms at 50 percent gives 60000.
		return (long) duration * bufferPercent / 100;
	}
	
	private long bufferedBytes() {
		return (long) videoSize * bufferPercent / 100;
	}

	/**
	 * Returns an empty string when reflection fails on old API levels; the error is only logged.
	 */
	private String getSerialNumber() {
		String serial = "";
		// Build.SERIAL is used from API level 9; older levels read the ro.serialno property
		// through Build's hidden getString by reflection.
		if (Build.VERSION.SDK_INT > 8) {
			serial = Build.SERIAL;
		} else {
			try {
				Class<?> c = Class.forName("android.os.Build");
				Method get = c.getDeclaredMethod("getString", Class
						.forName("java.lang.String"));
				if (!get.isAccessible()) {
					get.setAccessible(true);
				}
				serial = (String) (get.invoke(new Build(), "ro.serialno"));
			} catch (IllegalAccessException e) {
				Log.e("SerialNumber Error", e.getMessage());
			} catch (InvocationTargetException e) {
				Log.e("SerialNumber Error", e.getMessage());
			} catch (NoSuchMethodException e) {
				Log.e("SerialNumber Error", e.getMessage());
			} catch (ClassNotFoundException e) {
				Log.e("SerialNumber Error", e.getMessage());
			}
		}
		return serial;
	}

	/**
	 * Returns the upper-case hex SHA-1 of the platform-default bytes of input, or an empty string
	 * if SHA-1 is unavailable.
	 */
	private String sha1Hex(String input) {
		String result = "";
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update(input.getBytes());
			byte[] sha1Hash = sha.digest();
			StringBuffer sha1Sbuffer = new StringBuffer();
			for (int i = 0; i < sha1Hash.length; i++) {
				String tmp = Integer.toHexString(0xFF & sha1Hash[i]);
				// Integer.toHexString drops the leading zero, so byte 0x0A becomes "a" and is
				// padded to "0a", keeping 40 hex digits.
				if (tmp.length() < 2)
					sha1Sbuffer.append(0);
				sha1Sbuffer.append(tmp);
			}
			result = sha1Sbuffer.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
}
