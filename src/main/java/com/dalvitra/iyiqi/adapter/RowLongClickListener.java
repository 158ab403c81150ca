/*
 * Long-click handler that CommonAdapter attaches to every row. It passes the row's current item
 * and index to the adapter's listener and returns that listener's answer.
 */
package com.dalvitra.iyiqi.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;

public class RowLongClickListener implements View.OnLongClickListener {

		final CommonAdapter adapter;
		final ViewHolder holder;
		final ViewGroup group;

		public RowLongClickListener(CommonAdapter adapter, ViewHolder holder, ViewGroup group) {
			this.adapter = adapter;
			this.holder = holder;
			this.group = group;
		}

		@Override
		public boolean onLongClick(View v) {
			// Stays false when no listener is set, so the long press is not consumed.
			boolean result = false;
			if (adapter.itemClickListener != null) {
				// Looked up at press time and adjusted for any header, as for a plain click.
				int position = adapter.getItemPosition(holder);
				// A true result consumes the press, so the row's click does not also fire.
				result = adapter.itemClickListener.onItemLongClick(group, v,
					adapter.items.get(position), position);
			}
			return result;
		}
	}
