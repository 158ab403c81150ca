/*
 * Binds one Advertlist row into a recycled item view for AdvertActivity, reusing the activity's
 * shared click listeners instead of creating new ones per row. Each row's advert id is stored as a
 * view tag so those listeners can tell which row was tapped. Rows whose type equals the untreated
 * string show a sure and a refuse button, tagged with the id, a result code and the adapter
 * position. Any other row hides that panel and shows only an agree or refuse label.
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
import com.dalvitra.iyiqi.entity.Advertlist;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class AdvertListAdapter extends CommonAdapter<Advertlist> {
    /**
     * Owning activity; supplies the listeners and string resources, and holds the advertType field
     * that every bind overwrites.
     */
    final AdvertActivity activity;

    AdvertListAdapter(AdvertActivity advertActivity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = advertActivity;
    }

    @Override
    public void convert(ViewHolder holder, Advertlist advertlist) {

        // Written on every bind, so this activity-wide field holds the type of whichever row was
        // bound last, not of any row the user picked.
        activity.advertType = advertlist.getType();
        LinearLayout llChuli = (LinearLayout) holder.getView(R.id.ll_chuli);
        LinearLayout llHead = (LinearLayout) holder.getView(R.id.ll_head);
        TextView tvSureAdd = (TextView) holder.getView(R.id.tv_sure);
        TextView tvRefuse = (TextView) holder.getView(R.id.tv_refuse);
        SimpleDraweeView ivHead = (SimpleDraweeView) holder.getView(R.id.iv_head);
        ImageLoader.loadImage(ivHead, Uri.parse(advertlist.getHead()));
        holder.setText(R.id.tv_name, advertlist.getNick());
        llHead.setTag(R.id.studentid, advertlist.getAdvertid());
        llHead.setOnClickListener(activity.itemClickListener);
        if (activity.advertType.equals(activity.getString(R.string.type_untreated))) {
            holder.setText(R.id.tv_apply, activity.getString(R.string.apply_add));
            llChuli.setVisibility(View.VISIBLE);
            // The position is read at bind time and stored as a string tag; the sure button gets
            // res "1" and the refuse button res "2", so one shared listener can tell the two
            // actions apart.
            int position = getItemPosition(holder);

            tvSureAdd.setTag(R.id.studentid, advertlist.getAdvertid());
            tvSureAdd.setTag(R.id.res, "1");
            tvSureAdd.setTag(R.id.position, "" + position);
            tvSureAdd.setOnClickListener(activity.dealClickListener);
            tvRefuse.setTag(R.id.studentid, advertlist.getAdvertid());
            tvRefuse.setTag(R.id.res, "2");
            tvRefuse.setTag(R.id.position, "" + position);
            tvRefuse.setOnClickListener(activity.dealClickListener);
        } else {
            if (activity.advertType.equals(activity.getString(R.string.type_agree))) {
                holder.setText(R.id.tv_apply, activity.getString(R.string.type_agree));
            } else {
                holder.setText(R.id.tv_apply, activity.getString(R.string.type_refuse));
            }
            // Hidden explicitly because a recycled view may still carry the visible panel from an
            // earlier untreated row; GONE also frees its space.
            llChuli.setVisibility(View.GONE);
        }
    }
}
