/*
 * Immutable pair: both final fields are set once in the constructor, nulls included.
 */
package com.dalvitra.iyiqi.entity;

/**
 * One form field of a multipart upload.
 */
public class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
