/*
 * Binds each search result row: the index picture URL is loaded into the image view, and the title
 * and eye value fill the two text fields.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ArtSearch;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class SearchResultAdapter extends CommonAdapter<ArtSearch> {
    final SearchResultCallback callback;

    SearchResultAdapter(SearchResultCallback callback, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.callback = callback;
    }

    @Override
    public void convert(ViewHolder holder, ArtSearch item) {
        // Uri.parse needs a non-null string; the picture value is used as given, with no fallback
        // image.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse(item.getIndexpic()));
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_eye, item.getEye());
    }
}
