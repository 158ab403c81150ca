/*
 * Supplies the view type of each item and the layout for each type; MultiItemCommonAdapter uses
 * both.
 */
package com.dalvitra.iyiqi.base.adapter.recyclerview;

/**
 * Picks a row type per item and the layout of each type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
