/*
 * Binds each person in FragmentMain's list to a row. The title goes into the id_num text view, and
 * the picture, resized to a 120 by 120 square, goes into the head image.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class MainPersonAdapter extends CommonAdapter<Custom.PersonBean> {
    @Override
    public void convert(ViewHolder holder, Custom.PersonBean personBean) {
        holder.setText(R.id.id_num, personBean.getTitle());
        // This row uses a 120 by 120 size, while the case and organisation adapters use 172 by 140
        // for the same view id.
        ImageLoader.showResizedImage((SimpleDraweeView) holder.getView(R.id.iv_head), Uri.parse(personBean.getPic()), 120, 120);
    }

    MainPersonAdapter(FragmentMain fragmentMain, Context context, int layoutId, List<Custom.PersonBean> persons) {
        super(context, layoutId, persons);
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
