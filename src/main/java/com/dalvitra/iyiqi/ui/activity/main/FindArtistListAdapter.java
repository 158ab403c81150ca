/*
 * Binds each ArtUserListBean to a row of the artist list built by FindArtistListDataCallback. It
 * reuses the same view ids as the custom lists: nick goes in the title slot and getAdd() in the
 * price slot. Each row is tagged with the artist id and shares the activity's click listener.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class FindArtistListAdapter extends CommonAdapter<ArtUserListBean> {
    final FindArtistListDataCallback callback;

    FindArtistListAdapter(FindArtistListDataCallback findArtistListDataCallback, Context context, int layoutId, List<ArtUserListBean> artists) {
        super(context, layoutId, artists);
        this.callback = findArtistListDataCallback;
    }

    @Override
    public void convert(ViewHolder holder, ArtUserListBean artist) {
        // Uri.parse needs a non-null pic, or binding the row throws.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse(artist.getPic()));
        holder.setText(R.id.tv_content, artist.getContent());
        holder.setText(R.id.tv_title, artist.getNick());
        // Shown as is, with no currency marks, unlike the custom list price.
        holder.setText(R.id.tv_price, artist.getAdd());
        // The shared click listener reads this tag to tell which artist was tapped.
        holder.getConvertView().setTag(artist.getId());
        holder.getConvertView().setOnClickListener(callback.activity.clickListener);
    }
}
