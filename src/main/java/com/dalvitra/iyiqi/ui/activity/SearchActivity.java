/*
 * Search screen made of a text field, a clear icon, a cancel label and a vertical result list.
 * Edits to the field go to a SearchTextWatcher that holds this activity. The clear icon resets the
 * field and empties the list, and cancel closes the screen. A touch that reaches the activity
 * itself drops focus and hides the soft keyboard.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResultCallback;

/**
 * 功能:查询activity;
 */

public class SearchActivity extends BaseActivity {
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.editTextsearch)
    EditText editTextsearch;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Assigned in initData and kept for the activity's life.
     */
    ResultCallback searchCallback;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindClick(ivClear);
        bindClick(tvCancel);
        // Results are laid out as a single vertical list.
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        searchCallback = new SearchResultCallback(this);
        // textWatcher is a field initializer, so it already exists when initData runs and is never
        // null here.
        editTextsearch.addTextChangedListener(textWatcher);

    }


    /**
     * Puts the content id under the extra key "id" and opens ContentDetailsActivity.
     */
    final void openDetail(String id) {
        Intent intent = new Intent(context, ContentDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // The watcher is detached before the text is emptied, so the change to an empty
                // field never reaches it. It is attached again afterwards so that later typing is
                // still handled.
                editTextsearch.removeTextChangedListener(textWatcher);
                editTextsearch.setText("");
                // A null adapter leaves the list with nothing to show.
                rvSearch.setAdapter(null);
                editTextsearch.addTextChangedListener(textWatcher);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * There is one watcher per activity instance, and removeTextChangedListener only works because
     * onViewClick passes back this same object.
     */
    TextWatcher textWatcher = new SearchTextWatcher(this);



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so this reacts to
        // taps on empty space.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editTextsearch.clearFocus();
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }



    //隐藏软键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with no focused view the keyboard is
        // left as it is.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
