/*
 * Shows one artwork's details in a collapsing-toolbar screen and lets the viewer share, collect or
 * order it. onCreate binds the views, reads the artwork id from the intent and the stored user id,
 * then asks ApiClient for the details through a subscriber that wraps detailCallback. Loaded data
 * reaches the views through applyArtwork, which also caches fields that updateButtons reads. The
 * collect state in collection chooses the second menu icon, and showCollection rebuilds the menu
 * to reflect it. The activity adds itself to AppContext's activity list on create and removes
 * itself on destroy.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArtworkInfo;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.List;

public class CaseDetailsActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_msg01)
    RelativeLayout rlMsg01;
    @Bind(R.id.iv_head)
    SimpleDraweeView sdvHead;
    @Bind(R.id.tv_customization)
    TextView tvCustomization;
    @Bind(R.id.rv_image)
    RecyclerView rvImage;
    @Bind(R.id.backdrop)
    SimpleDraweeView backdrop;
    @Bind(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content02)
    TextView tvContent02;
    @Bind(R.id.tv_beitai)
    TextView tvBeitai;
    @Bind(R.id.bt_reward)
    Button btReward;

    //收藏回调
    private ResultCallback collectCallback;
    /**
     * Created in onCreate before loadDetails, because loadDetails wraps whatever this field holds
     * in its subscriber.
     */
    private ResultCallback detailCallback;
    String artworkId;
    /**
     * "1" selects the pressed collection icon in onCreateOptionsMenu; any other value selects the
     * normal one.
     */
    String collection = "1";
    UMImage shareImage;
    /**
     * Built together with the field, so the same listener instance receives the result of every
     * share panel that share() opens.
     */
    UMShareListener shareListener = new ShareResultListener(this);
    ViewParent appBarParent;
    AppBarLayout appBarLayout;
    /**
     * These are filled from the loaded artwork in applyArtwork, and authorId and userId are
     * compared in updateButtons.
     */
    String content, id, pic, price, label, title, customType,
            authorId, userId, nick;
    CommonAdapter imageAdapter;
    List<String> pictures;
    String customFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        // It must also precede initToolbar and initListeners, which use the bound toolbar and
        // tvCustomization.
        ButterKnife.bind(this);
        initToolbar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        AppContext.getInstance().activities.add(this);
        artworkId = getIntent().getStringExtra("artworkid");
        initListeners();
        // Cached here for updateButtons, which compares it with authorId.
        userId = PreferencesUtils.getValue(this, "userid", "").toString();
        detailCallback = new ArtworkInfoCallback(this);
        loadDetails();
        mainContent.setVisibility(View.VISIBLE);
        btReward.setOnClickListener(new DonateClickListener(this));
    }

    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);//设置返回键图标
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public void loadDetails() {
        // Sends the artwork id from the intent with the stored user id; the response is handed to
        // detailCallback through the subscriber.
        ApiClient.getInstance().loadArtworkInfo(new ResponseSubscriber(detailCallback, this, true),
                artworkId, PreferencesUtils.getValue(this, "userid", "").toString());
    }

    /**
     * 更新按钮状态
     */
    public void updateButtons() {
        // Hides the order entry when the artwork has no price or the viewer is its author, and
        // hides the reward button only for the author. authorId must be non-null, because equals
        // is called on it. Example: with an empty price and a userId different from authorId, the
        // first test is true and the second false, so only tvCustomization is hidden.
        if (price == null || price.isEmpty() || authorId.equals(userId)) {
            tvCustomization.setVisibility(View.GONE);
        }
        // Neither branch makes a view visible again, so a later call cannot undo an earlier hide.
        if (authorId.equals(userId)) {
            btReward.setVisibility(View.GONE);
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is the app bar's vertical offset: 0 when fully expanded and more negative as the bar
        // collapses. Only offsets strictly between -525 and -360 are logged, so -400 is logged
        // while -360 and -525 are not.
        if ((i < -360) && (i > -525)) {
            Log.d("sssssssssssssssss", "" + i);
        }
    }

    /**
     * 渲染作品信息
     */
    public void applyArtwork(ArtworkInfo artworkInfo) {
        ImageLoader.loadImage(backdrop, Uri.parse(artworkInfo.getPic()));
        // Sets a one-space title, so no readable title text is drawn in the collapsing toolbar.
        collapsingToolbar.setTitle(" ");
        appBarParent = collapsingToolbar.getParent();
        // The offset listener is added only when the collapsing toolbar sits directly inside an
        // AppBarLayout. onPause applies the same test to appBarParent when it removes the
        // listener.
        if (appBarParent instanceof AppBarLayout) {
            appBarLayout = (AppBarLayout) appBarParent;
            appBarLayout.addOnOffsetChangedListener(this);
        }
        // tvDingzhi shows the artwork type only while customFlag is non-empty; otherwise it is
        // hidden.
        if (customFlag != null && !customFlag.isEmpty()) {
            tvDingzhi.setText(artworkInfo.getType());
        } else {
            tvDingzhi.setVisibility(View.GONE);
        }
        tvTitle.setText(artworkInfo.getTitle());
        tvType.setText(artworkInfo.getLabel());
        tvAddress.setText(artworkInfo.getAdd());
        // With a price, tvMoney shows it. Without one, tvMoney is left unchanged and only tvYuan
        // is hidden.
        if (artworkInfo.getPrice() != null && !artworkInfo.getPrice().isEmpty()) {
            tvMoney.setText(artworkInfo.getPrice());
        } else {
            tvYuan.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(sdvHead, Uri.parse(artworkInfo.getHead()));
        tvName.setText(artworkInfo.getNick());
        tvTime.setText(artworkInfo.getCreatetime());
        tvContent02.setText(artworkInfo.getContent());
        // These fields are cached after the views are filled. updateButtons reads price from here,
        // so calling it before this runs sees a null price and hides tvCustomization.
        content = artworkInfo.getContent();
        id = artworkInfo.getId();
        pic = artworkInfo.getPic();
        price = artworkInfo.getPrice();
        label = artworkInfo.getLabel();
        title = artworkInfo.getTitle();
        customType = artworkInfo.getType();
    }

    /**
     * 初始化图片列表适配器
     */
    public void showPictures() {
        // The image list scrolls vertically, the default orientation of a LinearLayoutManager.
        rvImage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives pictures as it stands at the time of this call.
        imageAdapter = new ArtworkImageAdapter(this, this, R.layout.case_datails_image_item, pictures);
        rvImage.setAdapter(imageAdapter);
    }

    /**
     * 按收藏状态重建菜单
     */
    public void showCollection() {
        supportInvalidateOptionsMenu();
    }

    /**
     * 根据收藏状态设置收藏图标
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        // collection starts as "1", so the first menu shows the pressed icon until the field
        // changes and showCollection rebuilds the menu.
        if (collection.equals("1")) {
            // getItem(1) is the second item of sample_actions, so that menu resource must hold at
            // least two items.
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.note_collection_button_press01));
        } else {
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.note_collection_button01));

        }
        return true;
    }

    /**
     * 为标题栏按钮设置监听事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Every case breaks to the super call, so the base class still receives each selected
            // item.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                share();
                break;
            case R.id.action_collection:
                collectArtwork(item);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 作品收藏
     */
    private void collectArtwork(MenuItem item) {
        // A new callback is created for each tap and holds the tapped menu item.
        collectCallback = new CollectionIconCallback(this, item);
        // The user id and token are read from preferences at tap time, so a value stored after
        // onCreate is used here.
        ApiClient.getInstance().collectArtwork(new ResponseSubscriber(collectCallback, this),
                artworkId, PreferencesUtils.getValue(this, "userid", "").toString(),
                PreferencesUtils.getValue(this, "token", "").toString());
    }

    /**
     * 分享事件
     */
    public void share() {
        shareImage = new UMImage(this, "http://img3.imgtn.bdimg.com/it/u=513778552,2434027199&fm=23&gp=0.jpg");
        // The share panel offers these five platforms in this order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE};
        new ShareAction(this).setDisplayList(displaylist)
                .withText("我是分享文本")
                .withTitle("爱艺起")
                .withTargetUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalvitra.iyiqi")
                .withMedia(shareImage)
                .setListenerList(shareListener)
                .open();
    }

    public void initListeners() {
        // Needs tvCustomization bound, so it runs after ButterKnife.bind in onCreate.
        tvCustomization.setOnClickListener(new CaseDetailsOrderClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These push and analytics SDK calls pair with the ones in onPause.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // appBarParent stays null until applyArtwork runs. instanceof is false for null, so nothing
        // is removed before that.
        if (appBarParent instanceof AppBarLayout) {
            ((AppBarLayout) appBarParent).removeOnOffsetChangedListener(this);
        }
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the add made in onCreate, so the shared list no longer holds this activity.
        AppContext.getInstance().activities.remove(this);
        finish();
    }

}
