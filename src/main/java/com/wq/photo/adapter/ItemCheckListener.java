/*
 * Toggles one image in the adapter's selection map when its check button is tapped, and updates
 * the overlay and check state in place instead of rebinding the row. A new selection is refused
 * with a toast once maxSelect entries are chosen, and that refusal returns before the activity's
 * options menu is invalidated.
 */
package com.wq.photo.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class ItemCheckListener implements View.OnClickListener {
         final PhotoAdapter  adapter;
    final PhotoAdapter.ImageViewHolder  holder;
    final String  path;


    ItemCheckListener(PhotoAdapter adapter,String path,PhotoAdapter.ImageViewHolder holder) {
        this.adapter=adapter;
        this.path=path;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selected.containsKey(path)) {
            adapter.selected.remove(path);
            holder.alphaView.setVisibility(View.GONE);
            holder.checkBox.setSelected(false);
        } else {
            if (adapter.selected.size() >= adapter.maxSelect) {
                Toast.makeText(adapter.context, "你最多只能选择" + adapter.maxSelect + "张照片", Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.selected.put(path, path);
            holder.alphaView.setVisibility(View.VISIBLE);
            holder.checkBox.setSelected(true);
        }
        ((Activity) adapter.context).invalidateOptionsMenu();
    }
}
