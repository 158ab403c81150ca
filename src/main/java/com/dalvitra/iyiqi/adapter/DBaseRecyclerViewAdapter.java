/*
 * Base adapter that leaves holder creation to subclasses. On each bind it records the item's index
 * on the holder before handing over the item, so the holder can report that index to the shared
 * item-click listener.
 */
package com.dalvitra.iyiqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Data adapter whose rows are DBaseRecyclerViewHolders; a row tap reports the item's index in the data.
 */
public abstract class DBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<DBaseRecyclerViewHolder> {

    public interface OnItemClickListener {
        void onClick(int dataPosition);
    }

    protected final List<T> data;
    protected final Context context;
    private OnItemClickListener itemClickListener;

    public DBaseRecyclerViewAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    protected abstract DBaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public DBaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(DBaseRecyclerViewHolder holder, int position) {
        // Set before bind, so getDataPosition already returns this item's index inside bind.
        holder.dataPosition = position;
        // holder is a raw DBaseRecyclerViewHolder, so passing a T is unchecked; subclasses must
        // create holders whose item type matches T.
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }
}
