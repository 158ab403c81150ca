/*
 * Registers the home and payment routes: listings filtered and paged from the shared tables
 * (usually newest first by createtime, with id breaking ties), artist and organisation cards,
 * nearby places sorted by great-circle distance, and rows added for uploads, applications, reports
 * and orders. An order needs a code from home/pay/getordcode first; dingdan accepts it only for
 * the same user and then removes it, so each code makes at most one order.
 */
package com.dalvitra.iyiqi.stub;

/*
 * Stand-in backend, home endpoints (home/aiyiqi/…, home/pay/…): home data, artworks, artists,
 * organisations, search, work upload, collect, orders. Part of StandInServer.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.dalvitra.iyiqi.stub.StandInServer.*;

final class Home {

    private Home() {
    }

    static void define(Map<String, Route> r) {
        r.put("home/aiyiqi/custom", f -> {
            JsonObject o = new JsonObject();
            o.add("pics", banners("right"));
            JsonArray persons = new JsonArray();
            JsonArray orgs = new JsonArray();
            for (JsonObject u : where("users", "role", "artist")) {
                persons.add(cell(text(u, "id"), text(u, "nick"), text(u, "pic")));
            }
            for (JsonObject u : where("users", "role", "org")) {
                orgs.add(cell(text(u, "id"), text(u, "nick"), text(u, "pic")));
            }
            JsonArray cases = new JsonArray();
            for (JsonObject w : newestFirst(where("artworks", null, null))) {
                cases.add(cell(text(w, "id"), text(w, "title"), firstPic(w)));
            }
            o.add("person", persons);
            o.add("org", orgs);
            o.add("case", cases);
            return ok(o);
        });

        // Banners and one page of articles (newest first).
        r.put("home/aiyiqi/artlist", f -> {
            int page = page(f);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : pageOf(newestFirst(where("articles", null, null)), page)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", text(a, "id"));
                o.addProperty("title", text(a, "title"));
                o.addProperty("eye", text(a, "eye"));
                o.addProperty("indexpic", text(a, "indexpic"));
                rows.add(o);
            }
            if (rows.isEmpty() && page > 1) {
                throw new Fail("1001", "没有更多数据");
            }
            JsonObject o = new JsonObject();
            o.add("pics", banners("top"));
            o.add("list", array(rows));
            return ok(o);
        });

        r.put("home/aiyiqi/artworkindex", f -> pagedList(customRows(where("artworks", "channel", "custom"), page(f)), page(f)));
        r.put("home/aiyiqi/artserverindex", f -> pagedList(customRows(where("artworks", "channel", "self"), page(f)), page(f)));

        r.put("home/aiyiqi/artuser", f -> pagedList(userRows(where("users", "role", "artist"), page(f)), page(f)));
        r.put("home/aiyiqi/findorg", f -> pagedList(userRows(where("users", "role", "org"), page(f)), page(f)));

        // An artist's works; order is the sort label ("" or 综合排序: all; otherwise the work type).
        // 1001 when the page holds no works.
        r.put("home/aiyiqi/allworklist", f -> {
            String order = field(f, "order");
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject w : newestFirst(where("artworks", "userid", field(f, "userid")))) {
                if (order.isEmpty() || order.equals("综合排序") || order.equals(text(w, "type"))) {
                    works.add(w);
                }
            }
            List<JsonObject> rows = pageOf(works, page(f));
            JsonArray result = new JsonArray();
            for (JsonObject w : rows) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "content", "updatetime", "add", "type", "price"}) {
                    o.addProperty(k, text(w, k));
                }
                o.addProperty("pic", firstPic(w));
                result.add(o);
            }
            JsonObject all = new JsonObject();
            all.addProperty("count", works.size() + "部");
            all.add("result", result);
            if (rows.isEmpty()) {
                return envelope("1001", "暂无作品", all);
            }
            return ok(all);
        });

        r.put("home/aiyiqi/artworkinfo", f -> {
            JsonObject w = find("artworks", "id", field(f, "artworkid"));
            if (w == null) {
                throw new Fail("1001", "作品不存在");
            }
            JsonObject owner = user(text(w, "userid"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "price", "label", "type", "content", "add", "createtime", "userid"}) {
                o.addProperty(k, text(w, k));
            }
            o.addProperty("pic", firstPic(w));
            o.add("pics", strings(w, "pics"));
            o.addProperty("head", owner == null ? "" : text(owner, "pic"));
            o.addProperty("nick", owner == null ? "" : text(owner, "nick"));
            o.addProperty("coll", isCollected("artwork", field(f, "userid"), text(w, "id")) ? "1" : "0");
            return ok(o);
        });

        // Answers "2" when the work is now collected, "1" when no longer.
        r.put("home/aiyiqi/artworkcoll", f -> {
            JsonObject u = authed(f);
            if (find("artworks", "id", field(f, "artworkid")) == null) {
                throw new Fail("1001", "作品不存在");
            }
            boolean on = toggleCollection("artwork", text(u, "id"), field(f, "artworkid"));
            return ok(on ? "收藏成功" : "取消收藏", new com.google.gson.JsonPrimitive(on ? "2" : "1"));
        });

        r.put("home/aiyiqi/dellworklist", f -> {
            JsonObject w = find("artworks", "id", field(f, "workid"));
            if (w == null || !text(w, "userid").equals(field(f, "userid"))) {
                return envelope("1001", "作品不存在", JsonNull.INSTANCE);
            }
            table("artworks").remove(w);
            return ok("删除成功", new com.google.gson.JsonPrimitive(text(w, "id")));
        });

        r.put("home/aiyiqi/artsearch", f -> {
            String word = field(f, "old").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : newestFirst(where("articles", null, null))) {
                JsonObject author = user(text(a, "userid"));
                boolean match = !word.isEmpty() && (text(a, "title").contains(word)
                        || (author != null && text(author, "nick").contains(word)));
                if (match) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "title", "eye", "indexpic"}) {
                        o.addProperty(k, text(a, k));
                    }
                    hits.add(o);
                }
            }
            return pagedList(pageOf(hits, page(f)), page(f));
        });

        // Places near the given point, nearest first; range is the distance in metres. distance (km)
        // and areaid (a district, 全城 for all) narrow the list when sent.
        r.put("home/aiyiqi/nearby", f -> {
            double lat = Double.parseDouble(field(f, "latitude"));
            double lng = Double.parseDouble(field(f, "longitude"));
            String area = field(f, "areaid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : where("places", null, null)) {
                long metres = metres(lat, lng, Double.parseDouble(text(p, "latitude")), Double.parseDouble(text(p, "longitude")));
                if ((!field(f, "distance").isEmpty() && metres > toInt(field(f, "distance")) * 1000L)
                        || (!area.isEmpty() && !area.equals("全城") && !area.equals(text(p, "area")))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : new String[]{"name", "pic", "address", "description"}) {
                    o.addProperty(k, text(p, k));
                }
                o.addProperty("range", String.valueOf(metres));
                rows.add(o);
            }
            Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(text(a, "range")), Long.parseLong(text(b, "range"))));
            return pagedList(pageOf(rows, page(f), NEARBY_PAGE_SIZE), page(f));
        });

        r.put("home/aiyiqi/artusercard", f -> ok(Personal.personInfo(userOrFail(field(f, "userid")))));

        r.put("home/aiyiqi/orgcard", f -> {
            JsonObject u = userOrFail(field(f, "userid"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"pic", "companyname", "content", "add", "renzheng"}) {
                o.addProperty(k, text(u, k));
            }
            return ok(o);
        });

        // The organisation's recruitment advert.
        r.put("home/aiyiqi/orgreply", f -> {
            JsonObject u = userOrFail(field(f, "userid"));
            JsonObject ad = find("adverts", "id", text(u, "advertid"));
            if (ad == null) {
                throw new Fail("1001", "暂无招聘信息");
            }
            JsonObject o = new JsonObject();
            o.addProperty("backpic", text(ad, "backpic").isEmpty() ? firstPic(ad) : text(ad, "backpic"));
            o.addProperty("pic", text(u, "pic"));
            o.addProperty("companyname", text(u, "companyname"));
            o.addProperty("createtime", text(ad, "createtime"));
            o.addProperty("content", text(ad, "content"));
            return ok(o);
        });

        r.put("home/aiyiqi/artuserinfo", f -> ok(business(userOrFail(field(f, "userid")))));
        r.put("home/aiyiqi/findorginfo", f -> ok(business(userOrFail(field(f, "userid")))));

        // Apprentice application to a teacher; 1014 when one is already pending.
        r.put("home/aiyiqi/teacher", f -> {
            JsonObject u = authed(f);
            userOrFail(field(f, "teacherid"));
            for (JsonObject a : where("teacherApplies", "userid", text(u, "id"))) {
                if (text(a, "teacherid").equals(field(f, "teacherid")) && text(a, "state").equals("审核中")) {
                    return envelope("1014", "您已提交过申请，请等待处理", JsonNull.INSTANCE);
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId());
            a.addProperty("userid", text(u, "id"));
            a.addProperty("teacherid", field(f, "teacherid"));
            for (String k : new String[]{"content", "phone", "QQ", "weixin"}) {
                a.addProperty(k, field(f, k));
            }
            a.addProperty("state", "审核中");
            table("teacherApplies").add(a);
            return ok("申请成功", new com.google.gson.JsonPrimitive(text(a, "id")));
        });

        r.put("home/aiyiqi/arttip", f -> {
            if (field(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "举报内容不能为空");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId());
            for (String k : new String[]{"choiceartid", "content", "phone", "weixin", "QQ"}) {
                t.addProperty(k, field(f, k));
            }
            table("reports").add(t);
            return ok("举报成功", new com.google.gson.JsonPrimitive(text(t, "id")));
        });

        r.put("home/userinfo/sendwork", f -> {
            JsonObject u = authed(f);
            if (field(f, "title").trim().isEmpty()) {
                throw new Fail("1002", "作品描述不能为空");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", nextId());
            w.addProperty("userid", text(u, "id"));
            w.addProperty("title", field(f, "title"));
            w.addProperty("leimu", field(f, "leimu"));
            w.addProperty("label", field(f, "leimu"));
            w.addProperty("type", field(f, "type"));
            w.addProperty("channel", "可定制".equals(field(f, "type")) ? "custom" : "");
            w.addProperty("price", field(f, "price"));
            w.addProperty("content", field(f, "content"));
            w.addProperty("add", field(f, "add"));
            w.addProperty("createtime", now());
            w.addProperty("updatetime", now().substring(0, 10));
            w.add("pics", uploadedPics(f));
            table("artworks").add(w);
            return ok("发布成功", new com.google.gson.JsonPrimitive(text(w, "id")));
        });

        r.put("home/pay/getordcode", f -> {
            JsonObject u = authed(f);
            JsonObject c = new JsonObject();
            c.addProperty("code", "IYQ" + System.currentTimeMillis() + nextId());
            c.addProperty("userid", text(u, "id"));
            table("orderCodes").add(c);
            return ok(new com.google.gson.JsonPrimitive(text(c, "code")));
        });

        // An order: a tip (type 打赏) is the amount sent; a purchase costs the work's price times
        // the count. The order stays unpaid.
        r.put("home/pay/dingdan", f -> {
            JsonObject u = userOrFail(field(f, "userid"));
            JsonObject code = find("orderCodes", "code", field(f, "tradesn"));
            if (code == null || !text(code, "userid").equals(text(u, "id"))) {
                throw new Fail("1002", "订单号无效");
            }
            BigDecimal money;
            if ("打赏".equals(field(f, "type"))) {
                money = isNumber(field(f, "money")) ? new BigDecimal(field(f, "money").trim()) : BigDecimal.ZERO;
            } else {
                JsonObject w = find("artworks", "id", field(f, "artworkid"));
                int count = toInt(field(f, "artworkcount"));
                if (w == null || count <= 0 || !isNumber(text(w, "price"))) {
                    throw new Fail("1002", "该作品不可购买");
                }
                money = new BigDecimal(text(w, "price")).multiply(BigDecimal.valueOf(count));
            }
            if (money.signum() <= 0) {
                throw new Fail("1002", "金额不正确");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId());
            o.addProperty("userid", text(u, "id"));
            for (String k : new String[]{"paytype", "type", "tradesn", "artworkid", "artworkcount", "content", "phone"}) {
                o.addProperty(k, field(f, k));
            }
            o.addProperty("money", money.stripTrailingZeros().toPlainString());
            o.addProperty("state", "未支付");
            table("orders").add(o);
            table("orderCodes").remove(code);
            JsonObject pay = new JsonObject();
            pay.addProperty("id", text(o, "tradesn"));
            pay.addProperty("money", text(o, "money"));
            pay.addProperty("returnurl", baseUrl() + "home/pay/notify");
            return ok(pay);
        });
    }

    static JsonArray banners(String place) {
        JsonArray a = new JsonArray();
        for (JsonObject b : where("banners", "place", place)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", text(b, "type"));
            o.addProperty("url", text(b, "url"));
            o.addProperty("pic", text(b, "pic"));
            a.add(o);
        }
        return a;
    }

    static JsonObject cell(String id, String title, String pic) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("pic", pic);
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** Rows by createtime, newest first (ids break ties). */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, (a, b) -> {
            int c = text(b, "createtime").compareTo(text(a, "createtime"));
            return c != 0 ? c : Integer.compare(toInt(text(b, "id")), toInt(text(a, "id")));
        });
        return sorted;
    }

    private static List<JsonObject> customRows(List<JsonObject> works, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : pageOf(newestFirst(works), page)) {
            JsonObject owner = user(text(w, "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", text(w, "id"));
            o.addProperty("title", text(w, "title"));
            o.addProperty("conttile", owner == null ? "" : text(owner, "nick"));
            o.addProperty("content", text(w, "content"));
            o.addProperty("pic", firstPic(w));
            o.addProperty("thpic", firstPic(w));
            o.addProperty("price", text(w, "price"));
            o.addProperty("paymoney", text(w, "price"));
            rows.add(o);
        }
        return rows;
    }

    private static List<JsonObject> userRows(List<JsonObject> users, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : pageOf(users, page)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "pic", "content", "nick", "add"}) {
                o.addProperty(k, text(u, k));
            }
            rows.add(o);
        }
        return rows;
    }

    private static JsonObject business(JsonObject u) {
        JsonObject person = new JsonObject();
        for (String k : new String[]{"id", "advertid", "companyname", "content", "nick", "pic", "renzheng", "sex"}) {
            person.addProperty(k, text(u, k));
        }
        person.add("urllist", strings(u, "urllist"));
        JsonArray pics = new JsonArray();
        for (JsonObject w : newestFirst(where("artworks", "userid", text(u, "id")))) {
            if (!firstPic(w).isEmpty()) {
                pics.add(firstPic(w));
            }
        }
        JsonObject o = new JsonObject();
        o.add("person", person);
        o.add("pics", pics);
        return o;
    }

    /** Great-circle distance in metres. */
    static long metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(h)));
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isNumber(String v) {
        try {
            new BigDecimal(v.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
