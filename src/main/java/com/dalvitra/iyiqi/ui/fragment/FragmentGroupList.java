/*
 * Shows the notes of one group, chosen by the id passed to newInstance, in a RecyclerView whose
 * first row is a header describing the group. onCreateView binds the views, sets the title and
 * refresh listener, creates the response callback and requests a page through loadNotes. showNote
 * builds the adapter, wraps it to add the header and attaches an endless-scroll listener. Pages
 * are counted by the static currentPage, which loadNotes increments before each request and which
 * refresh and onDestroyView reset to zero.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.GroupsNote;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个小组的列表页面
 */
public class FragmentGroupList extends Fragment {
    ArrayList<GroupsNote> notes = new ArrayList<>();
    List<String> thumbnailUrls = new ArrayList<>();
    List<Integer> iconIds = new ArrayList<>();
    /**
     * Replaced by the note list of each response in showNote, and the adapter is built over that
     * same list.
     */
    List<GroupsNote.NoteBean> noteBeans = new ArrayList<>();
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    CommonAdapter adapter;
    /**
     * Wraps adapter so the group header sits above the notes; this wrapper, not adapter, is what
     * rvList shows.
     */
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ResultCallback noteCallback;
    /**
     * Read from the arguments in onCreate; it stays null if the fragment was created without
     * arguments.
     */
    String groupId;
    @Bind(R.id.bt_sendcard)
    Button btSendcard;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_title_left_image)
    ImageButton ivTitleLeftImage;
    /**
     * Inflated once per onCreateView and filled in later by createHeaderView.
     */
    View headerView;

    public static FragmentGroupList newInstance(String id) {
        FragmentGroupList fragment = new FragmentGroupList();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putString("groupid", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("groupid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_group_details, container, false);
        headerView = inflater.inflate(R.layout.group_details_item_header, container, false);
        // Binding must come before setupTitle and the swipeLayout calls, which use the bound
        // fields.
        ButterKnife.bind(this, view);
        setupTitle();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new NoteRefreshListener(this));
        // The callback must exist before loadNotes, which hands it to the subscriber.
        noteCallback = new NoteResponseCallback(this);
        loadNotes();
        return view;
    }


    public void refresh() {
        // Resetting to 0 makes loadNotes ask for page 1, because it increments before sending.
        currentPage = 0;
        loadNotes();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so btSendcard is already bound here.
        btSendcard.setOnClickListener(new NewPostClickListener(this));
    }

    View.OnClickListener noteClickListener = new GroupListItemClickListener(this);

    public void setupTitle() {
        tvTitleCenter.setText("帖子");
        ivTitleLeftImage.setVisibility(View.VISIBLE);
        ivTitleLeftImage.setOnClickListener(new GroupListBackClickListener(this));
    }

    //展示小组笔记的ui
    void showNote(GroupsNote groupsNote) {
        GroupsNote.GroupBean groupBean = groupsNote.getGroup();
        noteBeans = groupsNote.getNote();
        // Each call sets a new layout manager and a new adapter pair, so the list shows only the
        // notes from the latest response.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupListAdapter(this, getContext(), R.layout.group_details_item_list, noteBeans);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        headerFooterAdapter.addHeaderView(createHeaderView(groupBean));
        rvList.setAdapter(headerFooterAdapter);
        rvList.addOnScrollListener(scrollListener);
    }

    /**
     * Created with the fragment, and attached to rvList in showNote.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new GroupListScrollListener(this);

    public void addIconIds() {
        // Appends the three item icon ids in this order; each further call appends them again.
        iconIds.add(R.id.im_itemicon01);
        iconIds.add(R.id.im_itemicon02);
        iconIds.add(R.id.im_itemicon03);
    }


    public View createHeaderView(GroupsNote.GroupBean groupBean) {
        // Header height and its bottom gap are read from dimension resources in pixels, and the
        // header's width fills the parent.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.heard_space);
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.heard_space_bottom);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        // Replaces the layout params the header got at inflation with the height and bottom margin
        // set above.
        headerView.setLayoutParams(layoutParams);
        SimpleDraweeView icon = (SimpleDraweeView) headerView.findViewById(R.id.im_groupicon);
        TextView name = (TextView) headerView.findViewById(R.id.tv_groupname);
        TextView content = (TextView) headerView.findViewById(R.id.tv_groupcount);
        TextView eye = (TextView) headerView.findViewById(R.id.tv_groupnum);

        ImageLoader.loadImage(icon, Uri.parse(groupBean.getPic()));
        name.setText(groupBean.getName());
        content.setText(groupBean.getNotecount());
        // Appending an empty string turns getEye's value into text before setText.
        eye.setText(groupBean.getEye()+"");
        return headerView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resets the shared page counter so that the next load starts again at page 1.
        currentPage = 0;
    }


    /**
     * 小组笔记的请求
     */
    static int currentPage = 0;

    /**
     * The pre-increment means the first request after a reset asks for page 1, the next one for
     * page 2, and so on. Because currentPage is static, every instance of this fragment shares one
     * counter.
     */
    final void loadNotes() {
        // The last argument is true until showNote has installed an adapter.
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(noteCallback, getContext(), isNullAdapter(adapter));
        ApiClient.getInstance().loadGroupsNote(responseSubscriber, groupId,
                ++currentPage);
    }

    public boolean isNullAdapter(RecyclerView.Adapter adapter) {
        return adapter == null;
    }
}
