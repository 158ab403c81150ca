/*
 * Pair of title and message text, with getters and no setters.
 */
package com.dalvitra.iyiqi.entity;

public class MessagePush {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
