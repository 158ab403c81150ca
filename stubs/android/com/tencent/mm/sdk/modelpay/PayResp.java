package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's pay response (com.tencent.mm.sdk.modelpay.PayResp), which no
 * registry serves.
 */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return 5;
    }
}
