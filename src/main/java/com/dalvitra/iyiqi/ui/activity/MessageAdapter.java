/*
 * Binds each pushed message to its row by copying its title into tv_title and its message text
 * into tv_content; rows carry no image or click handling.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.MessagePush;

import java.util.List;

class MessageAdapter extends CommonAdapter<MessagePush> {
    final MessageActivity activity;

    MessageAdapter(MessageActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, MessagePush messagePush) {
        holder.setText(R.id.tv_title, messagePush.getTitle());
        holder.setText(R.id.tv_content, messagePush.getMessage());
    }
}
