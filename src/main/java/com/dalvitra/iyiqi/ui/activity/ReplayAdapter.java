/*
 * Renders each ReplyBean in ContentReplayActivity's reply list. The avatar URL is loaded into the
 * row's SimpleDraweeView. The nickname, floor label, creation time formatted by
 * DateUtils.formatTime, and reply text fill the text views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ReplyBean;
import com.dalvitra.iyiqi.utils.DateUtils;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

final class ReplayAdapter extends CommonAdapter<ReplyBean> {

    final ContentReplayActivity activity;

    ReplayAdapter(ContentReplayActivity activity, Context context, int layoutId, List<ReplyBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ReplyBean data) {

        ImageLoader.loadImage(
                (SimpleDraweeView) holder.getView(R.id.iv_landlord),
                Uri.parse(data.getHead()));
        holder.setText(R.id.tv_landlord_name, data.getNick());
        // The floor number is turned into text with the 楼 suffix, so floor 3 shows as "3楼".
        holder.setText(R.id.tv_floor, data.getFloor() + "楼");
        holder.setText(R.id.tv_reply_time, DateUtils.formatTime(data.getCreatetime()));
        holder.setText(R.id.tv_content, data.getContent());
    }
}
