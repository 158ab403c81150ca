package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * Shows the HTML passed in the "content" extra inside a WebView.
 */
public class WebActivity extends BaseActivity{
    @Bind(R.id.myWeb)
    WebView myWeb;
    private Intent intent;
    private String content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("示例服务协议");
        showBackButton();
        intent = getIntent();
        content =  intent.getStringExtra("content");
        loadAgreement(content);

    }

    @Override
    public void onViewClick(View v) {

    }
    public void loadAgreement(String content){
        // content is the page markup itself, not a URL, so it is handed over as UTF-8 text: '%' and
        // '#' in it stay as they are.
        myWeb.loadDataWithBaseURL(null, content, "text/html;charset=UTF-8", "UTF-8", null);
        Log.d("协议","查看协议");
    }
}
