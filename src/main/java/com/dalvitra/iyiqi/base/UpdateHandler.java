/*
 * Turns the status codes posted to BaseActivity.messageHandler into toasts on the thread that owns
 * the handler.
 */
package com.dalvitra.iyiqi.base;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler{
    final BaseActivity activity;
    UpdateHandler(BaseActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 0, 2 and 4 each show a toast; codeOne, codeThree and any other value fall through
        // with no effect.
        switch (msg.what) {
            case BaseActivity.codeNoUpdate:
                Toast.makeText(activity.getApplicationContext(), "不需要更新", Toast.LENGTH_SHORT).show();
                break;
            case BaseActivity.codeFetchFailed:
                activity.showToast("获取服务器更新信息失败");
                break;
            case BaseActivity.codeDownloadFailed:
                activity.showToast("下载新版本失败");
                break;
        }
    }
}
