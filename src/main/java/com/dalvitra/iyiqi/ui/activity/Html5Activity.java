/*
 * Shows a web page in an in-app WebView whose URL arrives under the key "url" in a Bundle extra
 * named "bundle". initData creates the WebView on the application context, places it in
 * web_layout, turns on zoom, wide viewport, JavaScript, DOM storage, database and app cache, and
 * multiple windows, attaches both clients, then loads the URL. Back walks the page history before
 * falling through, and onDestroy blanks, detaches and destroys the view.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 打開瀏覽器的界面，加載傳入的URL
 */
public class Html5Activity  extends BaseActivity{

    WebView webView;
    /**
     * Both clients are built with this activity when the activity object is created, before
     * initData runs.
     */
    WebViewClient webViewClient = new Html5WebViewClient(this);
    WebChromeClient webChromeClient = new Html5WebChromeClient(this);
    private String url;
    private LinearLayout webLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        Bundle bundle=intent.getBundleExtra("bundle");
        url=bundle.getString("url");

        webLayout = (LinearLayout)findViewById(R.id.web_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built in code and added to web_layout with MATCH_PARENT on both axes, so it fills that
        // layout; onDestroy later removes it from this parent.
        webView = new WebView(getApplicationContext()); // 实例化一个WebView对象
        webView.setLayoutParams(params);
        webLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true); // 是否可以缩放
        webSettings.setLoadWithOverviewMode(true);//將WebView設置成“概覽模式”
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setDefaultTextEncodingName("utf-8");//設置編碼格式
        webSettings.setLoadsImagesAutomatically(true);// 是否加載圖片
        webSettings.setJavaScriptEnabled(true); // 是否允許加載JavaScript
        //==========================緩存==========================
        enableCache(webSettings);
        //==========================多窗口控制==========================
        enableMultiWindow(webSettings);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // The load comes last so the settings and both clients above are already in place for the
        // first page.
        webView.loadUrl(url);  //加載網頁
    }
    private void enableMultiWindow(WebSettings setting) {
        setting.setSupportMultipleWindows(true); // 是否支持多窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//是否允許JavaScript自動打开窗口（主要影响JavaScript的window.open()方法）
    }
    private void enableCache(WebSettings setting) {
        setting.setDomStorageEnabled(true);// 是否开启DOM存储
        setting.setDatabaseEnabled(true);//数据库缓存
        setting.setAppCacheEnabled(true);//h5缓存，是否开启H5（HTML5）缓存
        String mAppCachePath = getApplicationContext().getCacheDir().getAbsolutePath();//缓存路径，开启H5缓存后，需要一个路径保存缓存文件
        setting.setAppCachePath(mAppCachePath);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * 监听Android系统返回按钮的情况
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to return to; with none, the key
        // goes to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Replaces the content with an empty HTML document and then drops the history before
            // the view is torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            // Detached from its parent before destroy, and the field is nulled so the guard above
            // skips any second pass.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
