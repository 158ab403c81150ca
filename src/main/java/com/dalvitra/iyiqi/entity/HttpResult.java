/*
 * code is a String, so a success test must compare text; the type of result is fixed by T at each
 * call site.
 */
package com.dalvitra.iyiqi.entity;

/**
 * 服务器返回的统一结构：code、msg、result
 */
public class HttpResult<T> {
    private String code;
    private String msg;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
