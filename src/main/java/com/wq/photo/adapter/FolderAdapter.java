/*
 * List adapter for the folder popup. Each MediaFolder row shows a cover thumbnail, its name
 * without the first character and its image count, and the row at checkedIndex also shows a check
 * mark. Rows are recycled through a FolderViewHolder kept in the view tag, and Glide loads covers
 * scaled to a 96dp square.
 */
package com.wq.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.wq.photo.R;
import com.wq.photo.mode.MediaFolder;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
    List<MediaFolder> folders;
    Context context;
    LayoutInflater inflater;
    int itemSize = 0;
    /**
     * Starts at 0, so the first folder shows as checked until setCheckedIndex is called.
     */
    int checkedIndex = 0;

    public FolderAdapter(List<MediaFolder> folders, Context context) {
        this.folders = folders;
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemSize = dp2px(context, 96);
    }

    /**
     * Redraws every row, so the old check mark is hidden and the new one shown.
     */
    public void setCheckedIndex(int index) {
        this.checkedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the folder click handler works from the position instead.
        return 0;
    }

    public void loadImage(String path, ImageView image) {
        // Caching the resized result on disk lets the popup reuse the 96dp thumbnail when it is
        // reopened.
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESULT).override(itemSize, itemSize).into(image);

    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.0, 96dp gives 192.0 + 0.5, which truncates to
        // 192; at density 1.5 it gives 144.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_dir_item, null);
            holder = new FolderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        MediaFolder imageFloder = folders.get(position);
        loadImage(imageFloder.getFirstImagePath(), holder.coverImage);
        // Drops the first character of the name, e.g. a name of "/Camera" shows as "Camera".
        holder.nameText.setText(imageFloder.getName().substring(1));
        holder.countText.setText(imageFloder.getCount() + "");
        if (position == checkedIndex) {
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkedIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public static class FolderViewHolder {
        ImageView coverImage;
        TextView countText;
        TextView nameText;
        ImageView checkedIcon;

        public FolderViewHolder(View itemView) {
            checkedIcon = (ImageView) itemView.findViewById(R.id.is_checked);
            coverImage = (ImageView) itemView.findViewById(R.id.id_dir_item_image);
            countText = (TextView) itemView.findViewById(R.id.id_dir_item_count);
            nameText = (TextView) itemView.findViewById(R.id.id_dir_item_name);
        }
    }
}
