/*
 * Shows the user's saved items on three tabbed pages: articles, artworks and groups, each a
 * swipe-to-refresh list inside a view pager. initData builds the tab titles and the three pages,
 * then attaches a pager adapter over the page views and links the tabs to the pager. Only the
 * article list is requested at startup. Each load call sends the user id from preferences and that
 * list's page counter, and it hands the response to a freshly created callback. The init*Adapter
 * methods build each list's adapter with an item-click listener over the same list.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArticlescrapCollection;
import com.dalvitra.iyiqi.entity.Artworkcoll;
import com.dalvitra.iyiqi.entity.Groupcoll;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class CollectionActivity extends BaseActivity {
    /**
     * These views are found inside the inflated pages in initPages rather than bound by id, so
     * they stay null until initPages runs.
     */
    RecyclerView articlescrapRecycler;
    RecyclerView artworkRecycler;
    RecyclerView groupRecycler;
    SwipeRefreshLayout articlescrapRefresh;
    SwipeRefreshLayout artworkRefresh;
    SwipeRefreshLayout groupRefresh;
    List<ArticlescrapCollection> articlescrapList;
    List<Artworkcoll> artworkList;
    List<Groupcoll> groupList;
    CommonAdapter articlescrapAdapter;
    CommonAdapter artworkAdapter;
    CommonAdapter groupAdapter;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;
    private List<String> tabTitles = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    private View articlescrapView;
    private View artworkView;
    private View groupView;
    /**
     * One entry per tab; all three point to the same item layout.
     */
    int[] pageLayoutIds = new int[]{R.layout.collection_aticlescrap_item, R.layout
            .collection_aticlescrap_item, R.layout.collection_aticlescrap_item};
    /**
     * Page counters start at 1 and are sent as decimal strings, so page 2 goes out as "2".
     */
    int articlescrapPage = 1;
    int artworkPage = 1;
    int groupPage = 1;
    int currentTab = 0;
    boolean articlescrapLoaded = true;
    boolean artworkLoaded = true;
    /**
     * Each load call replaces its callback with a new object.
     */
    private ResultCallback articlescrapCallback;
    private ResultCallback artworkCallback;
    private ResultCallback groupCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_person_collection));
        showBackButton();
        initTitleViews();
        // The tabs are linked after the adapter is set, so the strip is built from the adapter's
        // page titles, which come from tabTitles.
        vpView.setOnPageChangeListener(pageChangeListener);
        // pageViews already holds the three pages from initPages, so the adapter reports a count
        // of 3.
        CollectionPagerAdapter pagerAdapter = new CollectionPagerAdapter(pageViews);
        vpView.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(vpView);
        tabs.setTabsFromPagerAdapter(pagerAdapter);
    }

    /**
     * initPages must run before initRefreshLayouts, because the refresh layouts it configures are
     * only found while the pages are built.
     */
    public void initTitleViews() {
        tabTitles.add(getString(R.string.id_articlescrap));
        tabTitles.add(getString(R.string.id_works));
        tabTitles.add(getString(R.string.id_card));
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(tabTitles.get(0)));
        tabs.addTab(tabs.newTab().setText(tabTitles.get(1)));
        tabs.addTab(tabs.newTab().setText(tabTitles.get(2)));
        // TabLayout takes this height in pixels.
        tabs.setSelectedTabIndicatorHeight(5);
        initPages();
        initRefreshLayouts();
    }

    public void initRefreshLayouts() {
        articlescrapRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        articlescrapRefresh.setOnRefreshListener(new CollectionRefreshListener(this));
        artworkRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        artworkRefresh.setOnRefreshListener(new ArtworkCollRefreshListener(this));
        groupRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        groupRefresh.setOnRefreshListener(new GroupCollRefreshListener(this));
    }

    public void initPages() {
        // Inflating the same layout three times gives three separate view trees, so the shared ids
        // swipeLayout and rv_aticlescrap resolve to a different view in each page. The null parent
        // means the pager adds the page later, in instantiateItem.
        articlescrapView = inflater.inflate(R.layout.collection_aticlescrap, null);
        artworkView = inflater.inflate(R.layout.collection_aticlescrap, null);
        groupView = inflater.inflate(R.layout.collection_aticlescrap, null);
        articlescrapRefresh = (SwipeRefreshLayout) articlescrapView.findViewById(R.id.swipeLayout);
        artworkRefresh = (SwipeRefreshLayout) artworkView.findViewById(R.id.swipeLayout);
        groupRefresh = (SwipeRefreshLayout) groupView.findViewById(R.id.swipeLayout);
        articlescrapRecycler = (RecyclerView) articlescrapView.findViewById(R.id.rv_aticlescrap);
        artworkRecycler = (RecyclerView) artworkView.findViewById(R.id.rv_aticlescrap);
        groupRecycler = (RecyclerView) groupView.findViewById(R.id.rv_aticlescrap);
        articlescrapRecycler.setLayoutManager(new LinearLayoutManager(this));
        artworkRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        pageViews.add(articlescrapView);
        pageViews.add(artworkView);
        pageViews.add(groupView);
        // Only the first tab's data is requested here; the other two lists have no request made in
        // this method.
        loadArticlescraps();
    }

    public void loadArticlescraps() {
        articlescrapCallback = new ArticleListCallback(this);
        // The user id defaults to an empty string when it is not stored; the third argument to the
        // subscriber depends on whether this list's adapter exists yet.
        ApiClient.getInstance().loadArticleCollections(new ResponseSubscriber(articlescrapCallback, CollectionActivity.this, isAdapterNull(articlescrapAdapter)), PreferencesUtils.getValue(CollectionActivity.this, "userid", "").toString(), "" + articlescrapPage);
    }

    public void loadArtworks() {
        artworkCallback = new ArtworkListCallback(this);
        ApiClient.getInstance().loadArtworkCollections(new ResponseSubscriber(artworkCallback, CollectionActivity.this, isAdapterNull(artworkAdapter)), PreferencesUtils.getValue(CollectionActivity.this, "userid", "").toString(), "" + artworkPage);
    }

    public void loadGroups() {
        groupCallback = new GroupListCallback(this);
        ApiClient.getInstance().loadGroupCollections(new ResponseSubscriber(groupCallback, CollectionActivity.this, isAdapterNull(groupAdapter)), PreferencesUtils.getValue(CollectionActivity.this, "userid", "").toString(), "" + groupPage);
    }

    public void initArticlescrapAdapter(int layoutId, List<ArticlescrapCollection> articleList) {
        // The adapter and the click listener receive the same list reference, so a clicked
        // position indexes the list the adapter shows.
        articlescrapAdapter = new ArticleAdapter(CollectionActivity.this, this, layoutId, articleList);
        articlescrapAdapter.setOnItemClickListener(new ArticleItemClickListener(CollectionActivity.this, articleList));
    }

    public void initArtworkAdapter(int layoutId, List<Artworkcoll> artworkcollList) {
        artworkAdapter = new ArtworkAdapter(CollectionActivity.this, this, layoutId, artworkcollList);
        artworkAdapter.setOnItemClickListener(new ArtworkCollClickListener(CollectionActivity.this, artworkcollList));
    }

    public void initGroupAdapter(int layoutId, List<Groupcoll> groupList) {
        groupAdapter = new GroupCollAdapter(CollectionActivity.this, this, layoutId, groupList);
        groupAdapter.setOnItemClickListener(new GroupCollClickListener(CollectionActivity.this, groupList));
    }

    /**
     * Field initializers run when the activity is constructed, so this listener holds the activity
     * before initData, which attaches it to the pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new CollectionPageChangeListener(this);

    EndlessRecyclerOnScrollListener scrollListener = new CollectionLoadMoreListener(this);

    /**
     * Pages come from a fixed list of pre-built views; each view object serves as its own page
     * key.
     */
    class CollectionPagerAdapter extends PagerAdapter {
        private List<View> views;

        public CollectionPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Page identity is the very view returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view itself is added, and destroyItem removes it again, so it has no
            // parent when the pager re-adds it.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by position, so tabTitles must hold at least as many entries as
            // views, three here.
            return tabTitles.get(position);
        }
    }
}
