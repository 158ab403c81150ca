/*
 * Binds each ArticlescrapCollection in CollectionActivity's article tab to a row built from the
 * layout id given at construction. The thumbnail URL is parsed into a Uri and loaded into the
 * row's SimpleDraweeView through ImageLoader. The nickname, title and update time then fill three
 * text views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ArticlescrapCollection;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

final class ArticleAdapter extends CommonAdapter<ArticlescrapCollection> {

    final CollectionActivity activity;

    ArticleAdapter(CollectionActivity activity, Context context, int layoutId, List<ArticlescrapCollection> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ArticlescrapCollection data) {

        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.sdv_img), Uri.parse(data.getThpic()));
        holder.setText(R.id.tv_name, data.getNick());
        // The title goes into the view whose id is sdv_content.
        holder.setText(R.id.sdv_content, data.getTitle());
        holder.setText(R.id.tv_time, data.getUpdatetime());
    }
}
