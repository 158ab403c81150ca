/*
 * Shows places near a position as a list with pull-to-refresh and an expandable tab bar of four
 * filter rows. initData takes the coordinates from the intent, builds the views and the callback,
 * requests page 1, and then wires the tabs and their listeners. It does these steps in that order
 * because initViews creates the rows and requestCallback. Responses go through
 * NearbyListDataCallback, and loadNextPage asks for the following page at the same position. A row
 * selection closes the tabs and retitles the tab whose row sent it, and back closes open tabs
 * before it leaves the screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.base.adapter.recyclerview.DividerItemDecoration;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.LiveLists;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.expandtabview.ExpandTabView;
import com.dalvitra.iyiqi.ui.view.expandtabview.ViewSingleRow;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyListActivity extends BaseActivity {

    /**
     * Labels for the filter rows; initViews gives this same array to all four rows.
     */
    private final String[] areas = new String[]{"全城", "西城", "东城", "朝阳",
            "海淀", "石景山", "丰台", "通州", "大兴", "延庆"};

    /**
     * Second data array given to every row's setData: the numbers one to ten, as strings.
     */
    private final String[] distances = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * Load-more requests continue while pageIndex is below this.
     */
    static final int MAX_PAGE_INDEX = 64;

    @Bind(R.id.rv_nearbulist)
    RecyclerView rvNearbulist;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * 商圈筛选（全城/西城等）
     */
    ViewSingleRow areaRow;
    /**
     * 特色筛选（类型）
     */
    ViewSingleRow typeRow;
    /**
     * 排序筛选
     */
    ViewSingleRow sortRow;
    /**
     * 筛选
     */
    ViewSingleRow filterRow;
    @Bind(R.id.expandtab_view)
    ExpandTabView expandtabView;


    private ArrayList<View> filterViews = new ArrayList<>();
    private ResultCallback requestCallback;
    CommonAdapter adapter;
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /** current latitude, updated on creation */
    double latitude = 40.02578834326358;

    /** current longitude, updated on creation */
    double longitude = 116.06919807761474;

    /** current page */
    int page = 1;

    int pageIndex = 0;

    static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearbulist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The current field value is the default, so without these extras the built-in coordinates
        // are used.
        latitude = getIntent().getDoubleExtra("latitude", latitude);
        longitude = getIntent().getDoubleExtra("longitude", longitude);

        liveLists = new ArrayList<>();
        initViews();
        // First request: empty distance, area and sort, with page still at 1.
        loadNearby(latitude, longitude, "", "", "", page);
        setupExpandTabs();
        setFilterListeners();
    }

    @Override
    public void onViewClick(View v) {
    }

    private void initViews() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeResources(R.color.title_right_text_color);
        swipeLayout.setOnRefreshListener(new NearbyListRefreshListener(this));

        setTitleText(getString(R.string.title_living_near));

        showBackButton();

        areaRow = new ViewSingleRow(this);
        typeRow = new ViewSingleRow(this);
        sortRow = new ViewSingleRow(this);
        filterRow = new ViewSingleRow(this);

        areaRow.setData(this, areas, distances);
        typeRow.setData(this, areas, distances);
        sortRow.setData(this, areas, distances);
        filterRow.setData(this, areas, distances);

        rvNearbulist.setLayoutManager(new LinearLayoutManager(this));
        rvNearbulist.addItemDecoration(new DividerItemDecoration(this, 1));

        // Must be set before loadNearby runs, since each request wraps this callback in its
        // subscriber.
        requestCallback = new NearbyListDataCallback(this);

    }

    List<LiveLists> liveLists;

    /**
     * The page argument, not the field, is the page sent; results arrive through requestCallback.
     */
    final void loadNearby(double latitude, double longitude, String distance, String areaId, String sortType, final int page) {
        ApiClient.getInstance().loadNearby(new ResponseSubscriber(requestCallback, context), latitude, longitude, distance, areaId, sortType, page);
    }

    private void setupExpandTabs() {

        filterViews.add(areaRow);
        filterViews.add(typeRow);
        filterViews.add(sortRow);
        filterViews.add(filterRow);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("区域");
        mTextArray.add("类型");
        mTextArray.add("排序");
        mTextArray.add("筛选");

        // Titles and views are passed as parallel lists in the same order, and the setTitle calls
        // below use the same indexes, 0 to 3.
        expandtabView.setValue(mTextArray, filterViews);
        expandtabView.setTitle(mTextArray.get(0), 0);
        expandtabView.setTitle(mTextArray.get(1), 1);
        expandtabView.setTitle(mTextArray.get(2), 2);
        expandtabView.setTitle(mTextArray.get(3), 3);
    }

    /**
     * 上拉加载页数
     */
    final void loadNextPage() {
        // Pre-increment: the first call moves page from 1 to 2 and sends 2. The filters are always
        // empty here.
        loadNearby(latitude, longitude, "", "", "", ++page);
    }


    /**
     * 设置筛选监听器
     */
    private void setFilterListeners() {
        areaRow.setOnSelectListener(new NearbyListAreaFilterListener(this));
        typeRow.setOnSelectListener(new NearbyListTypeFilterListener(this));
        sortRow.setOnSelectListener(new NearbyListSortFilterListener(this));
        filterRow.setOnSelectListener(new NearbyListItemSelectListener(this));
    }

    void onFilterItemSelected(View titleView, String selectText) {
        expandtabView.closeAll();

        // Example: picking "西城" in areaRow gives index 0. The tab title "区域" differs, so it
        // becomes "西城". Picking the same text again leaves the title as it is.
        int index = indexOfFilter(titleView);
        if (index >= 0 && !expandtabView.getTitle(index).equals(selectText)) {
            expandtabView.setTitle(selectText, index);
        }

        showToast(selectText);
    }

    /**
     * Matches by reference, not equals. It returns -1 for a view that is not one of the four rows,
     * and then no title changes.
     */
    private int indexOfFilter(View filterView) {
        for (int i = 0; i < filterViews.size(); i++) {
            if (filterViews.get(i) == filterView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        // Finishes only when closeAll returns false; a press where closeAll returns true only
        // closes tabs.
        if (!expandtabView.closeAll()) {
            this.finish();
        }
    }

    /**
     * Created with the activity instance, before initData runs.
     */
    EndlessRecyclerOnScrollListener scrollListener = new NearbyListLoadMoreListener(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // liveLists is created in initData; the list is emptied here when the screen is destroyed.
        if (!liveLists.isEmpty()) {
            liveLists.clear();
        }
    }
}
