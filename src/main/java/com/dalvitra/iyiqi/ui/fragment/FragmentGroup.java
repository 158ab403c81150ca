/*
 * Shows the list of groups in a vertical RecyclerView with pull-to-refresh and spacing below each
 * row. onCreateView binds the views, sets the title, wires the button and refresh listeners, and
 * starts the first request through loadGroups. The response callback, button listeners and refresh
 * listener are each built around this fragment. showGroups is the step that puts a list of groups
 * on screen, by building a new adapter over it.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.Group;
import com.dalvitra.iyiqi.http.ApiClient;

import java.util.ArrayList;

public class FragmentGroup extends Fragment {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(com.dalvitra.iyiqi.R.id.rv_list)
    RecyclerView rvList;
    /**
     * Stays null until the first showGroups call; loadGroups reads it to tell the subscriber
     * whether a list is already showing.
     */
    CommonAdapter adapter;
    private ResultErrorCallback groupCallback;
    ArrayList<Group> groups;
    int page = 1;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    @Bind(R.id.ll_networkerror)
    LinearLayout llNetworkerror;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        // Binding has to come before any use of the annotated fields below, which are null until
        // then.
        ButterKnife.bind(this, view);
        tvTitleCenter.setText(R.string.group);
        btnUpdate.setOnClickListener(new UpdateClickListener(this));
        // Spacing in pixels for SpaceItemDecoration, read from a dimension resource.
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new SpaceItemDecoration(space));
        loadGroups();
       swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
       swipeLayout.setOnRefreshListener(new GroupRefreshListener(this));
        return view;
    }


    //展示分组的ui
    void showGroups(ArrayList<Group> groups) {
        // Keeps a reference to the given list rather than a copy, then replaces any earlier
        // adapter with a new one over that list, so each call redraws the whole list.
        this.groups = groups;
        adapter = new GroupAdapter(this, getActivity(), R.layout.group_item_list, this.groups);
        rvList.setAdapter(adapter);
    }

    View.OnClickListener retryClickListener = new GroupRetryClickListener(this);

    //查询所有分组的数据请求
    public void loadGroups() {
        // The callback is built on the first call and reused by every later one.
        if (groupCallback == null) {
            groupCallback = new GroupResponseCallback(this);
        }
        // The last argument is true on the first load and false once showGroups has installed an
        // adapter.
        ApiClient.getInstance().loadGroups(new ResponseSubscriber(groupCallback, getActivity(), isNullAdapter(adapter)));
    }

    public boolean isNullAdapter(RecyclerView.Adapter adapter) {
        return adapter == null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the five bound view fields back to null through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Leaves spacing pixels below every item, the last one included, and no gap above or at the
     * sides. For example, with a spacing of 16, each row's bottom edge sits 16 px above the top of
     * the next row.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }
}
