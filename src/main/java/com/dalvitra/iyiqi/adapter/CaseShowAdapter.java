/*
 * Shows case entries in a RecyclerView, each row built from a delete menu and a case view wrapped
 * by SwipeMenuHolder. Binding fills in the texts and picture, and hides the address row, type and
 * price unit when their values are null or empty. A row tap opens the details screen with the
 * entry's id. The delete button removes the entry from the shared list, updates the rows and asks
 * the hosting activity to delete it.
 */
package com.dalvitra.iyiqi.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.entity.Allwork;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each case row in a swipe layout whose menu holds the delete button. Every holder it hands
 * to RecyclerView is the swipe wrapper, not the CaseViewHolder itself.
 */
public class CaseShowAdapter extends RecyclerView.Adapter {

	/**
	 * The constructor replaces this list with the caller's.
	 */
	List<Allwork.ResultBean> artworks = new ArrayList<>();
	/**
	 * Passed to every holder; a value of 1 makes rows swipeable.
	 */
	private int dragMode;
	/**
	 * Must be a CaseShowActivity, because the delete handler casts it to one.
	 */
	Context context;

	public CaseShowAdapter(Context context, List<Allwork.ResultBean> artworks, int dragMode) {
		this.context = context;
		// Keeps the caller's list itself, so a delete also removes the entry from it, and entries
		// the caller adds appear after setItemCount.
		this.artworks = artworks;
		this.dragMode = dragMode;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Both views are inflated without a parent, so layout params are set by hand. The menu
		// takes the size of its content, and the row fills the swipe layout.
		View delete_menu = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_delete_menu, null);
		delete_menu.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		View case_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.case_show_item, null);
		case_item.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The menu sits on the right. dragMode 1 lets the row be swiped; any other value leaves it
		// fixed.
		return new CaseViewHolder(context, delete_menu, case_item, SwipeMenuHolder.DIRECTION_RIGHT, dragMode)
			.getWrapperHolder();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// This cast holds only because onCreateViewHolder always builds a CaseViewHolder.
		CaseViewHolder caseViewHolder = (CaseViewHolder) SwipeMenuHolder.fromViewHolder(holder);
		Allwork.ResultBean resultBean = artworks.get(position);
		// The id is captured on each bind, so both listeners act on the entry that was shown when
		// the row was bound.
		final String artworkId = resultBean.getId();
		ImageLoader.loadImage(caseViewHolder.pictureView, Uri.parse(resultBean.getPic()));
		caseViewHolder.titleView.setText(resultBean.getTitle());
		caseViewHolder.contentTextView.setText(resultBean.getContent());
		caseViewHolder.timeView.setText(resultBean.getUpdatetime());
		// A null or empty address hides the whole address row instead of showing blank text. A
		// recycled holder may come from a row that hid them, so each view is shown again too.
		if (resultBean.getAdd() != null && !resultBean.getAdd().isEmpty()) {
			caseViewHolder.addressView.setText(resultBean.getAdd());
			caseViewHolder.addressLayout.setVisibility(View.VISIBLE);
		} else {
			caseViewHolder.addressLayout.setVisibility(View.GONE);
		}
		if (resultBean.getType() != null && !resultBean.getType().isEmpty()) {
			caseViewHolder.typeView.setText(resultBean.getType());
			caseViewHolder.typeView.setVisibility(View.VISIBLE);
		} else {
			caseViewHolder.typeView.setVisibility(View.GONE);
		}
		if (resultBean.getPrice() != null && !resultBean.getPrice().isEmpty()) {
			caseViewHolder.priceView.setText(resultBean.getPrice());
			caseViewHolder.priceUnitView.setVisibility(View.VISIBLE);
		} else {
			// The amount is cleared as well, because priceView itself stays visible; otherwise a
			// recycled row would keep the previous price.
			caseViewHolder.priceView.setText("");
			caseViewHolder.priceUnitView.setVisibility(View.GONE);
		}
		// Both listeners are set again on every bind, replacing those of the row this holder
		// showed before.
		caseViewHolder.caseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCaseDetails(artworkId);
			}
		});
		caseViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the item from the shared list first, then notifies. The range change
				// rebinds the later rows, because each listener captured its position when it was
				// bound.
				artworks.remove(position);
				notifyItemRemoved(position);
				notifyItemRangeChanged(position, getItemCount());
				((CaseShowActivity) context).deleteArtwork(artworkId);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Follows the shared list directly, so the count drops as soon as a delete removes an
		// entry.
		return artworks.size();
	}

	/**
	 * The rows come from the shared list, which already holds count items; redraw them.
	 */
	public void setItemCount(int count) {
		notifyDataSetChanged();
	}

	/**
	 * Holds the case row's views, found once by initViews so that onBindViewHolder can fill them
	 * without further lookups.
	 */
	class CaseViewHolder extends SwipeMenuHolder {

		private SimpleDraweeView pictureView;
		private TextView titleView;
		private TextView contentTextView;
		private TextView typeView;
		private TextView priceUnitView;
		private TextView priceView;
		private TextView addressView;
		private TextView timeView;
		private ImageView deleteView;
		private LinearLayout caseLayout;
		private LinearLayout addressLayout;


		public CaseViewHolder(Context context, View menuView, View contentView) {
			super(context, menuView, contentView);
		}

		/**
		 * direction sets the side of the menu and dragMode whether the row can be dragged; both
		 * are passed on to SwipeMenuHolder.
		 */
		public CaseViewHolder(Context context, View menuView, View contentView, int direction, int dragMode) {
			super(context, menuView, contentView, direction, dragMode);
		}

		@Override
		public void initViews(View view) {
			caseLayout = (LinearLayout) view.findViewById(R.id.ll_case);
			addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
			pictureView = (SimpleDraweeView) view.findViewById(R.id.sdv_img);
			titleView = (TextView) view.findViewById(R.id.tv_title);
			contentTextView = (TextView) view.findViewById(R.id.tv_content);
			addressView = (TextView) view.findViewById(R.id.tv_address);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			typeView = (TextView) view.findViewById(R.id.tv_type);
			// The unit label and the amount are separate views, so binding can hide the unit while
			// leaving the amount view in place.
			priceUnitView = (TextView) view.findViewById(R.id.tv_yuan);
			priceView = (TextView) view.findViewById(R.id.tv_money);
			deleteView = (ImageView) view.findViewById(R.id.delete);
		}
	}

	/**
	 * The receiving activity must read the id under the same extra key, "artworkid".
	 */
	private void openCaseDetails(String artworkId) {
		// The details screen is started from the adapter's context, the same one the delete
		// handler uses.
		Intent intent = new Intent(context, CaseDetailsActivity.class);
		intent.putExtra("artworkid", artworkId);
		context.startActivity(intent);
	}
}
