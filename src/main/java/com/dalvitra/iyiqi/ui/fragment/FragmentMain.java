/*
 * Shows a two-tab home screen in a ViewPager. The first page is an auto-loading article list with
 * pull-to-refresh; the second holds a banner, three horizontal lists and action buttons.
 * onCreateView binds the views and sends the first article request, and onActivityCreated stores
 * the activity as context and then asks for storage permission. Layout, banner and list setup sit
 * in package-visible methods and fields, such as persons, topPics and requestPage, which the
 * callback, listener and adapter objects built with this fragment can reach. currentTab selects
 * which banner turns on resume and stops on pause.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.adapter.DBaseRecyclerViewAdapter;
import com.dalvitra.iyiqi.adapter.DBaseRecyclerViewHolder;
import com.dalvitra.iyiqi.adapter.DRecyclerViewAdapter;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.bigkoo.convenientbanner.ConvenientBanner;
import com.dalvitra.iyiqi.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.ArtListEntity;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.activity.ContentDetailsActivity;
import com.dalvitra.iyiqi.ui.view.autoloadrecyclerview.AutoLoadAdapterHelper;
import com.dalvitra.iyiqi.ui.view.autoloadrecyclerview.AutoLoadRecyclerView;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.permissions.PermissionManager;
import com.dalvitra.iyiqi.utils.permissions.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends Fragment {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;


    /**
     * Tab titles, indexed like pageViews. ViewPagerAdapter.getPageTitle reads this list by page
     * position, so it needs one entry per page.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Pager pages: index 0 is layoutMain1 and index 1 is layoutMain2. initViews appends them in
     * that order.
     */
    private List<View> pageViews = new ArrayList<>();

    private View layoutMain1;
    private View layoutMain2;
    private LayoutInflater inflater;

    RecyclerView celebrityRecycler;
    RecyclerView agencyRecycler;
    RecyclerView caseRecycler;
    /**
     * bindRecyclers skips any of these data lists that is still null, and that recycler then gets
     * no adapter.
     */
    List<ArtListEntity.ListBean> artListBeans;
    List<Custom.PersonBean> persons;
    List<Custom.OrgBean> orgs;
    List<Custom.CaseBean> cases;
    AutoLoadRecyclerView autoRecycler;
    /**
     * Built during field initialisation with a reference to this fragment, before any view exists.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new MainScrollListener(this);
    SwipeRefreshLayout refreshLayout;
    DRecyclerViewAdapter recyclerAdapter;

    Context context;
    AutoLoadAdapterHelper autoLoadView;
    /**
     * Article page counter. onCreateView sets it to 0 and requestArtList pre-increments it, so the
     * first request asks for page 1 and the next for page 2.
     */
    int requestPage;

    /**
     * Banner images. Auto-turning and the page indicator are used only when a list holds more than
     * one entry.
     */
    List<ArtListEntity.PicsBean> topPics;
    List<ArtListEntity.PicsBean> rightPics;

    ArtAdapter artAdapter;
    /**
     * 0 means the first page and 1 the second. onResume and onPause pick a banner by this value
     * and do nothing for any other value.
     */
    int currentTab = 0;    //当前view

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Must run before btnUpdate and ivSearch are used below; until it runs, those fields are
        // null.
        ButterKnife.bind(this, rootView);
        btnUpdate.setOnClickListener(new MainRetryClickListener(this));
        // Both callbacks are created before requestArtList, because that call builds its
        // subscriber from artCallback; with the order reversed the subscriber would get null.
        artCallback = new ArtListCallback(this);
        customCallback = new CustomDataCallback(this);
        // Reset so that the pre-increment in requestArtList asks for page 1.
        requestPage = 0;
        requestArtList();

        ivSearch.setOnClickListener(new SearchClickListener(this));

        return rootView;
    }

    /**
     * Uses the context field, so it only works after onActivityCreated() has assigned it.
     */
    void startDetailActivity(String id) {
        Intent intent = new Intent(context, ContentDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Looks up its three views once in the constructor, and bind only fills them. A click on the
     * row is passed to the adapter's click listener as the data position.
     */
    class ArtViewHolder extends DBaseRecyclerViewHolder<ArtListEntity.ListBean> implements View.OnClickListener {

        private TextView titleView;
        private TextView eyesView;
        private SimpleDraweeView imageView;

        public ArtViewHolder(ViewGroup parent, @LayoutRes int layoutRes, DBaseRecyclerViewAdapter adapter) {
            super(parent, layoutRes, adapter);
            titleView = (TextView) findViewById(R.id.main_fragment_item_text);
            eyesView = (TextView) findViewById(R.id.main_fragment_item_eyes);
            imageView = (SimpleDraweeView) findViewById(R.id.main_fragment_item_imageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(ArtListEntity.ListBean item, int dataPosition) {
            titleView.setText(item.getTitle());
            eyesView.setText(item.getEye());
            // Loads the index picture resized to 640 by 286 rather than at its full size.
            ImageLoader.showResizedImage(imageView, Uri.parse(item.getIndexpic()), 640, 286);
        }

        @Override
        public void onClick(View v) {
            // The click is dropped when no listener has been set on the adapter.
            if (getClickListener() != null) {
                getClickListener().onClick(getDataPosition());
            }
        }
    }


    /**
     * Returns an ArtViewHolder with the same row layout for every view type.
     */
    class ArtAdapter extends DBaseRecyclerViewAdapter<ArtListEntity.ListBean> {
        public ArtAdapter(List<ArtListEntity.ListBean> data, Context context) {
            super(data, context);
        }

        @Override
        protected DBaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ArtViewHolder(parent, R.layout.main_fragment_list_item, this);
        }
    }


    private void setIndicator(ConvenientBanner banner) {
        // The first drawable is shown for unselected pages and the second for the selected page.
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (currentTab) {
            case 0:
                resumeTopBanner();
                break;
            case 1:
                resumeRightBanner();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (currentTab) {
            case 0:
                pauseTopBanner();
                break;
            case 1:
                pauseRightBanner();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. After this point btnUpdate, tabs and the other bound fields must
        // not be used until the view is created again.
        ButterKnife.unbind(this);
    }

    private static boolean debugEnabled = false;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.ll_networkerror)
    LinearLayout llNetworkerror;

    ConvenientBanner bannerTop;
    ConvenientBanner bannerRight;
    /**
     * Both callbacks are assigned in onCreateView and are null until then.
     */
    private ResultErrorCallback artCallback;
    private ResultCallback customCallback;

    final void reserved() {
    }

    /**
     * Needs context and layoutMain2, so it must run after onActivityCreated() and initViews. The parent is passed
     * only for inflation and is not attached.
     */
    final void initTopBanner() {
        bannerTop = (ConvenientBanner) LayoutInflater.from(context)
                .inflate(R.layout.convenientbanner, autoRecycler, false);
        // Height comes from the y492 dimension. The same LayoutParams object is set on both
        // banners, so both are MATCH_PARENT wide with that height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.y492));
        bannerTop.setLayoutParams(layoutParams);

        // Unlike bannerTop, which is freshly inflated and not added to any parent here, this
        // banner already sits inside layoutMain2.
        bannerRight = (ConvenientBanner) layoutMain2
                .findViewById(R.id.convenientBanner_right);
        bannerRight.setLayoutParams(layoutParams);
    }

    /**
     * Requires the three recyclers found in initViews. Each non-null list gets its own adapter,
     * click listener and layout manager, and a null list leaves its recycler untouched.
     */
    final void bindRecyclers() {
        if (persons != null) {
            CommonAdapter<Custom.PersonBean> adapter =
                    new MainPersonAdapter(this, getActivity(), R.layout.item_main_person, persons);
            adapter.setOnItemClickListener(new MainPersonClickListener(this));
            // One span in horizontal orientation gives a single row that scrolls sideways.
            celebrityRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            celebrityRecycler.setAdapter(adapter);
        }

        if (orgs != null) {
            CommonAdapter<Custom.OrgBean> adapter2 =
                    new MainOrgAdapter(this, getActivity(), R.layout.item_main_org, orgs);
            adapter2.setOnItemClickListener(new MainOrgClickListener(this));
            agencyRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            agencyRecycler.setAdapter(adapter2);
        }

        if (cases != null) {
            CommonAdapter<Custom.CaseBean> adapter3 =
                    new MainCaseAdapter(this, getActivity(), R.layout.item_main_case, cases);
            adapter3.setOnItemClickListener(new MainCaseClickListener(this));
            caseRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            caseRecycler.setAdapter(adapter3);
        }
    }

    final void setupTopBanner() {
        // setPages and setPageIndicatorAlign return the banner, which lets the calls chain.
        // bannerTopListener is set during construction, so it is never null here.
        bannerTop.setPages(new MainBannerCreator(this), topPics)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(bannerTopListener);
        // With zero or one picture no indicator dots are set, since there is nothing to page
        // between. For example, a topPics of size 1 shows no dots.
        if (topPics != null && topPics.size() > 1) {
            setIndicator(bannerTop);
        }
    }

    final void setupRightBanner() {
        bannerRight
                .setPages(new CaseBannerCreator(this), rightPics)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(bannerRightListener);
        if (rightPics != null && rightPics.size() > 1) {
            setIndicator(bannerRight);
        }
    }

    final void resumeTopBanner() {
        // Starts turning only when the banner exists, is not already turning and has at least two
        // pictures, using bannerInterval (5000).
        if (bannerTop != null && !bannerTop.isTurning()
                && topPics != null && topPics.size() > 1) {
            bannerTop.startTurning(bannerInterval);
        }
    }

    final void resumeRightBanner() {
        if (bannerRight != null && !bannerRight.isTurning()
                && rightPics != null && rightPics.size() > 1) {
            bannerRight.startTurning(bannerInterval);
        }
    }

    final void pauseTopBanner() {
        // The null check covers onPause running before initTopBanner has created the banners.
        if (bannerTop != null && bannerTop.isTurning()) {
            bannerTop.stopTurning();
        }
    }

    final void pauseRightBanner() {
        if (bannerRight != null && bannerRight.isTurning()) {
            bannerRight.stopTurning();
        }
    }

    void onBannerClick(ArtListEntity.PicsBean pic) {
        //广告类型: 1.网页广告 2.图文广告
        if (pic.getType().equals("1")) {
            Uri uri = Uri.parse(pic.getUrl());
            // The URL is opened by whatever activity handles ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        else if (pic.getType().equals("2")) {
            // For this type the url field is passed as the content id for the detail screen.
            startDetailActivity(pic.getUrl());
        }
    }

    private void clearListeners () {
    }

    /**
     * True while artAdapter has not been created, so requestArtList can tell the subscriber
     * whether this is the first load.
     */
    private boolean isAdapterNull(RecyclerView.Adapter adapter) {
        return adapter == null;
    }

    final void requestArtList() {
        // The page number grows on every call, before the result is known.
        ApiClient.getInstance().loadArtList(new ResponseSubscriber(artCallback, getContext(), isAdapterNull(artAdapter)), ++ requestPage);
    }

    final void requestCustomList() {
        ApiClient.getInstance().loadCustom(new ResponseSubscriber(customCallback, getContext()));
    }

    private int bannerInterval = 5000;
    /**
     * These listeners are created during field initialisation and receive this fragment before its
     * constructor has finished.
     */
    ViewPager.OnPageChangeListener pageListener = new MainPageChangeListener(this);

    /**
     * 顶部Banner点击监听器
     */
    OnItemClickListener bannerTopListener = new MainBannerClickListener(this);

    /**
     * 右边Banner点击监听器
     */
    OnItemClickListener bannerRightListener = new CustomBannerClickListener(this);

    /**
     * Pages are fixed, prebuilt views. instantiateItem adds the view and returns it as the page
     * key, so isViewFromObject only needs an identity check, and destroyItem removes the same
     * view.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        //返回数据数量
        @Override
        public int getCount() {
            return views.size();
        }

        //isViewFromObject()方法是必须实现的,不然会出错,一般如下写就可以
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is reused as is; the adapter never inflates a page itself.
            container.addView(views.get(position));
            return views.get(position);    //这个方法用来实例化页卡
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(views.get(position));
        }

        // 重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer fragment's tabTitles, so that list must have an entry for every
            // position in views.
            return tabTitles.get(position);
        }
    }

    final void initViews() {
        inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent, so nothing is attached yet; the pager adapter adds these views
        // when their page is shown.
        layoutMain1 = inflater.inflate(R.layout.layout_main_1, null);    //精选
        layoutMain2 = inflater.inflate(R.layout.layout_main_2, null);    //定制

        //定制艺术品
        Button custom_artwork = (Button) layoutMain2.findViewById(R.id.btn_custom_artwork);
        custom_artwork.setOnClickListener(new CustomListClickListener(this));

        //定制服务
        Button custom_service = (Button) layoutMain2.findViewById(R.id.btn_custom_service);
        custom_service.setOnClickListener(new CustomServiceClickListener(this));

        //找艺术家
        Button find_artist = (Button) layoutMain2.findViewById(R.id.btn_find_artist);
        find_artist.setOnClickListener(new FindArtistClickListener(this));

        //找艺术机构
        Button find_artsorg = (Button) layoutMain2.findViewById(R.id.btn_find_artsorg);
        find_artsorg.setOnClickListener(new FindOrganizationClickListener(this));

        //发布需求
        Button publishing_needs = (Button) layoutMain2.findViewById(R.id.btn_publishing_needs);
        publishing_needs.setOnClickListener(new PublishingNeedsClickListener(this));

        //下拉刷新
        refreshLayout = (SwipeRefreshLayout) layoutMain1.findViewById(R.id.swipeLayout);

        // This order fixes the page indices 0 and 1 that currentTab and onResume rely on.
        pageViews.add(layoutMain1);
        pageViews.add(layoutMain2);

        tabTitles.add("精选");
        tabTitles.add("定制");

        // MODE_FIXED gives every tab an equal share of the width, without scrolling.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(tabTitles.get(0)));
        tabs.addTab(tabs.newTab().setText(tabTitles.get(1)));

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);

        vpView.setAdapter(pagerAdapter);
        // Links the tabs and the pager, so selecting a tab changes the page and swiping a page
        // changes the selected tab.
        tabs.setupWithViewPager(vpView);

        tabs.setTabsFromPagerAdapter(pagerAdapter);
        vpView.addOnPageChangeListener(pageListener);    //页面监听事件

        // These recyclers live in the second page and must be found before bindRecyclers runs.
        celebrityRecycler = (RecyclerView) layoutMain2.findViewById(R.id.main_h_recyclerview_celebrity);
        agencyRecycler = (RecyclerView) layoutMain2.findViewById(R.id.main_h_recyclerview_agency);
        caseRecycler = (RecyclerView) layoutMain2.findViewById(R.id.main_h_recyclerview_case);

        autoRecycler = (AutoLoadRecyclerView) layoutMain1.findViewById(R.id.auto_recycler_view);
        // false means the recycler's own size may change when the adapter's content changes.
        autoRecycler.setHasFixedSize(false);
        autoRecycler.setItemAnimator(new DefaultItemAnimator());
        // The same view, held through its AutoLoadAdapterHelper type.
        autoLoadView = autoRecycler;
        autoRecycler.setLoadMoreListener(new MainLoadMoreListener(this));

        // Added in addition to the load-more listener, so both receive scroll events.
        autoRecycler.addOnScrollListener(scrollListener);

        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        // A vertical list layout for the article feed.
        autoRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (debugEnabled) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the context that startDetailActivity, initTopBanner and requestStoragePermission
        // read; it is null before this call.
        context = getActivity();
        // Runs after context is assigned, because the permission request uses it.
        requestStoragePermission();
    }

    boolean flag = false;
    public void requestStoragePermission() {
        // Requests WRITE_EXTERNAL_STORAGE and hands the result to a MainPermissionCallback that
        // holds this fragment.
        PermissionManager.getInstance(context)
                .request(new PermissionBuilder()
                        .setPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}).build(),
                        new MainPermissionCallback(this));
    }
}
