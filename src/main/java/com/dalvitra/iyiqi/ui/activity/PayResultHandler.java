/*
 * Receives the message that AlipayTask posts with what = 1 and parses its raw result string with
 * AlipayResult. It then branches on the status code. For 9000, it calls finishWithSuccess on
 * DaShangActivity. For 8000, it shows a "confirming" toast and leaves the screen open. Any other
 * status shows a failure toast.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvitra.iyiqi.pay.alipay.AlipayResult;

final class PayResultHandler extends Handler {

    final DaShangActivity activity;

    PayResultHandler(DaShangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1:

                AlipayResult alipayResult = new AlipayResult((String) msg.obj);

                // The return value is discarded; only getResultStatus, read next, drives the
                // decision.
                alipayResult.getResult();

                String resultStatus = alipayResult.getResultStatus();

                if (TextUtils.equals(resultStatus, "9000")) {//支付成功。
                    activity.finishWithSuccess();

                } else {

                    // 8000 means the payment result is still being confirmed, so the activity is
                    // not finished here.
                    if (TextUtils.equals(resultStatus, "8000")) {

                        Toast.makeText(
                                activity.context, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(
                                activity.context, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            default:
                // Messages with any other what value are ignored.
                break;
        }
    }
}
