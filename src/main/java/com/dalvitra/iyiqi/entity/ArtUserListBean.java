/*
 * Read-only row of id, pic, content, nick and add strings; with no setters or constructor, it is
 * filled only through reflection.
 */
package com.dalvitra.iyiqi.entity;

public class ArtUserListBean {
    private String id;
    private String pic;
    private String content;
    private String nick;
    private String add;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getNick() {
        return nick;
    }

    public String getAdd() {
        return add;
    }
}
