/*
 * Fills one row of a group's post list from a NoteBean: author nick, relative time, reply count,
 * avatar, optional text and up to three thumbnails. The note id is placed on the row's tag and
 * groupList.noteClickListener handles clicks. The adapter shares state with FragmentGroupList: it
 * calls addIconIds for each row and stores the note's thumbnail URLs in groupList.thumbnailUrls
 * before reading them back.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.GroupsNote;
import com.dalvitra.iyiqi.utils.DateUtils;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.List;

class GroupListAdapter extends CommonAdapter<GroupsNote.NoteBean> {
    GroupListAdapter(FragmentGroupList fragmentGroupList, Context context, int layoutId, List<GroupsNote.NoteBean> dataList) {
        super(context, layoutId, dataList);
        groupList = fragmentGroupList;
    }

    final FragmentGroupList groupList;

    @Override
    public void convert(ViewHolder holder, GroupsNote.NoteBean noteBean) {
        RelativeLayout relGroup = holder.getView(R.id.rl_group);
        LinearLayout linContent = holder.getView(R.id.ll_content);
        LinearLayout llIms = holder.getView(R.id.ll_images);

        // addIconIds is called for every row, and iconIds is read further down in the same call.
        groupList.addIconIds();
        String noteId = noteBean.getId();
        noteBean.getPic();
        // The thumbnails pass through a field of the fragment, so that field always holds the list
        // of the row bound most recently.
        groupList.thumbnailUrls = noteBean.getThpic();


        int imageCount = groupList.thumbnailUrls.size();
        int imageGroupCount = 3;

        holder.setText(R.id.tv_name, noteBean.getNick());
        holder.setText(R.id.tv_time, DateUtils.formatRelativeTime(noteBean.getCreatetime()));
        holder.setText(R.id.tv_number, noteBean.getReplycou());
        // The click listener reads the note id back from this tag.
        relGroup.setTag(noteId);
        relGroup.setOnClickListener(groupList.noteClickListener);

        if (noteBean.getHead() != null) {
            SimpleDraweeView iv = holder.getView(R.id.im_itemicon04);
            ImageLoader.loadImage(iv, Uri.parse(noteBean.getHead()));
        }


        /**
         * 帖子内容不为空时显示
         */
        if (noteBean.getContent() != null && !noteBean.getContent().isEmpty()) {
            linContent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, noteBean.getContent());
        } else {
            linContent.setVisibility(View.GONE);
        }
        /**
         * 在更新数据时设置为隐藏
         */
        for (int i = 0; i < groupList.iconIds.size(); i++) {
            SimpleDraweeView iv = holder.getView(groupList.iconIds.get(i));
            iv.setVisibility(View.GONE);
        }


        // With more than three thumbnails, only the first three are shown. For example, 5 URLs
        // fill slots 0 to 2, and URLs 3 and 4 are not shown.
        if (imageCount != 0 && imageCount > imageGroupCount) {
            llIms.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageGroupCount; i++) {
                SimpleDraweeView iv = holder.getView(groupList.iconIds.get(i));
                iv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(iv, Uri.parse(groupList.thumbnailUrls.get(i)));
            }
        }

        // With one to three thumbnails, each one fills the slot at its own index.
        if (imageCount != 0 && imageCount <= imageGroupCount) {
            llIms.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageCount; i++) {
                SimpleDraweeView iv = holder.getView(groupList.iconIds.get(i));
                iv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(iv, Uri.parse(groupList.thumbnailUrls.get(i)));

            }
        }
        // With no thumbnails, the whole image strip is hidden.
        if (imageCount == 0) {
            llIms.setVisibility(View.GONE);
        }

    }
}
