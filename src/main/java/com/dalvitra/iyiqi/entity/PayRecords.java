/*
 * One record of title, money, type and createtime strings; money is text, so any total requires
 * parsing each value first.
 */
package com.dalvitra.iyiqi.entity;

public class PayRecords {
    private String title;
    private String money;
    private String type;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }
}
