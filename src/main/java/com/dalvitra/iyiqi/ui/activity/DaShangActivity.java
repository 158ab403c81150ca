/*
 * Reward screen. The user enters an amount, picks Alipay or WeChat and taps pay. The tap first
 * fetches an order code, using a callback chosen by payMode. requestAlipayOrder and
 * requestWeixinOrder submit the order, each with its own callback; paypay starts Alipay on a
 * worker thread, and finishWithSuccess shows the closing dialog. The amount, payment mode and
 * intent extras are kept in fields so these later steps can reach them.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.DialogUtils;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 打赏：输入金额，选择支付方式，生成订单后支付
 */
public class DaShangActivity extends BaseActivity {
    Button btZhifubao, btWeixing;
    // 0 支付宝 1 微信
    int payMode = 0;
    EditText tvPrice;
    /**
     * Created while the activity is constructed on the main thread, so messages posted to it are
     * handled there; PayResultHandler receives the activity.
     */
    Handler payHandler = new PayResultHandler(this);
    String nickname, artworkId, artworkPic, price;
    String orderNo = "打赏", payType = "打赏", paymentType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("打赏");
        showBackButton();
        artworkId = getIntent().getStringExtra("artworkid");
        artworkPic = getIntent().getStringExtra("mArtworkPic");
        nickname = getIntent().getStringExtra("nick");
        // A missing "mArtworkPic" extra makes Uri.parse throw, so the screen needs that extra to
        // open.
        ImageLoader.loadImage((SimpleDraweeView) findViewById(R.id.sdv_img), Uri.parse(artworkPic));
        ((TextView) findViewById(R.id.tv_name)).setText(nickname);
        tvPrice = (EditText) findViewById(R.id.et_price);
        tvPrice.addTextChangedListener(new RewardPriceWatcher(this));
        btZhifubao = (Button) findViewById(R.id.bt_zhifubao);
        btWeixing = (Button) findViewById(R.id.bt_weixing);
        btZhifubao.setOnClickListener(new DaShangAlipaySelectListener(this));
        btWeixing.setOnClickListener(new DaShangWechatSelectListener(this));
        findClickView(R.id.bt_pay);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.bt_pay) {
            price = tvPrice.getText().toString();
            // Only emptiness is checked here; any other text, such as "0" or "12.50", is kept
            // exactly as typed.
            if (price.isEmpty()) {
                showToast(getString(R.string.toast_reward_mix));
                return;
            }
            // 先取订单码，再按支付方式生成订单
            ResultCallback callback = payMode == 0 ? new DaShangAltOrderCallback(this) : new DaShangOrderCallback(this);
            ApiClient.getInstance().loadOrderCode(new ResponseSubscriber(callback, this, true),
                    PreferencesUtils.getValue(this, "userid", "").toString(),
                    PreferencesUtils.getValue(this, "token", "").toString());
        }
    }

    /**
     * Both request methods send the same parameters to submitPay; they differ only in the callback
     * that receives the answer.
     */
    public void requestAlipayOrder(String userid, String paytype, String type, String tradesn, String artworkid,
                                   String artworkcount, String money, String content, String phone) {
        ApiClient.getInstance().submitPay(new ResponseSubscriber(new DaShangPayEntityCallback(this), this, true),
                userid, paytype, type, tradesn, artworkid, artworkcount, money, content, phone);
    }

    public void requestWeixinOrder(String userid, String paytype, String type, String tradesn, String artworkid,
                                   String artworkcount, String money, String content, String phone) {
        ApiClient.getInstance().submitPay(new ResponseSubscriber(new WxPayRequestCallback(this), this, true),
                userid, paytype, type, tradesn, artworkid, artworkcount, money, content, phone);
    }

    /**
     * 支付宝支付：拼接订单信息，在子线程调起支付
     */
    public void paypay(String subject, String body, String price, String tradeNo, String notifyUrl) {
        // Each value is wrapped in double quotes and the pairs are joined with &. For example,
        // tradeNo T1 and price 5 give out_trade_no="T1" and, further on, total_fee="5". Values are
        // inserted as given.
        String payInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\"";
        // A new thread is started for each call, which keeps the main thread free while AlipayTask
        // runs with the activity and the order string.
        new Thread(new AlipayTask(this, payInfo)).start();
    }

    public void finishWithSuccess() {
        // DaShangDialogDismissListener is created with the activity and passed to the dialog as
        // its listener.
        DialogUtils.showActionDialog(this, "", "打赏成功", "", "确定", new DaShangDialogDismissListener(this));
    }
}
