/*
 * Binds each organisation in FragmentMain's list to a row. The title goes into the id_num text
 * view, and the picture, resized to 172 by 140, goes into the head image.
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

class MainOrgAdapter extends CommonAdapter<Custom.OrgBean> {
    @Override
    public void convert(ViewHolder holder, Custom.OrgBean orgBean) {
        holder.setText(R.id.id_num, orgBean.getTitle());
        // The picture string is parsed as a URI. This size matches MainCaseAdapter, while
        // MainPersonAdapter uses 120 by 120.
        ImageLoader.showResizedImage((SimpleDraweeView) holder.getView(R.id.iv_head), Uri.parse(orgBean.getPic()), 172, 140);
    }

    MainOrgAdapter(FragmentMain fragmentMain, Context context, int layoutId, List<Custom.OrgBean> orgs) {
        super(context, layoutId, orgs);
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
