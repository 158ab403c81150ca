/*
 * Set of pic, nick, content, year, sex and renzheng, all Strings even where a value looks numeric,
 * such as year, so callers must parse before arithmetic or numeric comparison.
 */
package com.dalvitra.iyiqi.entity;

public class PersonInfo {
    private String pic;
    private String nick;
    private String content;
    private String year;
    private String sex;
    private String renzheng;

    public String getPic() {
        return pic;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public String getYear() {
        return year;
    }

    public String getSex() {
        return sex;
    }

    public String getRenzheng() {
        return renzheng;
    }
}
