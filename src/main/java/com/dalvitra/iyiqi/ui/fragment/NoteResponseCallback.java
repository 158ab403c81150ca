/*
 * Handles each page response for FragmentGroupList. It resets the loading footer, then either
 * rebuilds the list through showNote or appends to noteBeans and redraws the header and footer
 * adapter.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.GroupsNote;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

/**
 * Receives one page of a group's posts in its envelope ("1000", or "1002" for a page without
 * posts). Page 1 builds the list, later pages append to it.
 */
class NoteResponseCallback implements ResultCallback<HttpResult<GroupsNote>> {
    final FragmentGroupList groupList;

    NoteResponseCallback(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    @Override
    public void onResult(HttpResult<GroupsNote> httpResult) {
        // Back to Normal, or the scroll listener's Loading check would block every later page.
        RecyclerLoadingUtils.setFooterState(groupList.rvList, LoadingFooter.State.Normal);
        GroupsNote groupsNote = httpResult.getResult();
        // currentPage is static on FragmentGroupList and must be the page this response answers: 1
        // goes to showNote, and any other value appends.
        if (FragmentGroupList.currentPage == 1) {
            groupList.showNote(groupsNote);
        } else {
            // Appending needs getNote() to be non-null for this page.
            groupList.noteBeans.addAll(groupsNote.getNote());
            groupList.headerFooterAdapter.notifyDataSetChanged();
        }
    }
}
