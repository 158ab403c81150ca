/*
 * Text watcher on SearchActivity's input that sends a search request when an edit ends, with
 * results delivered to the activity's searchCallback through a ResponseSubscriber.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * Searches articles for the typed text after each change; empty text sends no request.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // Always asks for page 1 with the full current text, so each edit starts a fresh query
            // rather than paging on.
            ApiClient.getInstance().searchArt(new ResponseSubscriber(activity.searchCallback, activity.context), 1, s.toString());
        }
    }
}
