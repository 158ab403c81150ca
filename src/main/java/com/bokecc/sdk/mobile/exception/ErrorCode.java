/*
 * Maps each error kind to the fixed integer its Value() returns; for example, NETWORK_ERROR gives
 * 103.
 */
package com.bokecc.sdk.mobile.exception;

/**
 * Error kinds of the player; Value() is handed to the player's error listener as "what".
 */
public enum ErrorCode {
    INVALID_REQUEST(102),
    NETWORK_ERROR(103),
    PROCESS_FAIL(104);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
