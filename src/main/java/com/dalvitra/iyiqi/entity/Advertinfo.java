/*
 * Read-only holder of five strings: phone, QQ, spec, userid and weixin. No setters exist, so
 * values arrive only by reflection, and any field left unset reads as null.
 */
package com.dalvitra.iyiqi.entity;

public class Advertinfo {
    private String phone;
    private String QQ;
    private String spec;
    private String userid;
    private String weixin;

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return QQ;
    }

    public String getSpec() {
        return spec;
    }

    public String getUserid() {
        return userid;
    }

    public String getWeixin() {
        return weixin;
    }
}
