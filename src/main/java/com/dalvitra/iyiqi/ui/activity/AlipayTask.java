/*
 * Submits an Alipay order string through the SDK's PayTask and returns the raw result string to
 * DaShangActivity's payHandler. PayResultHandler then decodes that result and acts on it.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayTask implements Runnable {

    final DaShangActivity activity;
    final String content;

    AlipayTask(DaShangActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {

        //构造PayTask对象。
        PayTask alipay = new PayTask(activity);

        //调用支付接口。
        String result = alipay.pay(content, true);

        Message msg = new Message();

        // PayResultHandler only handles what = 1; it ignores any other value.
        msg.what = 1;

        msg.obj = result;

        activity.payHandler.sendMessage(msg);
    }
}
