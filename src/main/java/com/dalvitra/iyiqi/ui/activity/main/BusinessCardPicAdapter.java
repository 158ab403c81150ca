/*
 * Binds each picture URL of a business card to a grid cell and gives every cell the activity's
 * shared click listener.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class BusinessCardPicAdapter extends CommonAdapter<String> {
   /**
    * The callback that built this adapter; the click listener is reached through it.
    */
   final BusinessCardCallback owner;

    BusinessCardPicAdapter(BusinessCardCallback hostOwner, Context context, int layoutId, List<String> dataList) {
        super(context, layoutId, dataList);
        this.owner=hostOwner;
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        SimpleDraweeView rivPic = holder.getView(R.id.iv_pic);
        ImageLoader.loadImage(rivPic, Uri.parse(url));
        // No tag is set on the cell, so the same listener object handles every picture.
        holder.getConvertView().setOnClickListener(owner.activity.clickListener);
    }
}
