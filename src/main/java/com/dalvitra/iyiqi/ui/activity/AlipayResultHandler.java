/*
 * Receives the Alipay outcome posted with code 1, parses the raw string with AlipayResult and
 * branches on its status. Success moves the activity on through jumpToContact, a pending status
 * shows a confirming toast, and any other status shows the failure toast. Messages with other
 * codes are ignored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvitra.iyiqi.pay.alipay.AlipayResult;

class AlipayResultHandler extends Handler {
    private final MakeSureOrderActivity activity;

    AlipayResultHandler(MakeSureOrderActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The cast expects msg.obj to be the String set by AlipayPayRunnable; any other
                // type throws ClassCastException.
                AlipayResult payResult = new AlipayResult(( String ) msg.obj);
                payResult.getResult();
                // A null status equals neither code under TextUtils.equals, so it falls to the
                // failure branch.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.jumpToContact();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // "8000"代表支付结果还在等待确认
                    Toast.makeText(activity.context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    // 其他值就可以判断为支付失败
                    Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
