/*
 * Built by FragmentGroup with its group list. The single GroupItemClickListener created in the
 * constructor is reused on every bind, so binding a row creates no listener.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.Group;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

/**
 * One row per group: picture and name; a tap opens the group's posts.
 */
class GroupAdapter extends CommonAdapter<Group> {
    final FragmentGroup groupFragment;
    final View.OnClickListener itemClickListener;

    GroupAdapter(FragmentGroup fragmentGroup, Context context, int layoutId, List<Group> groups) {
        super(context, layoutId, groups);
        groupFragment = fragmentGroup;
        itemClickListener = new GroupItemClickListener(fragmentGroup);
    }

    @Override
    public void convert(ViewHolder holder, Group group) {
        // The picture string is parsed to a Uri, and ImageLoader fetches the image into the drawee
        // view.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.im_groupicon), Uri.parse(group.getPic()));
        holder.setText(R.id.tv_groupname, group.getName());
        // The group id rides on the row, so one listener serves every row.
        holder.setTag(R.id.rl_group, group.getId());
        holder.setOnClickListener(R.id.rl_group, itemClickListener);
    }
}
