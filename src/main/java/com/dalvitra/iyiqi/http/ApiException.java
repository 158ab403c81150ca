/*
 * Unchecked exception built either from message text or from an int result code. A code is mapped
 * to text first: 100 and 101 get their own messages, and any other code gets a generic
 * unknown-error text, which then becomes the exception message.
 */
package com.dalvitra.iyiqi.http;

/**
 * 接口异常
 */
public class ApiException extends RuntimeException {

    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int resultCode) {
        String message = "";
        switch (resultCode) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
