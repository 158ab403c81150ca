/*
 * Read-only set of five strings: content, phone, QQ, weixin and userinfoid. The QQ field keeps its
 * capitals, so any name-based mapping must match that exact case.
 */
package com.dalvitra.iyiqi.entity;

public class Mystudentdeal {
    private String content;
    private String phone;
    private String QQ;
    private String weixin;
    private String userinfoid;

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return QQ;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getUserinfoid() {
        return userinfoid;
    }
}
