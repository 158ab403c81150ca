/*
 * Shows one article. onCreate binds the views and wires the play, reply, report and add-case
 * clicks, then requests the article using the "id" extra and the stored user id. showArtinfo fills
 * the title, HTML content and replies from an Artinfo, then rebuilds the menu so the collect icon
 * matches collectionState. The options menu handles back, share and collect: collectArticle sends
 * the user id and token and hands the tapped item to MenuIconCallback. onDestroy stops any
 * AudioPlayer so that playback does not outlive the screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.entity.Artinfo;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.AudioPlayer;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 艺术圈文章详情: text, audio or video, collect, share, report and the replies, by the "id" extra.
 */
public class ContentDetailsActivity extends AppCompatActivity {
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    View mainContent;
    FloatingActionButton fab;
    TextView tvTitle;
    TextView tvEye;
    TextView tvContent;
    RecyclerView rvReply;

    String articleId;
    Artinfo artinfo;
    String type, musicUrl, videoId, title, collectionState;
    AudioPlayer audioPlayer;
    boolean playing;
    UMShareListener shareListener = new ContentShareResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mainContent = findViewById(R.id.main_content);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvEye = (TextView) findViewById(R.id.tv_eye);
        tvContent = (TextView) findViewById(R.id.tv_content);
        rvReply = (RecyclerView) findViewById(R.id.rv_reply);
        initToolbar();
        articleId = getIntent().getStringExtra("id");
        fab.setOnClickListener(new PlayToggleClickListener(this));
        findViewById(R.id.tv_replay).setOnClickListener(new ReplayClickListener(this));
        findViewById(R.id.tv_report).setOnClickListener(new ReportClickListener(this));
        findViewById(R.id.tv_addcase).setOnClickListener(new AddCaseClickListener(this));
        // articleId must be a decimal integer string; a missing or non-numeric "id" extra makes
        // Integer.parseInt throw before any request is sent. An empty string is passed as the
        // default when no user id is stored.
        ApiClient.getInstance().loadArtinfo(new ResponseSubscriber(new ArtinfoCallback(this), this, true),
                Integer.parseInt(articleId), PreferencesUtils.getValue(this, "userid", "").toString());
    }

    /**
     * Must run after toolbar is found, because setSupportActionBar takes that view, and
     * getSupportActionBar returns the bar only after it is set.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    /**
     * 渲染文章信息
     */
    public void showArtinfo(Artinfo data) {
        videoId = data.getVideoid();
        tvTitle.setText(data.getTitle());
        // The content is parsed as HTML, so tags in it are rendered as formatting rather than
        // shown literally.
        tvContent.setText(Html.fromHtml(data.getContent()));
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        // A new layout manager and adapter are set on every call, so a repeated call replaces the
        // reply list instead of adding to it.
        rvReply.setAdapter(new ReplyAdapter(this, this, R.layout.group_noteinfo_item_reply, data.getReply()));
        // The collection icon follows collectionState, which is known only now.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        // collectionState is null until it is set, so the menu first shows the uncollected icon;
        // only the exact string "1" counts as collected. Index 1 must stay the collection item in
        // sample_actions, or the wrong item's icon changes.
        if ("1".equals(collectionState)) {
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.note_collection_button_press01));
        } else {
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.note_collection_button01));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                share();
                break;
            case R.id.action_collection:
                collectArticle(item);
                break;
        }
        // Handled items still fall through to the superclass, whose return value is passed on.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 文章收藏
     */
    private void collectArticle(MenuItem item) {
        // Sends the stored user id and token, with empty strings when none are stored. The tapped
        // item goes to MenuIconCallback so that the answer can act on that menu item.
        ApiClient.getInstance().collectArticle(new ResponseSubscriber(new MenuIconCallback(this, item), this),
                Integer.parseInt(articleId), PreferencesUtils.getValue(this, "userid", "").toString(),
                PreferencesUtils.getValue(this, "token", "").toString());
    }

    /**
     * 分享事件
     */
    public void share() {
        // The share board offers these five channels in this order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE};
        // title supplies both the text and the title of the share; shareListener turns the outcome
        // for each channel into a toast.
        new ShareAction(this).setDisplayList(displaylist)
                .withText(title)
                .withTitle(title)
                .setListenerList(shareListener)
                .open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers screens where no player was ever created.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }
}
