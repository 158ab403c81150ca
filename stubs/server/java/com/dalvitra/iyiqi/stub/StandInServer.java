package com.dalvitra.iyiqi.stub;

/*
 * Stands in for the app's backend server (ApiClient.BASE_URL): the Retrofit endpoints of
 * http/ApiService, the multipart uploads of ApiClient.get*Url(), and the files the data hands out
 * (pictures, the update APK, audio). State lives in memory, seeded from stand-in-data.json.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {

    /** The app's lists count 13 rows as a full page; the nearby list counts 10. */
    static final int PAGE_SIZE = 13;
    static final int NEARBY_PAGE_SIZE = 10;

    private static HttpServer server;
    private static String baseUrl;
    private static final Map<String, HttpHandler> extraContexts = new LinkedHashMap<>();
    private static final Map<String, Route> routes = new HashMap<>();
    private static JsonObject db;
    private static int sequence;

    interface Route {
        JsonObject answer(Map<String, String> f) throws Fail;
    }

    /** A refused request: answered as the envelope with this code and message. */
    static final class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StandInServer() {
    }

    /** Starts the server once per JVM, points iyiqi.baseUrl at it and returns that URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", StandInServer::handle);
            for (Map.Entry<String, HttpHandler> e : extraContexts.entrySet()) {
                server.createContext(e.getKey(), e.getValue());
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            if (db == null) {
                reset();
            }
            defineRoutes();
            server.start();
        }
        System.setProperty("iyiqi.baseUrl", baseUrl);
        return baseUrl;
    }

    /** Adds a context (e.g. the video cloud's paths), before or after start. */
    public static synchronized void register(String path, HttpHandler handler) {
        extraContexts.put(path, handler);
        if (server != null) {
            server.createContext(path, handler);
        }
    }

    /** Puts the state back to the data file's contents. */
    public static synchronized void reset() {
        InputStream in = StandInServer.class.getResourceAsStream("/stand-in-data.json");
        if (in == null) {
            throw new IllegalStateException("stand-in-data.json not on the class path");
        }
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        sequence = 1000;
    }

    /** The live state, for a test that must put something on the server first. */
    public static synchronized JsonObject data() {
        return db;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pic/")) {
                // Any picture path gets a solid 8×8 PNG whose colour comes from the path's hash,
                // even a path whose file was never uploaded.
                send(ex, 200, "image/png", png(path.hashCode()));
                return;
            }
            if (path.startsWith("/apk/") || path.startsWith("/media/")) {
                // APK and media downloads return a short text body that names the path, not a real
                // package or audio file.
                send(ex, 200, "application/octet-stream", ("stand-in file " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path.substring(1));
            if (route == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), fields);
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, fields);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), fields);
            }
            JsonObject answer;
            synchronized (StandInServer.class) {
                try {
                    answer = route.answer(fields);
                } catch (Fail fail) {
                    answer = envelope(fail.code, fail.getMessage(), JsonNull.INSTANCE);
                }
                answer = (JsonObject) expandUrls(answer);
            }
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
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
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Text parts become fields; a file part becomes a field holding its file name (the bytes are
     * not kept), e.g. "pic[0]" → "IMG_1.jpg".
     */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            if (part.startsWith("--") || part.trim().isEmpty()) {
                continue;
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                into.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(param + "=")) {
                    return p.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    /** Data holds server-relative file paths ("pic/…", "apk/…", "media/…"); answers carry full URLs. */
    private static JsonElement expandUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                copy.add(m.getKey(), expandUrls(m.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                copy.add(expandUrls(x));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("pic/") || s.startsWith("apk/") || s.startsWith("media/")) {
                return new JsonPrimitive(baseUrl + s);
            }
        }
        return e;
    }

    /** A solid 8×8 PNG whose colour follows the seed. */
    static byte[] png(int seed) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 8; y++) {
                raw.write(0);
                for (int x = 0; x < 8; x++) {
                    raw.write(seed >> 16);
                    raw.write(seed >> 8);
                    raw.write(seed);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buf = new byte[1024];
            int n = deflater.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    // ---------------------------------------------------------------- state helpers

    static JsonObject envelope(String code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    static JsonObject ok(JsonElement result) {
        return envelope("1000", "成功", result);
    }

    static JsonObject ok(String msg, JsonElement result) {
        return envelope("1000", msg, result);
    }

    static JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String field(Map<String, String> fields, String key) {
        String v = fields.get(key);
        return v == null ? "" : v;
    }

    static JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || text(e.getAsJsonObject(), key).equals(value)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static String nextId() {
        return String.valueOf(++sequence);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int page(Map<String, String> fields) {
        try {
            return Math.max(1, Integer.parseInt(field(fields, "page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static <T> List<T> pageOf(List<T> all, int page) {
        return pageOf(all, page, PAGE_SIZE);
    }

    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A list answer; a page past the end of a non-empty first page is "no more data" (1001). */
    static JsonObject pagedList(List<JsonObject> rows, int page) throws Fail {
        if (rows.isEmpty() && page > 1) {
            throw new Fail("1001", "没有更多数据");
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return ok(a);
    }

    static JsonObject user(String id) {
        return find("users", "id", id);
    }

    static JsonObject userOrFail(String id) throws Fail {
        JsonObject u = user(id);
        if (u == null) {
            throw new Fail("1001", "该用户不存在");
        }
        return u;
    }

    /** The token check for requests carrying openid: it must be the stored token of userid. */
    static JsonObject authed(Map<String, String> fields) throws Fail {
        String token = field(fields, "openid");
        if (token.isEmpty()) {
            throw new Fail("1003", "请先登录后再尝试");
        }
        JsonObject u = fields.containsKey("userid") ? user(field(fields, "userid")) : find("users", "token", token);
        if (u == null || !text(u, "token").equals(token)) {
            throw new Fail("1004", "登录失效请重新登录");
        }
        return u;
    }

    static JsonObject userByPhone(String phone) {
        for (JsonElement e : table("users")) {
            String p = text(e.getAsJsonObject(), "phone");
            // A number may arrive with its country code in front ("86" + number).
            if (!p.isEmpty() && (p.equals(phone) || (phone.endsWith(p) && phone.length() - p.length() <= 4))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject loginInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(u, "id"));
        o.addProperty("token", text(u, "token"));
        o.addProperty("type", text(u, "type"));
        return o;
    }

    static JsonObject newUser(String phone, String password, String nick, String pic) {
        JsonObject u = new JsonObject();
        String id = nextId();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        // A new user's token is simply tok-<id> and never changes. authed() compares the openid
        // field against it.
        u.addProperty("token", "tok-" + id);
        u.addProperty("type", "个人");
        u.addProperty("role", "member");
        u.addProperty("nick", nick.isEmpty() ? phone : nick);
        u.addProperty("pic", pic.isEmpty() ? "pic/user-" + id + ".png" : pic);
        u.addProperty("content", "");
        u.addProperty("sex", "男");
        u.addProperty("year", "");
        u.addProperty("renzheng", "未认证");
        u.addProperty("companyname", "");
        u.addProperty("add", "");
        u.addProperty("advertid", "");
        u.addProperty("wxopenid", "");
        u.addProperty("qqopenid", "");
        u.add("urllist", new JsonArray());
        table("users").add(u);
        return u;
    }

    static JsonArray strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String firstPic(JsonObject o) {
        JsonArray pics = strings(o, "pics");
        return pics.size() == 0 ? "" : pics.get(0).getAsString();
    }

    /** Uploaded files named pic[0], pic[1] … become picture paths the server serves. */
    static JsonArray uploadedPics(Map<String, String> fields) {
        JsonArray pics = new JsonArray();
        for (int i = 0; fields.containsKey("pic[" + i + "]"); i++) {
            pics.add("pic/upload-" + nextId() + "-" + fields.get("pic[" + i + "]"));
        }
        return pics;
    }

    static boolean isCollected(String kind, String userid, String itemid) {
        return collection(kind, userid, itemid) != null;
    }

    static JsonObject collection(String kind, String userid, String itemid) {
        for (JsonElement e : table("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "kind").equals(kind) && text(c, "userid").equals(userid) && text(c, "itemid").equals(itemid)) {
                return c;
            }
        }
        return null;
    }

    /** Toggles a collection; true when the item is now collected. */
    static boolean toggleCollection(String kind, String userid, String itemid) {
        JsonObject c = collection(kind, userid, itemid);
        if (c != null) {
            table("collections").remove(c);
            return false;
        }
        c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("userid", userid);
        c.addProperty("itemid", itemid);
        table("collections").add(c);
        return true;
    }

    static int bump(JsonObject o, String key) {
        int n = 0;
        try {
            n = Integer.parseInt(text(o, key));
        } catch (NumberFormatException ignored) {
        }
        o.addProperty(key, String.valueOf(n + 1));
        return n + 1;
    }

    // ---------------------------------------------------------------- endpoints

    private static void defineRoutes() {
        if (!routes.isEmpty()) {
            return;
        }
        Account.define(routes);
        Home.define(routes);
        Community.define(routes);
        Personal.define(routes);
        VideoCloud.register();
    }
}
