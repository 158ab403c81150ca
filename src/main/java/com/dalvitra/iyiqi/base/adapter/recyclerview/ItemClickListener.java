package com.dalvitra.iyiqi.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click and long-click of a CommonAdapter; o is the row's item, position its index in the data.
 */
public interface ItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
