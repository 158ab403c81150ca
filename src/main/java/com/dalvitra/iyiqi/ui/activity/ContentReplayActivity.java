/*
 * Lists an article's replies page by page and posts new replies. initData binds the views,
 * attaches the scroll listener and the swipe listener, then loads the current page. loadReplies
 * always asks for the value of page, a shared counter that resetPage sets back to 1.
 * setupReplyAdapter builds a fresh adapter over replyList, so replyList must be filled before it
 * is called.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.entity.ReplyBean;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.List;

/**
 * 文章的全部回复，及回复文章; the article comes by the "id" extra.
 */
public class ContentReplayActivity extends BaseActivity {
    RecyclerView rvReplay;
    SwipeRefreshLayout swipeLayout;
    EditText etContent;
    CommonAdapter replyAdapter;
    List<ReplyBean> replyList;
    /**
     * Pages start at 1; resetPage restores this value before a reload from the top.
     */
    int page = 1;
    String articleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_replay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("回复");
        showBackButton();
        articleId = getIntent().getStringExtra("id");
        rvReplay = (RecyclerView) findViewById(R.id.rv_replay);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        etContent = (EditText) findViewById(R.id.et_content);
        rvReplay.setLayoutManager(new LinearLayoutManager(this));
        rvReplay.addOnScrollListener(new ReplayLoadMoreListener(this));
        swipeLayout.setOnRefreshListener(new ReplayRefreshListener(this));
        findClickView(R.id.bt_send);
        loadReplies();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:   //回复文章
                // Sends the EditText text exactly as typed, even when empty, together with the
                // stored user id and token; ReplySubmitCallback handles the answer.
                ApiClient.getInstance().replyArticle(new ResponseSubscriber(new ReplySubmitCallback(this), context),
                        Integer.parseInt(articleId), PreferencesUtils.getValue(context, "userid", "").toString(),
                        PreferencesUtils.getValue(context, "token", "").toString(), etContent.getText().toString());
                break;
        }
    }

    final void loadReplies() {
        // articleId comes from the "id" extra and must parse as an int, or the call throws before
        // the request is sent.
        ApiClient.getInstance().loadReplies(new ResponseSubscriber(new ReplyListCallback(this), context),
                Integer.parseInt(articleId), page);
    }

    final void setupReplyAdapter() {
        // Replaces any earlier adapter, so the rows restart from the current contents of
        // replyList.
        replyAdapter = new ReplayAdapter(this, context, R.layout.group_noteinfo_item_reply, replyList);
        rvReplay.setAdapter(replyAdapter);
    }

    final void resetPage() {
        page = 1;
    }
}
