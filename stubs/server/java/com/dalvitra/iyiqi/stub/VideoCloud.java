/*
 * Answers play-info requests only for video ids that some article's videoid carries, and always
 * offers exactly one quality-10 copy whose URL points back at the video handler. That handler
 * returns the same bundled sample.mp4 for every known id, while play logs and reports are only
 * recorded, as path and query, for reports() and get an empty 200.
 */
package com.dalvitra.iyiqi.stub;

/*
 * Stands in for the CC video cloud that com.bokecc's DwMediaPlayer and HttpUtil call (reached
 * through the JVM's http.proxyHost/http.proxyPort): the play info of a video id, the play logs and
 * action reports, and the video file a play info points at. The videos it knows are the articles'
 * videoid values. Part of StandInServer.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.dalvitra.iyiqi.stub.StandInServer.*;

public final class VideoCloud {

    private static final String VIDEO_PATH = "/video-cloud/";
    private static final List<String> reports = new ArrayList<>();
    private static int upid;

    private VideoCloud() {
    }

    static void register() {
        StandInServer.register("/servlet/app/playinfo", VideoCloud::playInfo);
        StandInServer.register("/flash/", VideoCloud::report);
        StandInServer.register("/playlog.php", VideoCloud::report);
        StandInServer.register(VIDEO_PATH, VideoCloud::video);
    }

    /** The reports received so far, each as path?query. */
    public static List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private static JsonObject article(String videoId) {
        synchronized (StandInServer.class) {
            return videoId.isEmpty() ? null : find("articles", "videoid", videoId);
        }
    }

    /**
     * result 0 for a video id no article carries; else the video (its status text from the article's
     * "statusinfo", "正常" without one) and its one quality's copy.
     */
    private static void playInfo(HttpExchange ex) throws IOException {
        String videoId = "";
        String query = ex.getRequestURI().getQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("videoid=")) {
                videoId = pair.substring("videoid=".length());
            }
        }
        JsonObject article = article(videoId);
        JsonObject response = new JsonObject();
        if (article == null) {
            response.addProperty("result", 0);
            response.addProperty("errormsg", "video not found: " + videoId);
        } else {
            response.addProperty("result", 1);
            synchronized (VideoCloud.class) {
                response.addProperty("upid", "upid-" + (++upid));
            }
            JsonObject video = new JsonObject();
            video.addProperty("videoid", videoId);
            video.addProperty("title", text(article, "title"));
            video.addProperty("desc", "");
            video.addProperty("status", 0);
            video.addProperty("statusinfo", article.has("statusinfo") ? text(article, "statusinfo") : "正常");
            video.addProperty("defaultquality", 10);
            response.add("video", video);
            JsonObject copy = new JsonObject();
            copy.addProperty("priority", 1);
            copy.addProperty("playurl", baseUrl() + VIDEO_PATH.substring(1) + videoId + ".mp4?quality=10");
            JsonArray copies = new JsonArray();
            copies.add(copy);
            JsonObject quality = new JsonObject();
            quality.addProperty("quality", 10);
            quality.addProperty("desp", "清晰");
            quality.add("copies", copies);
            JsonArray qualities = new JsonArray();
            qualities.add(quality);
            response.add("qualities", qualities);
        }
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void report(HttpExchange ex) throws IOException {
        synchronized (reports) {
            reports.add(ex.getRequestURI().getPath() + "?" + ex.getRequestURI().getQuery());
        }
        send(ex, 200, new byte[0]);
    }

    /** The sample video for every known video id; a HEAD gets its length only. */
    private static void video(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(VIDEO_PATH.length());
        if (!name.endsWith(".mp4") || article(name.substring(0, name.length() - 4)) == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        byte[] bytes = readAll(VideoCloud.class.getResourceAsStream(VIDEO_PATH + "sample.mp4"));
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        send(ex, 200, bytes);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
