/*
 * Carries a single code string; it has no setter, so only reflection fills it.
 */
package com.dalvitra.iyiqi.entity;

public class Codes {
    private String code;

    public String getCode() {
        return code;
    }
}
