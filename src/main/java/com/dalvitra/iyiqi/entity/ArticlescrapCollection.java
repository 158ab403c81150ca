/*
 * Has the same five fields as Artworkcoll and Groupcoll (id, nick, thpic, title, updatetime) but
 * is a separate type, so a list of one cannot stand in for a list of another.
 */
package com.dalvitra.iyiqi.entity;

public class ArticlescrapCollection {
    private String id;
    private String nick;
    private String thpic;
    private String title;
    private String updatetime;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getThpic() {
        return thpic;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
