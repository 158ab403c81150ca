/*
 * Personal-centre answers come from the in-memory tables of StandInServer. Certifications, adverts
 * and applications are only recorded in those tables, and their state changes only when the
 * matching deal route is called.
 */
package com.dalvitra.iyiqi.stub;

/*
 * Stand-in backend, personal-centre endpoints (home/userinfo/…, mypush, mypay, banben, mempic):
 * profile, collections, messages, records, contacts, certification, recruitment adverts and
 * apprentice applications. Part of StandInServer.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.dalvitra.iyiqi.stub.StandInServer.*;

final class Personal {

    private Personal() {
    }

    static void define(Map<String, Route> r) {
        r.put("home/user/mempic", f -> {
            JsonObject o = new JsonObject();
            o.addProperty("pic", data().get("adPic").getAsString());
            return ok(o);
        });

        // The newest version the server holds.
        r.put("home/aiyiqi/banben", f -> {
            JsonObject newest = null;
            for (JsonObject v : where("versions", null, null)) {
                if (newest == null || Home.toInt(text(v, "versionCode")) > Home.toInt(text(newest, "versionCode"))) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new Fail("1001", "暂无版本信息");
            }
            return ok(newest.deepCopy());
        });

        r.put("home/userinfo/aboutus", f -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", data().get("about").getAsString());
            return ok(o);
        });
        r.put("home/userinfo/touch", f -> ok(data().get("touch").deepCopy()));
        r.put("home/userinfo/paytouch", f -> ok(data().get("paytouch").deepCopy()));

        r.put("home/userinfo/personinfo", f -> ok(personInfo(authed(f))));

        r.put("home/userinfo/personinfoedit", f -> {
            JsonObject u = authed(f);
            if (f.containsKey("nick") && field(f, "nick").trim().isEmpty()) {
                throw new Fail("1002", "昵称不能为空");
            }
            for (String k : new String[]{"nick", "content", "year"}) {
                if (f.containsKey(k)) {
                    u.addProperty(k, field(f, k));
                }
            }
            // the form sends its code ("0" male, "1" female); readers take the text
            if ("0".equals(field(f, "sex")) || "1".equals(field(f, "sex"))) {
                u.addProperty("sex", "0".equals(field(f, "sex")) ? "男" : "女");
            }
            if (f.containsKey("pic")) {
                // Only the file name that was sent is kept. The stored path becomes
                // pic/upload-<id>-<name>, and the server answers that path with a generated PNG
                // instead of the uploaded picture.
                u.addProperty("pic", "pic/upload-" + nextId() + "-" + field(f, "pic"));
            }
            return ok("保存成功", personInfo(u));
        });

        r.put("home/userinfo/statu", f -> ok(new JsonPrimitive(text(userOrFail(field(f, "userid")), "renzheng"))));

        // Certification: type 1 artist (school, content), 2 company (companyname, companyinfo).
        r.put("home/userinfo/userinfo", f -> {
            JsonObject u = authed(f);
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId());
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (!e.getKey().startsWith("pic[") && !e.getKey().equals("openid")) {
                    c.addProperty(e.getKey(), e.getValue());
                }
            }
            c.add("pics", uploadedPics(f));
            table("certifications").add(c);
            u.addProperty("renzheng", "认证中");
            if ("2".equals(field(f, "type"))) {
                u.addProperty("companyname", field(f, "companyname"));
            }
            return ok("提交成功", new JsonPrimitive(text(c, "id")));
        });

        r.put("home/userinfo/artcoll", f -> collected("art", f));
        r.put("home/userinfo/artworkcoll", f -> collected("artwork", f));
        r.put("home/userinfo/groupcoll", f -> collected("note", f));

        r.put("home/aiyiqi/mypush", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : newestLast(where("messages", "userid", field(f, "userid")))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", text(m, "title"));
                o.addProperty("message", text(m, "message"));
                rows.add(o);
            }
            return pagedList(pageOf(rows, page(f)), page(f));
        });

        r.put("home/aiyiqi/mypay", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Home.newestFirst(where("payRecords", "userid", field(f, "userid")))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"title", "money", "type", "createtime"}) {
                    o.addProperty(k, text(p, k));
                }
                rows.add(o);
            }
            return pagedList(pageOf(rows, page(f)), page(f));
        });

        // Recruitment: an advert with pictures; its applications, their details and handling.
        r.put("home/userinfo/adver", f -> {
            JsonObject u = authed(f);
            if (field(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "内容不能为空");
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("id", nextId());
            ad.addProperty("userid", text(u, "id"));
            ad.addProperty("content", field(f, "content"));
            ad.addProperty("createtime", now());
            JsonArray pics = uploadedPics(f);
            ad.add("pics", pics);
            ad.addProperty("backpic", pics.size() == 0 ? "" : pics.get(0).getAsString());
            table("adverts").add(ad);
            u.addProperty("advertid", text(ad, "id"));
            return ok("发布成功", new JsonPrimitive(text(ad, "id")));
        });

        r.put("home/userinfo/applyadver", f -> {
            JsonObject u = authed(f);
            if (find("adverts", "id", field(f, "advertid")) == null) {
                throw new Fail("1001", "招聘信息不存在");
            }
            for (JsonObject a : where("advertApplies", "advertid", field(f, "advertid"))) {
                if (text(a, "userid").equals(text(u, "id")) && text(a, "state").equals("未处理")) {
                    return envelope("1014", "您已提交过申请，请等待处理", null);
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId());
            a.addProperty("advertid", field(f, "advertid"));
            a.addProperty("userid", text(u, "id"));
            for (String k : new String[]{"spec", "phone", "QQ", "weixin"}) {
                a.addProperty(k, field(f, k));
            }
            a.addProperty("state", "未处理");
            table("advertApplies").add(a);
            return ok("申请成功", new JsonPrimitive(text(a, "id")));
        });

        // Applications to the user's adverts; advertid is the application's id.
        r.put("home/userinfo/advertlist", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ad : where("adverts", "userid", field(f, "userid"))) {
                for (JsonObject a : newestLast(where("advertApplies", "advertid", text(ad, "id")))) {
                    JsonObject who = user(text(a, "userid"));
                    JsonObject o = new JsonObject();
                    o.addProperty("advertid", text(a, "id"));
                    o.addProperty("head", who == null ? "" : text(who, "pic"));
                    o.addProperty("nick", who == null ? "" : text(who, "nick"));
                    o.addProperty("type", text(a, "state"));
                    rows.add(o);
                }
            }
            return pagedList(pageOf(rows, page(f)), page(f));
        });

        r.put("home/userinfo/advertinfo", f -> {
            JsonObject a = find("advertApplies", "id", field(f, "advertid"));
            if (a == null) {
                throw new Fail("1001", "申请不存在");
            }
            JsonObject ad = find("adverts", "id", text(a, "advertid"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "userid", "spec", "phone", "QQ", "weixin"}) {
                o.addProperty(k, text(a, k));
            }
            o.addProperty("content", ad == null ? "" : text(ad, "content"));
            return ok(o);
        });

        // res 1 agrees, 2 refuses; only an untreated application can be handled.
        r.put("home/userinfo/advertdeal", f -> {
            JsonObject a = find("advertApplies", "id", field(f, "advertid"));
            if (a == null) {
                throw new Fail("1001", "申请不存在");
            }
            if (!text(a, "state").equals("未处理")) {
                throw new Fail("1002", "该申请已处理");
            }
            a.addProperty("state", "1".equals(field(f, "res")) ? "已同意" : "已拒绝");
            return ok("处理成功", new JsonPrimitive(text(a, "state")));
        });

        // Apprentice applications: to me as teacher (mystudent…) and mine (myteacher…).
        r.put("home/userinfo/mystudentindex", f -> pagedList(pageOf(
                applyRows(where("teacherApplies", "teacherid", field(f, "userid")), "userid"), page(f)), page(f)));
        r.put("home/userinfo/myteacherindex", f -> pagedList(pageOf(
                applyRows(where("teacherApplies", "userid", field(f, "userid")), "teacherid"), page(f)), page(f)));

        r.put("home/userinfo/mystudentinfo", f ->
                ok(applyDetail(application(field(f, "studentid"), field(f, "userid")), "userid")));
        r.put("home/userinfo/myteacherinfo", f ->
                ok(applyDetail(application(field(f, "userid"), field(f, "teacherid")), "teacherid")));

        // Answers "1" when handled, "0" when the application was already handled.
        r.put("home/userinfo/mystudentdeal", f -> {
            JsonObject a = application(field(f, "studentid"), field(f, "userid"));
            if (!text(a, "state").equals("审核中")) {
                return ok("该申请已处理", new JsonPrimitive("0"));
            }
            a.addProperty("state", "1".equals(field(f, "res")) ? "通过" : "拒绝");
            return ok("处理成功", new JsonPrimitive("1"));
        });
    }

    static JsonObject personInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "pic", "nick", "content", "year", "sex", "renzheng", "type", "companyname", "add"}) {
            o.addProperty(k, text(u, k));
        }
        return o;
    }

    private static JsonObject collected(String kind, Map<String, String> f) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newestLast(where("collections", "kind", kind))) {
            if (!text(c, "userid").equals(field(f, "userid"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            if (kind.equals("art")) {
                JsonObject a = find("articles", "id", text(c, "itemid"));
                if (a == null) {
                    continue;
                }
                fill(o, a, text(a, "title"), text(a, "indexpic"));
            } else if (kind.equals("artwork")) {
                JsonObject w = find("artworks", "id", text(c, "itemid"));
                if (w == null) {
                    continue;
                }
                fill(o, w, text(w, "title"), firstPic(w));
            } else {
                JsonObject n = find("notes", "id", text(c, "itemid"));
                if (n == null) {
                    continue;
                }
                JsonObject author = user(text(n, "userid"));
                fill(o, n, text(n, "content"), firstPic(n).isEmpty() && author != null ? text(author, "pic") : firstPic(n));
            }
            rows.add(o);
        }
        return pagedList(pageOf(rows, page(f)), page(f));
    }

    private static void fill(JsonObject o, JsonObject item, String title, String thpic) {
        JsonObject author = user(text(item, "userid"));
        o.addProperty("id", text(item, "id"));
        o.addProperty("title", title);
        o.addProperty("thpic", thpic);
        o.addProperty("nick", author == null ? "" : text(author, "nick"));
        String time = text(item, "createtime");
        o.addProperty("updatetime", time.length() >= 10 ? time.substring(0, 10) : time);
    }

    /** The rows as stored, last added first. */
    private static List<JsonObject> newestLast(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    private static List<JsonObject> applyRows(List<JsonObject> applies, String otherKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestLast(applies)) {
            JsonObject other = user(text(a, otherKey));
            JsonObject o = new JsonObject();
            o.addProperty("id", text(a, otherKey));
            o.addProperty("nick", other == null ? "" : text(other, "nick"));
            o.addProperty("pic", other == null ? "" : text(other, "pic"));
            o.addProperty("type", text(a, "state"));
            rows.add(o);
        }
        return rows;
    }

    private static JsonObject application(String studentId, String teacherId) throws Fail {
        JsonObject found = null;
        for (JsonObject a : where("teacherApplies", "userid", studentId)) {
            if (text(a, "teacherid").equals(teacherId)) {
                found = a;
            }
        }
        if (found == null) {
            throw new Fail("1001", "申请不存在");
        }
        return found;
    }

    private static JsonObject applyDetail(JsonObject a, String otherKey) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "content", "phone", "QQ", "weixin", "state"}) {
            o.addProperty(k, text(a, k));
        }
        o.addProperty("spec", text(a, "content"));
        o.addProperty("userinfoid", text(a, otherKey));
        return o;
    }
}
