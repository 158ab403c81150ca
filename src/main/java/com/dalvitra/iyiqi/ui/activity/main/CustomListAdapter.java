/*
 * Binds each CustomListBean to a row of the list built by CustomListDataCallback: picture,
 * content, title and price. Each row keeps the bean id as its view tag and shares the activity's
 * click listener, which reads that tag to open the detail screen.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.CustomListBean;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class CustomListAdapter extends CommonAdapter<CustomListBean> {
    final CustomListDataCallback callback;

    CustomListAdapter(CustomListDataCallback customListDataCallback, Context context, int layoutId, List<CustomListBean> list) {
        super(context, layoutId, list);
        this.callback = customListDataCallback;
    }

    @Override
    public void convert(ViewHolder holder, CustomListBean customListBean) {
        // Uri.parse needs a non-null thpic, or binding the row throws.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_pic), Uri.parse(customListBean.getThpic()));
        holder.setText(R.id.tv_content, customListBean.getContent());
        holder.setText(R.id.tv_title, customListBean.getTitle());
        // The price is concatenated as is, so a price of 12 shows as "¥12元".
        holder.setText(R.id.tv_price, "¥" + customListBean.getPrice() + "元");
        // CustomListItemClickListener turns this tag into the "artworkid" extra.
        holder.getConvertView().setTag(customListBean.getId());
        holder.getConvertView().setOnClickListener(callback.activity.clickListener);
    }
}
