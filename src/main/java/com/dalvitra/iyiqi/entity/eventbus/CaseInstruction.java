/*
 * Holds a message string and a price string, both set by the constructor and read only through
 * getters, since no setters exist.
 */
package com.dalvitra.iyiqi.entity.eventbus;

/**
 * Description：案例说明
 */
public class CaseInstruction {
    private String mMsg;
    private String mPrice;

    public CaseInstruction(String msg, String price) {
        mMsg = msg;
        mPrice = price;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getPrice() {
        return mPrice;
    }
}
