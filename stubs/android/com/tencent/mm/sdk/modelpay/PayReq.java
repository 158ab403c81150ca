package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's pay request (com.tencent.mm.sdk.modelpay.PayReq), which no
 * registry serves.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
