/*
 * Binds each case in FragmentMain's case list to a row. The case title goes into the id_num text
 * view, and its picture, resized to 172 by 140, goes into the head image.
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

class MainCaseAdapter extends CommonAdapter<Custom.CaseBean> {
    @Override
    public void convert(ViewHolder holder, Custom.CaseBean caseBean) {
        holder.setText(R.id.id_num, caseBean.getTitle());
        // The picture string is parsed as a URI and passed with the target size. MainOrgAdapter
        // uses the same size, and MainPersonAdapter uses 120 by 120.
        ImageLoader.showResizedImage((SimpleDraweeView) holder.getView(R.id.iv_head), Uri.parse(caseBean.getPic()), 172, 140);
    }

    MainCaseAdapter(FragmentMain fragmentMain, Context context, int layoutId, List<Custom.CaseBean> cases) {
        super(context, layoutId, cases);
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
