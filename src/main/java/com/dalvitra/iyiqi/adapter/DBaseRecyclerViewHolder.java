/*
 * Inflates its layout into the given parent without attaching it and keeps the adapter that
 * created it. It also holds the data index that the adapter sets before each bind.
 */
package com.dalvitra.iyiqi.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row of a DBaseRecyclerViewAdapter: inflates its layout and binds one item.
 */
public abstract class DBaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    private final DBaseRecyclerViewAdapter adapter;
    /**
     * Stays NO_POSITION until the adapter first binds this holder.
     */
    int dataPosition = RecyclerView.NO_POSITION;

    public DBaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutRes, DBaseRecyclerViewAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        this.adapter = adapter;
    }

    public abstract void bind(T item, int dataPosition);

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public DBaseRecyclerViewAdapter.OnItemClickListener getClickListener() {
        // Read on each call, so a listener set after the row was created is still found.
        return adapter.getItemClickListener();
    }

    /**
     * The index in the adapter's data of the item this row shows (header rows of a wrapper not counted).
     */
    public int getDataPosition() {
        return dataPosition;
    }
}
