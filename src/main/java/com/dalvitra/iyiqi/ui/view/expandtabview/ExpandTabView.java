package com.dalvitra.iyiqi.ui.view.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of filter tabs; tapping a tab opens its view below the row, tapping it again closes it.
 */
public class ExpandTabView extends LinearLayout {

    private final LinearLayout tabRow;
    private final FrameLayout content;
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private ArrayList<View> views = new ArrayList<>();
    private int openIndex = -1;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(context);
        content.setVisibility(GONE);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(ArrayList<String> titles, ArrayList<View> views) {
        this.views = views;
        closeAll();
        tabRow.removeAllViews();
        tabs.clear();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openIndex == index) {
                        closeAll();
                    } else {
                        open(index);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
    }

    public void setTitle(String title, int index) {
        tabs.get(index).setText(title);
    }

    public String getTitle(int index) {
        return tabs.get(index).getText().toString();
    }

    /**
     * Closes the open tab; returns whether one was open.
     */
    public boolean closeAll() {
        if (openIndex < 0) {
            return false;
        }
        content.removeAllViews();
        content.setVisibility(GONE);
        tabs.get(openIndex).setSelected(false);
        openIndex = -1;
        return true;
    }

    private void open(int index) {
        closeAll();
        View view = views.get(index);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.setVisibility(VISIBLE);
        tabs.get(index).setSelected(true);
        openIndex = index;
    }
}
