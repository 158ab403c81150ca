/*
 * Shows one post with its pictures and replies, and lets the user reply to it or collect it.
 * initData reads the post id and requests the post. bindNoteInfo turns a Noteinfo into one flat
 * list, with image entries first and reply entries after. It then rebuilds the recycler with a
 * header drawn from the same Noteinfo. Each request gets a fresh callback wrapped in a
 * ResponseSubscriber and sends the user id read from preferences; reply and collect also send the
 * token. replyType and replyFloor hold the send button's reply target until resetReply returns
 * them to 0.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.adapter.NoteInfoAdapter;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.NoteData;
import com.dalvitra.iyiqi.entity.Noteinfo;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.utils.DateUtils;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.ToastUtils;
import com.dalvitra.iyiqi.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteinfoActivity extends BaseActivity {
    @Bind(R.id.rv_note_info)
    RecyclerView rvNoteInfo;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_collect)
    View btnCollect;
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;


    CommonAdapter noteAdapter;
    private String noteId;
    private ResultCallback loadCallback;
    private ResultCallback sendCallback;
    private List<NoteData> noteDatas;
    private Noteinfo noteInfo;
    private ResultCallback collectCallback;

    /**
     * A replyType of 0 sends a plain post reply, and sendReply then also forces the floor to 0.
     */
    int replyType = 0;
    int replyFloor = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_noteinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Post id sent by every request on this screen; it is null when the intent lacks the
        // extra.
        noteId = getIntent().getStringExtra("clickId");
        setTitleText("帖子");
        showBackButton();
        loadNoteInfo();

        findClickView(R.id.bt_send);
        findClickView(R.id.btn_collect);

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:   //回复帖子
                // The reply is sent only when hasNonSpaceText returns true. Otherwise the
                // empty-content toast is shown.
                if (ValidationUtils.hasNonSpaceText(etContent.getText().toString()))
                    sendReply(replyType, replyFloor, etContent.getText().toString());
                else
                    ToastUtils.showToast(context, "回复内容不能为空");

                break;
            case R.id.btn_collect:   //收藏帖子
                collectNote();
                break;
        }
    }

    /**
     * 收藏帖子
     */
    private void collectNote() {
        collectCallback = new NoteCollectResultCallback(this);
        // Missing preference values fall back to empty strings, which are then sent as the user id
        // and token.
        ApiClient.getInstance().collectNote(new ResponseSubscriber(collectCallback, context),
                PreferencesUtils.getValue(context, "userid", "").toString(), noteId,
                PreferencesUtils.getValue(context, "token", "").toString());
    }


    /**
     * 发帖或者评论
     *
     * @param isComment 判断是发帖还是评论
     * @param floor     发帖时value为0 评论为楼层
     * @param content   帖子内容
     */
    private void sendReply(int isComment, int floor, String content) {
        // An empty string stops here with a toast and no request.
        if (content.isEmpty()) {
            showToast("回复不能为空");
            return;
        }
        // Example: isComment 0 with floor 5 sends floor 0, while isComment 1 with floor 5 sends
        // floor 5.
        if (isComment == 0) {
            floor = 0;
        }
        sendCallback = new NoteReplyResultCallback(this);
        // The third subscriber argument is isAdapterNull(noteAdapter); noteAdapter stays null
        // until the first bindNoteInfo builds it.
        ApiClient.getInstance().replyNote(new ResponseSubscriber(sendCallback, context, isAdapterNull(noteAdapter)),
                PreferencesUtils.getValue(context, "userid", "").toString(), noteId,
                PreferencesUtils.getValue(context, "token", "").toString(),
                isComment, floor, content);
    }


    /**
     * 加载帖子信息
     */
    final void loadNoteInfo() {
        loadCallback = new NoteinfoLoadCallback(this);
        ApiClient.getInstance().loadNoteInfo(new ResponseSubscriber(loadCallback, context), noteId,
                PreferencesUtils.getValue(context, "userid", "").toString());
    }


    final void showCollected() {
        btnCollect.setBackgroundResource(R.drawable.note_collection_button);
    }

    final void showUncollected() {
        btnCollect.setBackgroundResource(R.drawable.note_collection_button_press);
    }

    /**
     * 解析数据到界面显示
     */
    void bindNoteInfo(Noteinfo noteinfo) {
        // Null is checked before equals, so any value other than "1", null included, shows the
        // uncollected look.
        if (noteinfo.getIscoll() != null && noteinfo.getIscoll().equals("1")){
            showCollected();
        } else {
            showUncollected();
        }

        // The old list is emptied before a new one replaces it, so an adapter still holding the
        // old list sees no entries.
        if (noteDatas != null)
            noteDatas.clear();
        noteDatas = new ArrayList<>();

        List<String> thpic = noteinfo.getThpic();
        List<String> pic = noteinfo.getPic();
        NoteData noteData;
        // Walks thpic and reads pic at the same index, so both lists must be non-null and pic must
        // be at least as long as thpic. A null entry leaves that field unset but still adds an
        // entry. Example: three thumbnails give three image entries before the replies.
        for (int i = 0; i < thpic.size(); i++) {
            noteData = new NoteData();
            if (thpic.get(i) != null) {
                noteData.setThpic(thpic.get(i));
            }
            if (pic.get(i) != null) {
                noteData.setPic(pic.get(i));
            }
            noteDatas.add(noteData);
        }

        List<Noteinfo.ReplyBean> reply = noteinfo.getReply();
        // With no reply list, only the image entries are shown.
        if (reply != null) {
            for (int i = 0; i < reply.size(); i++) {
                noteData = new NoteData();
                noteData.setId(reply.get(i).getId());
                noteData.setCreatetime(reply.get(i).getCreatetime());
                noteData.setFloor(reply.get(i).getFloor());
                noteData.setContent(reply.get(i).getContent());
                noteData.setNick(reply.get(i).getNick());
                noteData.setHead(reply.get(i).getHead());
                noteData.setReply(reply.get(i).getReply());
                noteData.setTime(reply.get(i).getTime());
                noteDatas.add(noteData);
            }
        }
        // Stored before setupRecycler because createHeaderView reads it.
        noteInfo = noteinfo;
        setupRecycler();
    }

    /**
     * Each call makes a new layout manager, adapter and header wrapper over the current noteDatas,
     * so a reload replaces the whole display, with the header first.
     */
    private void setupRecycler() {
        rvNoteInfo.setLayoutManager(new LinearLayoutManager(context));
        noteAdapter = new NoteInfoAdapter(context, noteDatas, itemClickListener);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(noteAdapter);
        headerFooterAdapter.addHeaderView(createHeaderView());
        rvNoteInfo.setAdapter(headerFooterAdapter);

    }

    /**
     * 显示HeaderView
     */
    private View createHeaderView() {
        // Inflated without a parent, then handed to addHeaderView in setupRecycler.
        View header = LayoutInflater.from(this).inflate(R.layout.group_noteinfo_item_header, null);
        SimpleDraweeView iv_landlord = (SimpleDraweeView) header.findViewById(R.id.iv_landlord);
        TextView tv_landlord_name = (TextView) header.findViewById(R.id.tv_landlord_name);
        TextView tv_post_time = (TextView) header.findViewById(R.id.tv_post_time);
        TextView tv_collections = (TextView) header.findViewById(R.id.tv_collections);
        TextView tv_reads = (TextView) header.findViewById(R.id.tv_reads);
        TextView tv_content = (TextView) header.findViewById(R.id.tv_content);

        ImageLoader.loadImage(iv_landlord, Uri.parse(noteInfo.getHead()));
        tv_landlord_name.setText(noteInfo.getNick());
        tv_post_time.setText(DateUtils.formatRelativeTime(noteInfo.getCreatetime()));
        tv_collections.setText(noteInfo.getCollcount());
        // Appending "" turns the value into a String, so setText shows it as text.
        tv_reads.setText(noteInfo.getEye() + "");
        tv_content.setText(noteInfo.getContent());
        return header;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity drops the input focus and hides the keyboard; every
        // event still goes on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etContent.clearFocus();
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Created with the instance, before initData, so it exists when setupRecycler hands it to the
     * adapter.
     */
    private View.OnClickListener itemClickListener = new NoteTagClickListener(this);

    /**
     * Returns the target to a plain post reply (type and floor 0), empties the input and hides the
     * keyboard.
     */
    final void resetReply() {
        replyType = 0;
        replyFloor = 0;
        etContent.setText("");
        hideKeyboardAndClearFocus();
    }

    /**
     * Hides the soft keyboard when a focused view exists.
     */
    public void hideKeyboard() {
        //获取InputMethodManager
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //判断是否处于激活状态
        if (m.isActive() && getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    final void showKeyboard() {
        // Focus comes first so the keyboard opens for etContent. toggleSoftInput flips the current
        // state, so it shows the keyboard only when the keyboard is hidden.
        etContent.requestFocus();
        InputMethodManager m = (InputMethodManager) etContent.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboardAndClearFocus() {
        // Focus is cleared first; the keyboard is then hidden only if the service is active and
        // some view still has focus.
        etContent.clearFocus();
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //判断是否处于激活状态
        if (m.isActive() && getCurrentFocus() != null) {
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
