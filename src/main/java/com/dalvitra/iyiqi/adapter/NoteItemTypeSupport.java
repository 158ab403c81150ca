/*
 * Chooses each note's row type: 1 when the thumbnail string is non-null and non-empty, else 0.
 * getLayoutId maps 0 to the reply layout and any other type to the image layout.
 */
package com.dalvitra.iyiqi.adapter;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.recyclerview.MultiItemTypeSupport;
import com.dalvitra.iyiqi.entity.NoteData;

class NoteItemTypeSupport implements MultiItemTypeSupport<NoteData> {
	@Override
	public int getLayoutId(int itemType) {
		return itemType == 0 ? R.layout.group_noteinfo_item_reply :
			R.layout.group_noteinfo_item_image;
	}

	@Override
	public int getItemViewType(int position, NoteData o) {
		return o.getThpic() != null && !o.getThpic().isEmpty() ? 1 : 0;
	}
}
