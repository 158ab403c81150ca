/*
 * Checked exception that pairs a message with an ErrorCode, which callers such as PrepareRunnable
 * pass on to the error listener.
 */
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends Exception {

    private final ErrorCode errorCode;

    public DreamwinException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
