/*
 * Lists one user's artworks page by page, with a sort popup that filters the list; the list's
 * owner also gets add and delete actions. initData decides ownership by comparing the intent's
 * user id with the stored one, then starts the first load and builds the popup. loadCases sends
 * typeFilter, userId and page, and listCallback handles the response. refreshAdapter then builds
 * the adapter, the sort bar and the load-more listener. The popup's row and dismiss listeners,
 * hideMasking and refreshSortState all share titleFilter, the mask view and the sort bar views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.adapter.CaseShowAdapter;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Allwork;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseShowActivity extends BaseActivity {
    @Bind(R.id.rv_cases)
    RecyclerView rvCases;
    @Bind(R.id.v_masking)
    ImageView vMasking;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.rl_sort)
    RelativeLayout rlSort;

    CaseShowAdapter caseAdapter;
    private TextView sortText;
    /**
     * typeFilter starts empty and is sent with every list request.
     */
    String titleFilter, pendingArtworkId, typeFilter = "", totalCount, userId;
    private TextView numberText;
    private RelativeLayout sortLayout;
    private ImageView sortIcon;
    private ResultCallback deleteCallback;
    PopupWindow sortPopup;
    /**
     * Page number sent with each list request; it is reset to 1 when a result with request code 1
     * returns.
     */
    int page = 1;
    Button comprehensiveCheck, customizableCheck, nonCustomizableCheck, noSaleCheck;
    boolean isFiltering = false;
    //是否为本人的作品  0 否 1 是
    int isOwner = 0;
    private ResultCallback listCallback;
    CommonAdapter listAdapter;
    //作品集合结果集
    List<Allwork.ResultBean> cases = new ArrayList<>();
    Handler handler = new CaseShowHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleFilter = getString(R.string.titleType_omprehensive);
        setTitleText(getString(R.string.title_case_show));
        showBackButton();
        //获取作品所属用户ID
        userId = getIntent().getStringExtra("userid");
        // The intent must carry "userid", because equals is called on it; without the extra,
        // initData fails here.
        if (userId.equals(PreferencesUtils.getValue(this, "userid", "").toString())) {
            // isOwner is passed to CaseShowAdapter in refreshAdapter, and only the owner gets the
            // add action in the title bar.
            isOwner = 1;
            setRightText(getString(R.string.right_add), getResources().getColor(R.color.white), new CaseShowAddClickListener(this));
        }
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new CaseShowRefreshListener(this));
        // The sort bar views are wired later, in initSortViews from refreshAdapter, not here.
        loadCases();
        initPopupWindow();
    }

    /**
     * 加载作品列表
     */
    public void loadCases() {
        // Each request gets a fresh callback.
        listCallback = new CaseShowDataCallback(this);
        // The third argument is true only until refreshAdapter has created caseAdapter.
        ApiClient.getInstance().loadAllwork(new ResponseSubscriber(listCallback, this,
                isAdapterNull(caseAdapter)), typeFilter, userId, page);
    }

    public void deleteArtwork(String artworkId) {
        deleteCallback = new CaseShowEmptyCallback(this);
        // Deletes by artwork id together with userId, the list owner's id taken from the intent.
        ApiClient.getInstance().deleteWork(new ResponseSubscriber(deleteCallback, this), artworkId, userId);
    }


    public void refreshAdapter() {
        // Every call builds a new adapter over the cases list and attaches it with a fresh layout
        // manager.
        caseAdapter = new CaseShowAdapter(this, cases, isOwner);
        // initSortViews copies totalCount into the count text at this point, so a later change to
        // totalCount appears only after the next refreshAdapter.
        initSortViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvCases.setLayoutManager(layoutManager);
        rvCases.setAdapter(caseAdapter);
        //添加加载更多动作
        rvCases.addOnScrollListener(scrollListener);
    }


    /**
     * 初始化排序栏
     */
    public void initSortViews() {
        // rl_sort is the same view as the bound rlSort; it is looked up again here into
        // sortLayout.
        sortLayout = (RelativeLayout) findViewById(R.id.rl_sort);
        sortText = (TextView) findViewById(R.id.tv_sort);
        sortIcon = (ImageView) findViewById(R.id.iv_sort);
        numberText = (TextView) findViewById(R.id.tv_number);
        sortText.setText(titleFilter);
        numberText.setText(totalCount);
        sortLayout.setOnClickListener(new SortMaskClickListener(this));
    }


    /**
     * 排序弹出层
     */
    public void initPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.case_pop_layou, null);
        RelativeLayout r1 = (RelativeLayout) contentView.findViewById(R.id.rl_zonghe);
        RelativeLayout r2 = (RelativeLayout) contentView.findViewById(R.id.rl_buy_customization);
        RelativeLayout r3 = (RelativeLayout) contentView.findViewById(R.id.rl_buy_nocustomization);
        RelativeLayout r4 = (RelativeLayout) contentView.findViewById(R.id.rl_nobuy);
        comprehensiveCheck = (Button) contentView.findViewById(R.id.bt_zonghe);
        customizableCheck = (Button) contentView.findViewById(R.id.bt_buy_customization);
        nonCustomizableCheck = (Button) contentView.findViewById(R.id.bt_buy_nocustomization);
        noSaleCheck = (Button) contentView.findViewById(R.id.bt_nobuy);
        // The final true makes the popup focusable, so it takes key and touch input while shown.
        sortPopup = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even one wrapping no bitmap, works with setOutsideTouchable so
        // that a touch outside the popup dismisses it.
        sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        sortPopup.setTouchable(true);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setOnDismissListener(new SortDismissListener(this));
        r1.setOnClickListener(new ComprehensiveSortClickListener(this));
        r2.setOnClickListener(new CustomizableSortClickListener(this));
        r3.setOnClickListener(new NonCustomizableSortClickListener(this));
        r4.setOnClickListener(new NoSaleFilterClickListener(this));
    }

    private EndlessRecyclerOnScrollListener scrollListener = new CaseShowLoadMoreListener(this);

    public void hideMasking() {
        // Fades the mask from half to zero opacity over 250 ms. The view is set GONE at once, and
        // setClickable(false) stops it catching taps.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0f);
        alphaAnimation.setDuration(250);
        vMasking.startAnimation(alphaAnimation);
        vMasking.setVisibility(View.GONE);
        vMasking.setClickable(false);
    }

    /**
     * 刷新排序栏并收起遮罩
     */
    public void refreshSortState() {
        sortText.setText(titleFilter);
        hideMasking();
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 1 restarts from page 1 and reloads, whatever the result
        // code.
        if (requestCode == 1) {
            page = 1;
            loadCases();
        }
    }
}
