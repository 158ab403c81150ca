/*
 * Binds each Mystudentindex of the apply list to one row: the avatar from getPic goes into
 * iv_head, getNick into tv_name and, for three known types, the type into tv_apply as a status.
 * The head area carries the row's id as a tag and shares one click listener taken from the owning
 * MyApplyActivity, so a single listener can tell which row was tapped.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.Mystudentindex;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class MyApplyAdapter extends CommonAdapter<Mystudentindex> {
    final MyApplyActivity activity;

    /**
     * The activity is kept so that bind time can reach its viewClickListener; context, layoutId
     * and datas go unchanged to CommonAdapter.
     */
    MyApplyAdapter(MyApplyActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Mystudentindex mystudentindex) {
        // getType() must not return null, since equals is called on it below.
        String title = mystudentindex.getType();
        LinearLayout headLayout = (LinearLayout) holder.getView(R.id.ll_head);
        SimpleDraweeView ivHead = (SimpleDraweeView) holder.getView(R.id.iv_head);
        Uri uri = Uri.parse(mystudentindex.getPic());
        ImageLoader.loadImage(ivHead, uri);
        holder.setText(R.id.tv_name, mystudentindex.getNick());
        // Only "审核中", "拒绝" and "通过" set the status text and colour. Any other type leaves tv_apply
        // untouched.
        if (title.equals("审核中")) {
            holder.setText(R.id.tv_apply, title);
            holder.setTextColorRes(R.id.tv_apply, R.color.font_color);
        }
        if (title.equals("拒绝")) {
            holder.setText(R.id.tv_apply, title);
            holder.setTextColorRes(R.id.tv_apply, R.color.font_color);
        }
        if (title.equals("通过")) {
            holder.setText(R.id.tv_apply, title);
            holder.setTextColorRes(R.id.tv_apply, R.color.font_color);
        }
        // Stored under teacherid, which MyApplyItemClickListener reads back under the same key.
        headLayout.setTag(R.id.teacherid, mystudentindex.getId());
        // One listener object serves every row, and the row comes only from the tag set just
        // above, which is rewritten on every bind of a recycled view.
        headLayout.setOnClickListener(activity.viewClickListener);
    }
}
