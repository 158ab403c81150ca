/*
 * Fills each row of the group collection list, loading the Groupcoll thumbnail into sdv_img and
 * setting its nick, title and update time.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.Groupcoll;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

/**
 * Description:笔记收藏适配式
 */
class GroupCollAdapter extends CommonAdapter<Groupcoll> {
    final CollectionActivity activity;

    GroupCollAdapter(CollectionActivity activity, Context context, int layoutId, List<Groupcoll> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }


    @Override
    public void convert(ViewHolder holder, Groupcoll groupcoll) {
        // The thumbnail text is parsed into a Uri before loading. It must be non-null, since
        // Uri.parse throws on null.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.sdv_img), Uri.parse(groupcoll.getThpic()));
        holder.setText(R.id.tv_name, groupcoll.getNick());
        // The title goes into the view with id sdv_content, which is filled with setText.
        holder.setText(R.id.sdv_content, groupcoll.getTitle());
        holder.setText(R.id.tv_time, groupcoll.getUpdatetime());
    }
}
