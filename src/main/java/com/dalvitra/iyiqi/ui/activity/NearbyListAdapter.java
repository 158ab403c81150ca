/*
 * Binds a nearby LiveLists entry to its row: name, avatar loaded from the pic string, address,
 * description and a distance label.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.LiveLists;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class NearbyListAdapter extends CommonAdapter<LiveLists> {
    final NearbyListDataCallback owner;

    NearbyListAdapter(NearbyListDataCallback owner, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.owner = owner;
    }

    @Override
    public void convert(ViewHolder holder, LiveLists lists) {
        holder.setText(R.id.tv_name, lists.getName());
        // Uri.parse takes the pic string as given, and ImageLoader then fills the SimpleDraweeView
        // from that Uri.
        Uri uri = Uri.parse(lists.getPic());
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_head), uri);
        holder.setText(R.id.tv_address, lists.getAddress());
        holder.setText(R.id.tv_description, lists.getDescription());
        // The distance is shown as an upper bound in metres, so a range of 350 becomes "<350m".
        holder.setText(R.id.tv_range, "<" + lists.getRange() + "m");
    }
}
