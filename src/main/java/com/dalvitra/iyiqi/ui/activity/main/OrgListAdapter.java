/*
 * Binds each organization to a list row: picture, nick as title, content, getAdd value, and the
 * organization id as the row tag. Every row shares the activity's click listener, and
 * OrgCardClickListener reads the tag to open that organization's card.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class OrgListAdapter extends CommonAdapter<ArtUserListBean> {
    /**
     * The list callback that built this adapter; the activity and its listener are reached through
     * it.
     */
    final OrgListCallback owner;

    OrgListAdapter(OrgListCallback hostOwner, Context context, int layoutId, List<ArtUserListBean> dataList) {
        super(context, layoutId, dataList);
        this.owner = hostOwner;
    }

    @Override
    public void convert(ViewHolder holder, ArtUserListBean org) {
        SimpleDraweeView rivPic = holder.getView(R.id.iv_pic);
        ImageLoader.loadImage(rivPic, Uri.parse(org.getPic()));
        holder.setText(R.id.tv_content, org.getContent());
        holder.setText(R.id.tv_title, org.getNick());
        holder.setText(R.id.tv_price, org.getAdd());
        // The tag is what lets one shared listener tell rows apart.
        holder.getConvertView().setTag(org.getId());
        holder.getConvertView().setOnClickListener(owner.activity.clickListener);
    }
}
