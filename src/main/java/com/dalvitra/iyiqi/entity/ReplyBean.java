/*
 * One reply's head, nick, floor, createtime and content, all strings with getters only; the class
 * never assigns them, so unset fields read null.
 */
package com.dalvitra.iyiqi.entity;

public class ReplyBean {
    private String head;
    private String nick;
    private String floor;
    private String createtime;
    private String content;

    public String getHead() {
        return head;
    }

    public String getNick() {
        return nick;
    }

    public String getFloor() {
        return floor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
