package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base class (com.tencent.mm.sdk.modelbase.BaseReq), which no
 * registry serves.
 */
public abstract class BaseReq {
    public abstract int getType();
}
