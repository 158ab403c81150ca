/*
 * Receives the WeChat SDK's payment callback. initData creates the API object and hands it the
 * launching intent, and onNewIntent hands over any later intent, each time with this activity as
 * the handler. onResp reacts only to pay responses: it shows a toast, posts a WXPayStatus carrying
 * the error code on EventBus so other screens learn the outcome, and closes the screen.
 */
package com.dalvitra.iyiqi.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.entity.eventbus.WXPayStatus;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Bind(R.id.tv_error)
    TextView tvError;
    @Bind(R.id.btn_ok)
    Button btnOk;
    private IWXAPI wxApi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; wxApi is assigned in initData, so that must have run
        // before a new intent arrives.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            // Each handled case posts the code it matched, so a user cancel posts
            // WXPayStatus(ERR_USER_CANCEL). Any other code leaves the activity open with no event.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showToast("支付成功");
                    EventBus.getDefault().post(new WXPayStatus(BaseResp.ErrCode.ERR_OK));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showToast("支付失败");
                    EventBus.getDefault().post(new WXPayStatus(BaseResp.ErrCode.ERR_COMM));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("取消支付");
                    EventBus.getDefault().post(new WXPayStatus(BaseResp.ErrCode.ERR_USER_CANCEL));
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The launching intent carries the response, so it must be handed to the SDK here for
        // onResp to run.
        wxApi.handleIntent(getIntent(), this);
        setTitleText("支付结果");
        showBackButton();
    }
}
