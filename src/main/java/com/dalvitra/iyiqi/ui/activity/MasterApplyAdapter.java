/*
 * Binds each application row for MasterApplyActivity: avatar, nickname, a tap target that opens
 * the student, and, for pending rows, accept and refuse buttons. Data for the click listeners
 * travels as view tags, so the listeners need no access to the list itself. The row's type is
 * written into the activity's shared title field before it is tested.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.Mystudentindex;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class MasterApplyAdapter extends CommonAdapter<Mystudentindex> {
    final MasterApplyActivity activity;

    MasterApplyAdapter(MasterApplyActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Mystudentindex mystudentindex) {
        // activity.title is overwritten on every bind, so afterwards it holds the type of
        // whichever row was bound last.
        activity.title = mystudentindex.getType();
        LinearLayout chuliLayout = (LinearLayout) holder.getView(R.id.ll_chuli);
        LinearLayout headLayout = (LinearLayout) holder.getView(R.id.ll_head);
        TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
        TextView tvRefuse = (TextView) holder.getView(R.id.tv_refuse);
        SimpleDraweeView ivHead = (SimpleDraweeView) holder.getView(R.id.iv_head);
        Uri uri = Uri.parse(mystudentindex.getPic());
        ImageLoader.loadImage(ivHead, uri);
        holder.setText(R.id.tv_name, mystudentindex.getNick());
        headLayout.setTag(R.id.studentid, mystudentindex.getId());
        headLayout.setOnClickListener(activity.itemClickListener);
        // Only rows whose type is 审核中 get action buttons; any other type is shown as text in
        // tv_apply and the action area is hidden.
        if (activity.title.equals("审核中")) {
            // A recycled row may have hidden the action area, so it is shown again here.
            chuliLayout.setVisibility(View.VISIBLE);
            int postion = getItemPosition(holder);
            tvSure.setTag(R.id.studentid, mystudentindex.getId());
            // Result code 1 is tagged on the accept button and 2 on refuse; the position is stored
            // as a string, so position 4 becomes "4".
            tvSure.setTag(R.id.res, "1");
            tvSure.setTag(R.id.position, postion + "");
            tvSure.setOnClickListener(activity.viewClickListener);
            tvRefuse.setTag(R.id.studentid, mystudentindex.getId());
            tvRefuse.setTag(R.id.res, "2");
            tvRefuse.setTag(R.id.position, postion + "");
            tvRefuse.setOnClickListener(activity.viewClickListener);
        } else {
            holder.setText(R.id.tv_apply, activity.title);
            chuliLayout.setVisibility(View.GONE);
        }
    }
}
