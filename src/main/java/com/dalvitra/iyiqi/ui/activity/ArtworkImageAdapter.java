/*
 * Binds a list of image URI strings to recycler rows, loading each string into the row's drawee
 * view through ImageLoader.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class ArtworkImageAdapter extends CommonAdapter<String> {
    private final CaseDetailsActivity activity;

    ArtworkImageAdapter(CaseDetailsActivity caseDetailsActivity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        activity = caseDetailsActivity;
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        // The row layout must hold sdv_img as a SimpleDraweeView, or this cast fails.
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.sdv_img);
        ImageLoader.loadImage(imageView, Uri.parse(s));
    }
}
