/*
 * Holds id and returnurl strings, readable only through getters.
 */
package com.dalvitra.iyiqi.entity;

public class PayEntity {
    private String id;
    private String returnurl;

    public String getId() {
        return id;
    }

    public String getReturnurl() {
        return returnurl;
    }
}
