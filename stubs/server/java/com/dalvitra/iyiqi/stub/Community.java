package com.dalvitra.iyiqi.stub;

/*
 * Stand-in backend, community endpoints (home/group/…) and the article endpoints
 * (home/aiyiqi/artinfo, artcoll, reply, artreply). Part of StandInServer.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dalvitra.iyiqi.stub.StandInServer.*;

final class Community {

    private Community() {
    }

    static void define(Map<String, Route> r) {
        r.put("home/group/grouptype", f -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : where("groups", null, null)) {
                JsonObject o = group(g);
                o.addProperty("content", s(g, "content"));
                a.add(o);
            }
            return ok(a);
        });

        // One page of a group's posts, newest first; 1002 when the page holds none.
        r.put("home/group/note", f -> {
            JsonObject g = find("groups", "id", f(f, "grouptypeid"));
            if (g == null) {
                throw new Fail("1001", "圈子不存在");
            }
            JsonArray notes = new JsonArray();
            for (JsonObject n : pageOf(Home.newestFirst(where("notes", "groupid", s(g, "id"))), page(f))) {
                JsonObject author = user(s(n, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(n, "id"));
                o.addProperty("nick", author == null ? "" : s(author, "nick"));
                o.addProperty("head", author == null ? "" : s(author, "pic"));
                o.addProperty("createtime", s(n, "createtime"));
                o.addProperty("replycou", String.valueOf(where("noteReplies", "noteid", s(n, "id")).size()));
                o.addProperty("content", s(n, "content"));
                o.addProperty("pic", firstPic(n));
                o.add("thpic", strings(n, "pics"));
                notes.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("group", group(g));
            o.add("note", notes);
            if (notes.size() == 0) {
                return envelope("1002", "没有更多数据", o);
            }
            return ok(o);
        });

        r.put("home/group/noteinfo", f -> {
            JsonObject n = find("notes", "id", f(f, "id"));
            if (n == null) {
                throw new Fail("1001", "帖子不存在");
            }
            bump(n, "eye");
            JsonObject author = user(s(n, "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(n, "id"));
            o.addProperty("content", s(n, "content"));
            o.addProperty("createtime", s(n, "createtime"));
            o.addProperty("eye", s(n, "eye"));
            o.addProperty("nick", author == null ? "" : s(author, "nick"));
            o.addProperty("head", author == null ? "" : s(author, "pic"));
            o.addProperty("iscoll", isCollected("note", f(f, "userid"), s(n, "id")) ? "1" : "0");
            o.addProperty("collcount", String.valueOf(collectedCount("note", s(n, "id"))));
            o.add("pic", strings(n, "pics"));
            o.add("thpic", strings(n, "pics"));
            JsonArray replies = new JsonArray();
            for (JsonObject rep : where("noteReplies", "noteid", s(n, "id"))) {
                JsonObject who = user(s(rep, "userid"));
                JsonObject x = new JsonObject();
                for (String k : new String[]{"id", "floor", "createtime", "content", "reply", "time"}) {
                    x.addProperty(k, s(rep, k));
                }
                x.addProperty("nick", who == null ? "" : s(who, "nick"));
                x.addProperty("head", who == null ? "" : s(who, "pic"));
                replies.add(x);
            }
            o.add("reply", replies);
            return ok(o);
        });

        // type 0 replies to the post; otherwise replyid is the id of the reply answered, quoted in "reply".
        r.put("home/group/replynote", f -> {
            JsonObject u = authed(f);
            JsonObject n = find("notes", "id", f(f, "noteid"));
            if (n == null) {
                throw new Fail("1001", "帖子不存在");
            }
            if (f(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "回复不能为空");
            }
            List<JsonObject> replies = where("noteReplies", "noteid", s(n, "id"));
            JsonObject rep = new JsonObject();
            rep.addProperty("id", nextId());
            rep.addProperty("noteid", s(n, "id"));
            rep.addProperty("userid", s(u, "id"));
            rep.addProperty("floor", String.valueOf(replies.size() + 1));
            rep.addProperty("content", f(f, "content"));
            rep.addProperty("createtime", now());
            rep.addProperty("reply", "");
            rep.addProperty("time", "");
            if (!"0".equals(f(f, "type"))) {
                for (JsonObject target : replies) {
                    if (s(target, "id").equals(f(f, "replyid"))) {
                        JsonObject who = user(s(target, "userid"));
                        rep.addProperty("reply", (who == null ? "" : s(who, "nick") + "：") + s(target, "content"));
                        rep.addProperty("time", s(target, "createtime"));
                    }
                }
            }
            table("noteReplies").add(rep);
            return ok("回复成功", new JsonPrimitive(s(rep, "id")));
        });

        // Answers "1" when the post is now collected, "2" when no longer.
        r.put("home/group/coll", f -> {
            JsonObject u = authed(f);
            if (find("notes", "id", f(f, "noteid")) == null) {
                throw new Fail("1001", "帖子不存在");
            }
            boolean on = toggleCollection("note", s(u, "id"), f(f, "noteid"));
            return ok(on ? "收藏成功" : "取消收藏", new JsonPrimitive(on ? "1" : "2"));
        });

        r.put("home/group/sendnote", f -> {
            JsonObject u = authed(f);
            if (find("groups", "id", f(f, "groupid")) == null) {
                throw new Fail("1001", "圈子不存在");
            }
            if (f(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "内容不能为空");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId());
            n.addProperty("groupid", f(f, "groupid"));
            n.addProperty("userid", s(u, "id"));
            n.addProperty("content", f(f, "content"));
            n.addProperty("createtime", now());
            n.addProperty("eye", "0");
            n.add("pics", uploadedPics(f));
            table("notes").add(n);
            return ok("发布成功", new JsonPrimitive(s(n, "id")));
        });

        r.put("home/aiyiqi/artinfo", f -> {
            JsonObject a = find("articles", "id", f(f, "id"));
            if (a == null) {
                throw new Fail("1001", "文章不存在");
            }
            bump(a, "eye");
            JsonObject author = user(s(a, "userid"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "music", "videoid", "eye", "content", "createtime", "indexpic"}) {
                o.addProperty(k, s(a, k));
            }
            o.addProperty("nick", author == null ? "" : s(author, "nick"));
            o.addProperty("head", author == null ? "" : s(author, "pic"));
            o.addProperty("iscoll", isCollected("art", f(f, "userid"), s(a, "id")) ? "1" : "0");
            JsonArray replies = new JsonArray();
            for (JsonObject rep : artReplies(s(a, "id"))) {
                replies.add(rep);
            }
            o.add("reply", replies);
            return ok(o);
        });

        // Answers "2" when the article is now collected, "1" when no longer.
        r.put("home/aiyiqi/artcoll", f -> {
            JsonObject u = authed(f);
            if (find("articles", "id", f(f, "artid")) == null) {
                throw new Fail("1001", "文章不存在");
            }
            boolean on = toggleCollection("art", s(u, "id"), f(f, "artid"));
            return ok(on ? "收藏成功" : "取消收藏", new JsonPrimitive(on ? "2" : "1"));
        });

        r.put("home/aiyiqi/reply", f -> pagedList(pageOf(artReplies(f(f, "artid")), page(f)), page(f)));

        r.put("home/aiyiqi/artreply", f -> {
            JsonObject u = authed(f);
            if (find("articles", "id", f(f, "artid")) == null) {
                throw new Fail("1001", "文章不存在");
            }
            if (f(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "回复不能为空");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("id", nextId());
            rep.addProperty("artid", f(f, "artid"));
            rep.addProperty("userid", s(u, "id"));
            rep.addProperty("content", f(f, "content"));
            rep.addProperty("createtime", now());
            table("artReplies").add(rep);
            return ok("回复成功", new JsonPrimitive(s(rep, "id")));
        });
    }

    private static JsonObject group(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(g, "id"));
        o.addProperty("name", s(g, "name"));
        o.addProperty("pic", s(g, "pic"));
        o.addProperty("eye", s(g, "eye"));
        o.addProperty("notecount", String.valueOf(where("notes", "groupid", s(g, "id")).size()));
        return o;
    }

    /** An article's replies, oldest first, numbered by floor. */
    private static List<JsonObject> artReplies(String artid) {
        List<JsonObject> rows = new ArrayList<>();
        int floor = 0;
        for (JsonObject rep : where("artReplies", "artid", artid)) {
            JsonObject who = user(s(rep, "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(rep, "id"));
            o.addProperty("floor", String.valueOf(++floor));
            o.addProperty("content", s(rep, "content"));
            o.addProperty("createtime", s(rep, "createtime"));
            o.addProperty("nick", who == null ? "" : s(who, "nick"));
            o.addProperty("head", who == null ? "" : s(who, "pic"));
            rows.add(o);
        }
        return rows;
    }

    static int collectedCount(String kind, String itemid) {
        int n = 0;
        for (JsonObject c : where("collections", "kind", kind)) {
            if (s(c, "itemid").equals(itemid)) {
                n++;
            }
        }
        return n;
    }
}
