/*
 * Runnable that reads the byte length of the player's current URL with a blocking HEAD request and
 * stores it in videoSize. Because it does network I/O, Android forbids running it on the main
 * thread.
 */
package com.bokecc.sdk.mobile.player;

import java.net.HttpURLConnection;
import java.net.URL;

class SystemLengthFetcher implements Runnable {
	final DwMediaPlayer player;
	SystemLengthFetcher(DwMediaPlayer player) {
		this.player = player;
	}
	@Override
	public void run() {
		try {
			// HEAD request to read the content length of the current url
			URL url = new URL(player.currentUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("HEAD");
			// Redirects are not followed, so a redirect reply gives that reply's own length rather
			// than the target's.
			conn.setInstanceFollowRedirects(false);
			conn.connect();
			// getContentLength returns -1 when the header is absent; any exception skips this line
			// and leaves videoSize unchanged.
			player.videoSize = conn.getContentLength();
			conn.disconnect();
		} catch (Exception e) {
			
		}
	}
}
