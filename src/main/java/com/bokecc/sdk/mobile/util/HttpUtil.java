/*
 * Builds and sends GET requests to the video cloud. retrieve signs a sorted query with an MD5 hash
 * and returns the body, while sendRequest fires a request on a new thread and ignores the result.
 * Both go through get, which returns null on any non-200 status or I/O error, and through
 * createQueryString, which URL-encodes the values.
 */
package com.bokecc.sdk.mobile.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The video cloud's requests: signed play-info queries and fire-and-forget reports.
 */
public class HttpUtil {

    public enum HttpLogLevel {
        GENERAL, DETAIL
    }

    public static HttpLogLevel logLevel = HttpLogLevel.GENERAL;

    public static String sdkVersion = "1.0";

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Sends a GET on its own thread; the answer is not read.
     */
    public static void sendRequest(final String url) {
        // Each call starts its own thread; nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                get(url);
            }
        }).start();
    }

    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    /**
     * GET of apiUrl with the params in key order, the time and their hash salted with the key.
     *
     * @return the answer's body, or null when the request fails
     */
    public static String retrieve(String apiUrl, Map<String, String> params, String key, long time) {
        // TreeMap sorts the keys so the signed string does not depend on the caller's map order.
        // For params {b=2, a=1}, time 5 and key k, the query is a=1&b=2&time=5 and the hash is the
        // MD5 of a=1&b=2&time=5&salt=k. The salt itself is never sent.
        String query = createQueryString(new TreeMap<String, String>(params)) + "&time=" + time;
        return get(apiUrl + "?" + query + "&hash=" + md5(query + "&salt=" + key));
    }

    public static String createQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Only values are encoded; keys go in as they are, so they must already be URL-safe.
            query.append(param.getKey()).append('=').append(urlEncode(param.getValue()));
        }
        return query.toString();
    }

    public static String urlEncode(String value) {
        // A null value yields the key followed by = with nothing after it.
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder writes spaces as + and other reserved characters as %XX of their UTF-8
            // bytes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static String get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Any status other than 200 gives null, the same as an I/O failure, so callers cannot
            // tell the two apart.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads the whole body in 4096-byte chunks before decoding it, so a multi-byte
            // character split across chunks is still decoded correctly.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("HttpUtil", url + " " + e);
            return null;
        } finally {
            // Runs on every path, so the connection is released after success, a non-200 status or
            // an error alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String md5(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns each byte into 0 to 255, so every byte gives exactly two
                // lowercase hex digits and the result has 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
