/*
 * Holds id, token and type as strings; without setters, each stays null until it is filled by
 * reflection.
 */
package com.dalvitra.iyiqi.entity;

public class LoginInfo {
    private String id;
    private String token;
    private String type;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
