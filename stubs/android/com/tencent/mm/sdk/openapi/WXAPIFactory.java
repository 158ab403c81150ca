package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory), which no
 * registry serves. Billing: no WeChat app is here, so a pay request is answered "not paid"
 * (ERR_USER_CANCEL), delivered like WeChat does to the app's .wxapi.WXPayEntryActivity, unless a
 * test has set another code with setTestPayErrCode.
 */
public class WXAPIFactory {
    private static final String KEY_TYPE = "_wxapi_command_type";
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static Integer testPayErrCode;

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                // Any request other than pay (type 5) answers false here, whereas the SDK hands
                // every request type to the WeChat app.
                if (req.getType() != 5) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(KEY_TYPE, req.getType());
                intent.putExtra(KEY_ERR_CODE, testPayErrCode != null ? testPayErrCode : BaseResp.ErrCode.ERR_USER_CANCEL);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                // Declines every intent that is not a pay response, whereas the SDK's handleIntent
                // also dispatches other responses and calls onReq for incoming requests.
                if (extras == null || extras.getInt(KEY_TYPE) != 5) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * For tests only: the code the next pay requests answer (null restores the unpaid answer).
     */
    public static void setTestPayErrCode(Integer errCode) {
        testPayErrCode = errCode;
    }
}
