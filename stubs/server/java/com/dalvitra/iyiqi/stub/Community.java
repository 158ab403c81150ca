/*
 * Registers the group and article routes on the shared route map: each handler reads form fields,
 * looks rows up in the shared tables through StandInServer helpers, and answers with ok or
 * envelope or throws Fail with a code. The writing routes (new post, note or article reply,
 * collect toggle) add rows to the same tables that the reading routes count and page. A new note
 * reply therefore takes floor count+1 and raises replycou, while article reply floors are counted
 * afresh on each read.
 */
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
                o.addProperty("content", text(g, "content"));
                a.add(o);
            }
            return ok(a);
        });

        // One page of a group's posts, newest first; 1002 when the page holds none.
        r.put("home/group/note", f -> {
            JsonObject g = find("groups", "id", field(f, "grouptypeid"));
            if (g == null) {
                throw new Fail("1001", "圈子不存在");
            }
            JsonArray notes = new JsonArray();
            for (JsonObject n : pageOf(Home.newestFirst(where("notes", "groupid", text(g, "id"))), page(f))) {
                JsonObject author = user(text(n, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", text(n, "id"));
                o.addProperty("nick", author == null ? "" : text(author, "nick"));
                o.addProperty("head", author == null ? "" : text(author, "pic"));
                o.addProperty("createtime", text(n, "createtime"));
                o.addProperty("replycou", String.valueOf(where("noteReplies", "noteid", text(n, "id")).size()));
                o.addProperty("content", text(n, "content"));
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
            JsonObject n = find("notes", "id", field(f, "id"));
            if (n == null) {
                throw new Fail("1001", "帖子不存在");
            }
            bump(n, "eye");
            JsonObject author = user(text(n, "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", text(n, "id"));
            o.addProperty("content", text(n, "content"));
            o.addProperty("createtime", text(n, "createtime"));
            o.addProperty("eye", text(n, "eye"));
            o.addProperty("nick", author == null ? "" : text(author, "nick"));
            o.addProperty("head", author == null ? "" : text(author, "pic"));
            o.addProperty("iscoll", isCollected("note", field(f, "userid"), text(n, "id")) ? "1" : "0");
            o.addProperty("collcount", String.valueOf(collectedCount("note", text(n, "id"))));
            o.add("pic", strings(n, "pics"));
            o.add("thpic", strings(n, "pics"));
            JsonArray replies = new JsonArray();
            for (JsonObject rep : where("noteReplies", "noteid", text(n, "id"))) {
                JsonObject who = user(text(rep, "userid"));
                JsonObject x = new JsonObject();
                for (String k : new String[]{"id", "floor", "createtime", "content", "reply", "time"}) {
                    x.addProperty(k, text(rep, k));
                }
                x.addProperty("nick", who == null ? "" : text(who, "nick"));
                x.addProperty("head", who == null ? "" : text(who, "pic"));
                replies.add(x);
            }
            o.add("reply", replies);
            return ok(o);
        });

        // type 0 replies to the post; otherwise replyid is the id of the reply answered, quoted in "reply".
        r.put("home/group/replynote", f -> {
            JsonObject u = authed(f);
            JsonObject n = find("notes", "id", field(f, "noteid"));
            if (n == null) {
                throw new Fail("1001", "帖子不存在");
            }
            if (field(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "回复不能为空");
            }
            List<JsonObject> replies = where("noteReplies", "noteid", text(n, "id"));
            JsonObject rep = new JsonObject();
            rep.addProperty("id", nextId());
            rep.addProperty("noteid", text(n, "id"));
            rep.addProperty("userid", text(u, "id"));
            rep.addProperty("floor", String.valueOf(replies.size() + 1));
            rep.addProperty("content", field(f, "content"));
            rep.addProperty("createtime", now());
            rep.addProperty("reply", "");
            rep.addProperty("time", "");
            if (!"0".equals(field(f, "type"))) {
                for (JsonObject target : replies) {
                    if (text(target, "id").equals(field(f, "replyid"))) {
                        JsonObject who = user(text(target, "userid"));
                        rep.addProperty("reply", (who == null ? "" : text(who, "nick") + "：") + text(target, "content"));
                        rep.addProperty("time", text(target, "createtime"));
                    }
                }
            }
            table("noteReplies").add(rep);
            return ok("回复成功", new JsonPrimitive(text(rep, "id")));
        });

        // Answers "1" when the post is now collected, "2" when no longer.
        r.put("home/group/coll", f -> {
            JsonObject u = authed(f);
            if (find("notes", "id", field(f, "noteid")) == null) {
                throw new Fail("1001", "帖子不存在");
            }
            boolean on = toggleCollection("note", text(u, "id"), field(f, "noteid"));
            return ok(on ? "收藏成功" : "取消收藏", new JsonPrimitive(on ? "1" : "2"));
        });

        r.put("home/group/sendnote", f -> {
            JsonObject u = authed(f);
            if (find("groups", "id", field(f, "groupid")) == null) {
                throw new Fail("1001", "圈子不存在");
            }
            if (field(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "内容不能为空");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId());
            n.addProperty("groupid", field(f, "groupid"));
            n.addProperty("userid", text(u, "id"));
            n.addProperty("content", field(f, "content"));
            n.addProperty("createtime", now());
            n.addProperty("eye", "0");
            n.add("pics", uploadedPics(f));
            table("notes").add(n);
            return ok("发布成功", new JsonPrimitive(text(n, "id")));
        });

        r.put("home/aiyiqi/artinfo", f -> {
            JsonObject a = find("articles", "id", field(f, "id"));
            if (a == null) {
                throw new Fail("1001", "文章不存在");
            }
            bump(a, "eye");
            JsonObject author = user(text(a, "userid"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "music", "videoid", "eye", "content", "createtime", "indexpic"}) {
                o.addProperty(k, text(a, k));
            }
            o.addProperty("nick", author == null ? "" : text(author, "nick"));
            o.addProperty("head", author == null ? "" : text(author, "pic"));
            o.addProperty("iscoll", isCollected("art", field(f, "userid"), text(a, "id")) ? "1" : "0");
            JsonArray replies = new JsonArray();
            for (JsonObject rep : artReplies(text(a, "id"))) {
                replies.add(rep);
            }
            o.add("reply", replies);
            return ok(o);
        });

        // Answers "2" when the article is now collected, "1" when no longer.
        r.put("home/aiyiqi/artcoll", f -> {
            JsonObject u = authed(f);
            if (find("articles", "id", field(f, "artid")) == null) {
                throw new Fail("1001", "文章不存在");
            }
            boolean on = toggleCollection("art", text(u, "id"), field(f, "artid"));
            return ok(on ? "收藏成功" : "取消收藏", new JsonPrimitive(on ? "2" : "1"));
        });

        r.put("home/aiyiqi/reply", f -> pagedList(pageOf(artReplies(field(f, "artid")), page(f)), page(f)));

        r.put("home/aiyiqi/artreply", f -> {
            JsonObject u = authed(f);
            if (find("articles", "id", field(f, "artid")) == null) {
                throw new Fail("1001", "文章不存在");
            }
            if (field(f, "content").trim().isEmpty()) {
                throw new Fail("1002", "回复不能为空");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("id", nextId());
            rep.addProperty("artid", field(f, "artid"));
            rep.addProperty("userid", text(u, "id"));
            rep.addProperty("content", field(f, "content"));
            rep.addProperty("createtime", now());
            table("artReplies").add(rep);
            return ok("回复成功", new JsonPrimitive(text(rep, "id")));
        });
    }

    private static JsonObject group(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(g, "id"));
        o.addProperty("name", text(g, "name"));
        o.addProperty("pic", text(g, "pic"));
        o.addProperty("eye", text(g, "eye"));
        o.addProperty("notecount", String.valueOf(where("notes", "groupid", text(g, "id")).size()));
        return o;
    }

    /** An article's replies, oldest first, numbered by floor. */
    private static List<JsonObject> artReplies(String artid) {
        List<JsonObject> rows = new ArrayList<>();
        int floor = 0;
        for (JsonObject rep : where("artReplies", "artid", artid)) {
            JsonObject who = user(text(rep, "userid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", text(rep, "id"));
            o.addProperty("floor", String.valueOf(++floor));
            o.addProperty("content", text(rep, "content"));
            o.addProperty("createtime", text(rep, "createtime"));
            o.addProperty("nick", who == null ? "" : text(who, "nick"));
            o.addProperty("head", who == null ? "" : text(who, "pic"));
            rows.add(o);
        }
        return rows;
    }

    static int collectedCount(String kind, String itemid) {
        int n = 0;
        for (JsonObject c : where("collections", "kind", kind)) {
            if (text(c, "itemid").equals(itemid)) {
                n++;
            }
        }
        return n;
    }
}
