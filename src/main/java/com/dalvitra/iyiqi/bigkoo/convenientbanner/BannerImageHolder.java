/*
 * Banner page holder that creates a Fresco image view and loads the entry's picture URI into it on
 * each update.
 */
package com.dalvitra.iyiqi.bigkoo.convenientbanner;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.Holder;
import com.dalvitra.iyiqi.entity.ArtListEntity;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Banner page that shows a banner entry's picture.
 */
public class BannerImageHolder implements Holder<ArtListEntity.PicsBean> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        // createView must run before updateUI, because updateUI loads into the view made here;
        // each holder keeps exactly one view.
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, ArtListEntity.PicsBean data) {
        ImageLoader.loadImage(imageView, Uri.parse(data.getPic()));
    }
}
