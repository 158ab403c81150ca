/*
 * Binds one payment record per row. It picks an icon from the record's title, then fills in the
 * title, creation time and type, and the amount prefixed with a yuan sign.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.PayRecords;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class PayRecordsAdapter extends CommonAdapter<PayRecords> {
    final PayRecordsActivity activity;

    PayRecordsAdapter(PayRecordsActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, PayRecords item) {
        // Titles are compared exactly against three fixed labels, each mapped to its own bundled
        // resource URI. Any other title falls back to the same image as "定制年会". A null title
        // throws here.
        if (item.getTitle().equals("定制年会")) {
            ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse("res://com.dalvitra.iyiqi/2130837665"));
        } else if (item.getTitle().equals("打赏")) {
            ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse("res://com.dalvitra.iyiqi/2130837664"));
        } else if (item.getTitle().equals("艺术品")) {
            ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse("res://com.dalvitra.iyiqi/2130837666"));
        } else {
            ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse("res://com.dalvitra.iyiqi/2130837665"));
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreatetime());
        holder.setText(R.id.tv_content, item.getType());
        // The money value is concatenated as it is, so a value of 12.5 shows as ¥12.5 with no
        // further formatting.
        holder.setText(R.id.tv_price, "¥" + item.getMoney());
    }
}
