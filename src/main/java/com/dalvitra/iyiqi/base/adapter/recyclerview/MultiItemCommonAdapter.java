/*
 * Adapter for lists with several row types. Each item's type comes from the MultiItemTypeSupport,
 * and CommonAdapter inflates the layout that the support assigns to that type.
 */
package com.dalvitra.iyiqi.base.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * CommonAdapter whose rows take their layout from a MultiItemTypeSupport.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected final MultiItemTypeSupport<T> multiItemTypeSupport;
    protected final View.OnClickListener onClickListener;

    public MultiItemCommonAdapter(Context context, List<T> items, MultiItemTypeSupport<T> multiItemTypeSupport,
                                  View.OnClickListener onClickListener) {
        // The base layout id is never used for inflation, because getLayoutId is overridden.
        super(context, -1, items);
        this.multiItemTypeSupport = multiItemTypeSupport;
        // Kept for subclasses to attach to views in their rows.
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport.getItemViewType(position, items.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return multiItemTypeSupport.getLayoutId(viewType);
    }
}
