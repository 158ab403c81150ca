/*
 * Runs the Alipay payment call for MakeSureOrderActivity, then hands the raw result string to the
 * activity's handler as a message with code 1.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    private final MakeSureOrderActivity activity;
    private final String payInfo;

    AlipayPayRunnable(MakeSureOrderActivity pActivity, String pPayInfo) {
        this.activity = pActivity;
        this.payInfo = pPayInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        // This code must match the case the receiving handler checks; AlipayResultHandler reads
        // only code 1.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
