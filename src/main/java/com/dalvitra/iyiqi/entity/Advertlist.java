/*
 * Read-only row of four strings: advertid, head, nick and type. Even advertid is a String, so
 * comparisons must use equals.
 */
package com.dalvitra.iyiqi.entity;

public class Advertlist {
    private String advertid;
    private String head;
    private String nick;
    private String type;

    public String getAdvertid() {
        return advertid;
    }

    public String getHead() {
        return head;
    }

    public String getNick() {
        return nick;
    }

    public String getType() {
        return type;
    }
}
