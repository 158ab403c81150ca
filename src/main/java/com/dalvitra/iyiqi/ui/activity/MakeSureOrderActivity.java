/*
 * Confirm-order screen. It shows the artwork from the intent extras, lets the user set a quantity
 * and a payment method, and displays the total. updateMoney recomputes quantity and orderTotal
 * from the count button and the unit price; it runs at start and again just before paying, so the
 * values sent match the counter. A pay tap fetches an order code with a callback chosen by
 * payMode. sendAliPayRequest and sendWxPayRequest submit the order, paypay launches Alipay off the
 * main thread, and jumpToContact ends the flow on the contact screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.AddSubtractButton;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.math.BigDecimal;

/**
 * 确认订单：选择数量和支付方式，生成订单后支付
 */
public class MakeSureOrderActivity extends BaseActivity {
    Button btZhifubao, btWeixing;
    // 0 支付宝 1 微信
    int payMode = 0;
    String artworkContent, artworkId, artworkPic, artworkPrice, artworkType, artworkTitle;
    String quantity, orderTotal, describing, phoneNum;
    AddSubtractButton countButton;
    TextView tvTotal;
    /**
     * Constructed with the activity on the main thread, so results posted to it are handled there.
     */
    Handler handler = new AlipayResultHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_sure_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("确认订单");
        showBackButton();
        Intent intent = getIntent();
        artworkContent = intent.getStringExtra("mArtworkContent");
        artworkId = intent.getStringExtra("mArtworkId");
        artworkPic = intent.getStringExtra("mArtworkPic");
        artworkPrice = intent.getStringExtra("mArtworkPrice");
        artworkType = intent.getStringExtra("mArtworkType");
        artworkTitle = intent.getStringExtra("mArtworkTitle");
        describing = artworkContent;
        // Empty when no phone number is stored.
        phoneNum = PreferencesUtils.getValue(this, "phone", "").toString();
        ImageLoader.loadImage((SimpleDraweeView) findViewById(R.id.sdv_img), Uri.parse(artworkPic));
        ((TextView) findViewById(R.id.tv_title)).setText(artworkTitle);
        ((TextView) findViewById(R.id.tv_content)).setText(artworkContent);
        ((TextView) findViewById(R.id.tv_money)).setText(artworkPrice);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        countButton = (AddSubtractButton) findViewById(R.id.asb_count);
        countButton.setAddListener(new MakeSureOrderAddListener(this));
        countButton.setOnContentChangeListener(new MakeSureOrderSubtractListener(this));
        btZhifubao = (Button) findViewById(R.id.bt_zhifubao);
        btWeixing = (Button) findViewById(R.id.bt_weixing);
        btZhifubao.setOnClickListener(new MakeSureOrderAlipaySelectListener(this));
        btWeixing.setOnClickListener(new MakeSureOrderWechatSelectListener(this));
        findClickView(R.id.bt_pay);
        // Runs last, after countButton and tvTotal are bound, because updateMoney reads the first
        // and writes the second.
        updateMoney();
    }

    /**
     * 数量或单价变化后重新计算总金额
     */
    public void updateMoney() {
        // The cast to int drops any fraction that getValue returns.
        quantity = String.valueOf((int) countButton.getValue());
        // BigDecimal keeps decimal prices exact: "12.50" times "3" gives "37.50", and
        // toPlainString avoids exponent notation. A null or non-numeric "mArtworkPrice" extra
        // makes this line throw.
        orderTotal = new BigDecimal(artworkPrice).multiply(new BigDecimal(quantity)).toPlainString();
        tvTotal.setText("合计：" + orderTotal);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.bt_pay) {
            // Recomputed at tap time so quantity and orderTotal match the counter even if nothing
            // updated them since the last change.
            updateMoney();
            // 先取订单码，再按支付方式生成订单
            ResultCallback callback = payMode == 0 ? new MakeSureOrderLogCallback(this) : new MakeSureOrderCreateCallback(this);
            ApiClient.getInstance().loadOrderCode(new ResponseSubscriber(callback, this, true),
                    PreferencesUtils.getValue(this, "userid", "").toString(),
                    PreferencesUtils.getValue(this, "token", "").toString());
        }
    }

    /**
     * Takes the same parameters as sendWxPayRequest; only the callback that receives the answer
     * differs.
     */
    public void sendAliPayRequest(String userid, String paytype, String type, String tradesn, String artworkid,
                                  String artworkcount, String money, String content, String phone) {
        ApiClient.getInstance().submitPay(new ResponseSubscriber(new MakeSureOrderPayCallback(this), this, true),
                userid, paytype, type, tradesn, artworkid, artworkcount, money, content, phone);
    }

    public void sendWxPayRequest(String userid, String paytype, String type, String tradesn, String artworkid,
                                 String artworkcount, String money, String content, String phone) {
        ApiClient.getInstance().submitPay(new ResponseSubscriber(new WxPayRequestCallback(this), this, true),
                userid, paytype, type, tradesn, artworkid, artworkcount, money, content, phone);
    }

    /**
     * 支付宝支付：拼接订单信息，在子线程调起支付
     */
    public void paypay(String subject, String body, String price, String tradeNo, String notifyUrl) {
        // Each value is wrapped in double quotes and the pairs are joined with &. For example,
        // tradeNo T1 and price 5 give out_trade_no="T1" and, further on, total_fee="5".
        String payInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\"";
        // A fresh thread for each call keeps the main thread free; AlipayPayRunnable receives the
        // activity and the order string.
        new Thread(new AlipayPayRunnable(this, payInfo)).start();
    }

    /**
     * 支付成功，联系客服
     */
    public void jumpToContact() {
        startActivity(new Intent(this, ContactUsActivity.class));
        // finish() removes this screen, so pressing back on the contact page does not return to
        // the paid order.
        finish();
    }
}
