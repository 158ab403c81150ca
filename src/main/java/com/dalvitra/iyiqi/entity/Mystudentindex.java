/*
 * Row of id, nick, pic and type strings; type is text, so branching on it means string comparison.
 */
package com.dalvitra.iyiqi.entity;

public class Mystudentindex {
    private String id;
    private String nick;
    private String pic;
    private String type;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }
}
