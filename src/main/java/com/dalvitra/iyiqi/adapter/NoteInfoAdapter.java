/*
 * Binds NoteData items into a list with two row types, using NoteItemTypeSupport to choose the
 * layout. Each row is filled according to the layout its holder was inflated with. Reply rows show
 * the author, floor, times and content, and carry the item id for the shared click listener. Image
 * rows only load a picture.
 */
package com.dalvitra.iyiqi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.MultiItemCommonAdapter;
import com.dalvitra.iyiqi.entity.NoteData;
import com.dalvitra.iyiqi.utils.DateUtils;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

public class NoteInfoAdapter extends MultiItemCommonAdapter<NoteData> {

	public NoteInfoAdapter(Context context, List<NoteData> datas, View.OnClickListener listener) {
		super(context, datas, new NoteItemTypeSupport(), listener);
	}

	@Override
	public void convert(ViewHolder holder, NoteData o) {
		switch (holder.getLayoutId()) {
			case R.layout.group_noteinfo_item_reply:
				// The note id is stored as the view's tag so the one shared onClickListener can
				// tell which note was tapped.
				holder.setTag(R.id.ll_parent,o.getId());
				holder.setOnClickListener(R.id.ll_parent,onClickListener);
				ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_landlord),
					Uri.parse(o.getHead()));
				holder.setText(R.id.tv_landlord_name, o.getNick());
				holder.setText(R.id.tv_floor, o.getFloor() + "\u697c");
				holder.setText(R.id.tv_reply_time, DateUtils.formatRelativeTime(o.getCreatetime()));
				holder.setText(R.id.tv_content, o.getContent());
				if (o.getReply() != null && !o.getReply().isEmpty()) {
					holder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
					holder.setText(R.id.tv_reply, o.getReply());
					holder.setText(R.id.tv_reply_to_reply_time, DateUtils.formatRelativeTime(o.getTime()));
				} else {
					// Holders are reused across rows, so the reply block is hidden explicitly
					// here; otherwise a recycled row could still show an earlier note's reply.
					holder.getView(R.id.ll_reply).setVisibility(View.GONE);
				}
				break;
			case R.layout.group_noteinfo_item_image:

				ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_image),
					Uri.parse(o.getPic()));
				break;
		}
	}
}
