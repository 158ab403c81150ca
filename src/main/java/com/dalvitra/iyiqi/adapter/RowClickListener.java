/*
 * Click handler that CommonAdapter attaches to every row it creates. It passes the row's current
 * item and index to the adapter's item listener.
 */
package com.dalvitra.iyiqi.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;

/**
 * Handles a click on a CommonAdapter row. It does nothing unless an item listener is set.
 */
public class RowClickListener implements View.OnClickListener {

		final CommonAdapter adapter;
		final ViewHolder holder;
		final ViewGroup group;


		public RowClickListener(CommonAdapter adapter, ViewHolder holder, ViewGroup group) {
			this.adapter = adapter;
			this.holder = holder;
			this.group = group;
		}

		@Override
		public void onClick(View v) {
			if (adapter.itemClickListener != null) {
				// The position is looked up when the click happens, not when the row was bound.
				int position = adapter.getItemPosition(holder);
				// items is indexed with the header-adjusted position, so a header in front of the
				// list does not shift which item is passed.
				adapter.itemClickListener.onItemClick(group, v, adapter.items.get(position), position);
			}
		}
	}
