/*
 * Detail record of one item: a single pic plus a pics list, with price, label, type, content, add,
 * createtime, head, nick, userid and coll as strings. pic and pics are separate fields, so nothing
 * here ties the single picture to any entry in the list. price and coll are text and need parsing
 * or string comparison before use.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class ArtworkInfo {
    private String id;
    private String title;
    private String pic;
    private List<String> pics;
    private String price;
    private String label;
    private String type;
    private String content;
    private String add;
    private String createtime;
    private String head;
    private String nick;
    private String userid;
    private String coll;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAdd() {
        return add;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHead() {
        return head;
    }

    public String getNick() {
        return nick;
    }

    public String getUserid() {
        return userid;
    }

    public String getColl() {
        return coll;
    }
}
