/*
 * Shows the about-us page. On init it sets the title and back button, then requests the content
 * through ApiClient with the result routed to dataCallback. loadHtml renders an HTML string in the
 * bound WebView.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

public class AboutActivity extends BaseActivity {

    private ResultCallback dataCallback;
    @Bind(R.id.myWeb)
    WebView myWeb;

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_aboult_yiqi));
        showBackButton();
        // The callback is kept in a field and handed to the subscriber together with the activity
        // context.
        dataCallback = new AboutContentCallback(this);
        ApiClient.getInstance().loadAboutUs(new ResponseSubscriber(dataCallback, context));
    }

    /**
     * The content is passed as is, not as a data URL, so '#' and '%' stay text. It is read as UTF-8.
     */
    public void loadHtml(String content) {
        myWeb.loadDataWithBaseURL(null, content, "text/html;charset=UTF-8", "UTF-8", null);
    }

}
