/*
 * Base adapter that inflates a layout per view type, wraps each row in a ViewHolder and lets the
 * subclass fill it in convert. Click and long-click handlers are attached once, at creation, and
 * look up the row's position when they fire. getItemPosition turns the RecyclerView position into
 * an index into items by removing header rows when the adapter is wrapped in
 * HeaderAndFooterRecyclerViewAdapter.
 */
package com.dalvitra.iyiqi.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.adapter.RowClickListener;
import com.dalvitra.iyiqi.adapter.RowLongClickListener;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;

import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout per item and lets the subclass bind it.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    protected final int layoutId;
    public final List<T> items;
    /**
     * Public and read by the row handlers; while it is null, clicks do nothing and long presses
     * are not consumed.
     */
    public ItemClickListener itemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Ignores viewType here; subclasses override this to use a layout per type.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = getLayoutId(viewType);
        // The parent is passed for layout params, but the view is not attached; RecyclerView adds
        // it itself.
        View itemView = LayoutInflater.from(context).inflate(id, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView, id);
        // Set once per holder rather than on every bind, because the handlers compute the position
        // when they fire.
        itemView.setOnClickListener(new RowClickListener(this, holder, parent));
        itemView.setOnLongClickListener(new RowLongClickListener(this, holder, parent));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * The row's index in items; a header in front of the list (HeaderAndFooterRecyclerViewAdapter) is not counted.
     */
    public int getItemPosition(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The parent is checked because a detached row has none; in that case no header is
        // subtracted.
        if (holder.itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter outer = ((RecyclerView) holder.itemView.getParent()).getAdapter();
            if (outer instanceof HeaderAndFooterRecyclerViewAdapter) {
                // For example, with one header, a row at adapter position 3 maps to items index 2.
                position -= ((HeaderAndFooterRecyclerViewAdapter) outer).getHeaderCount();
            }
        }
        return position;
    }
}
