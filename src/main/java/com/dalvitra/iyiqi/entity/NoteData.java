/*
 * Unlike the read-only entities beside it, every field here has a plain getter and setter, so
 * instances can be built or edited in code as well as filled by reflection. Setters store the
 * argument as given, with no checks, so null or empty strings pass straight through.
 */
package com.dalvitra.iyiqi.entity;

public class NoteData {
    private String id;
    private String head;
    private String nick;
    private String floor;
    private String createtime;
    private String content;
    /**
     * reply is a single String here, whereas Noteinfo keeps its replies as a list of ReplyBean;
     * nothing converts between the two shapes.
     */
    private String reply;
    private String time;
    /**
     * pic and thpic are single strings here, while Noteinfo holds both as lists.
     */
    private String pic;
    private String thpic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getThpic() {
        return thpic;
    }

    public void setThpic(String thpic) {
        this.thpic = thpic;
    }
}
