package com.dalvitra.iyiqi.ui.view.recyclerutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;

/**
 * Footer row of a paged list: hidden (Normal), loading, the end, or a network error to tap.
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final View content;
    private final View progress;
    private final TextView text;

    public LoadingFooter(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.layout_loading_footer, this);
        content = getChildAt(0);
        progress = findViewById(R.id.loading_progress);
        text = (TextView) findViewById(R.id.loading_text);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        content.setVisibility(state == State.Normal ? GONE : VISIBLE);
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        switch (state) {
            case Loading:
                text.setText(R.string.footer_loading);
                break;
            case TheEnd:
                text.setText(R.string.footer_the_end);
                break;
            case NetWorkError:
                text.setText(R.string.footer_network_error);
                break;
            default:
                text.setText(null);
                break;
        }
    }
}
