/*
 * Fills each contact row with a ContactUs entry: its title is the label and its way value is shown
 * beside it. The ContactUsListCallback that creates the adapter is kept as parent, but each row is
 * drawn only from the data list.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ContactUs;

import java.util.List;

final class ContactUsAdapter extends CommonAdapter<ContactUs> {

    final ContactUsListCallback parent;

    ContactUsAdapter(ContactUsListCallback parent, Context context, int layoutId, List<ContactUs> datas) {
        super(context, layoutId, datas);
        this.parent = parent;
    }

    @Override
    public void convert(ViewHolder holder, ContactUs data) {

        holder.setText(R.id.tv_name, data.getTitle());
        holder.setText(R.id.tv_value, data.getWay());
    }
}
