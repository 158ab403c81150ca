/*
 * Pair of title and way strings, read-only once filled.
 */
package com.dalvitra.iyiqi.entity;

public class ContactUs {
    private String title;
    private String way;

    public String getTitle() {
        return title;
    }

    public String getWay() {
        return way;
    }
}
