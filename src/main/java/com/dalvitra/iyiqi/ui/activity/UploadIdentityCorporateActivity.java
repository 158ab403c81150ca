/*
 * Lets a company user view and replace identity images on two tabbed pages: a business licence on
 * the first and an ID front and back on the second. initData reads the existing image paths from
 * the "image" extra, builds both pages from one item layout and shows them in a ViewPager linked
 * to the tabs. Each image has its own click listener. A picked path comes back in
 * onActivityResult, which stores it in licensePath, frontPath or backPath according to pendingSlot
 * and displays it. Saving is handled by UploadCorporateConfirmListener.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.wq.photo.widget.PickConfig;

import java.util.ArrayList;
import java.util.List;

public class UploadIdentityCorporateActivity extends BaseActivity {
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corporate_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paths passed under "image", in the order the save writes them: the licence if there is
        // one, then the ID front and back if there are both. This must be set before
        // initTabs, which reads it while building the pages.
        imagePaths =  getIntent().getStringArrayListExtra("image");
        setTitleText("身份信息");
        showBackButton();
        setRightText("保存",  getResources().getColor(R.color.white), new UploadCorporateConfirmListener(this));
        // initTabs fills pageViews, so it must run before the adapter is created from that
        // list.
        initTabs();
       IdentityPagerAdapter mPagerAdapter = new IdentityPagerAdapter(pageViews);
        vpView.setAdapter(mPagerAdapter);

        // The tabs are set up from the adapter, whose titles come from tabTitles, so tabTitles and
        // pageViews must keep the same length and order.
        tabs.setupWithViewPager(vpView);
        tabs.setTabsFromPagerAdapter(mPagerAdapter);

    }

    /**
     * Page titles by index: 0 is the business documents tab and 1 the personal documents tab;
     * getPageTitle reads from this list.
     */
    private List<String> tabTitles = new ArrayList<>();

    private View corporatePage;
    private View personalPage;

    private SimpleDraweeView licenseImageView;//营业执照
    private SimpleDraweeView frontImageView;//正显示身份证
    private SimpleDraweeView backImageView;//反面显示
    private TextView licenseInfoView;//营业执照信息
    private TextView frontLabel;//身份证正面标签
    private TextView backLabel;//身份证反面标签
    private TextView personalInfoView;//身份信息
    public void initTabs() {
        tabTitles.add("工商证件");
        tabTitles.add("个人证件");
        tabs.setTabMode(TabLayout.MODE_FIXED); //fixed 模式  内容较少时 使用MODE_FIXED这个常量
        for (String str : tabTitles) {
            tabs.addTab(tabs.newTab().setText(str));
            //add a tab
        }
        // Sets the selected-tab indicator to 5 pixels high.
        tabs.setSelectedTabIndicatorHeight(5);
        initPages();
    }
    private List<View> pageViews =new ArrayList<>();
    public void initPages() {
        // Both pages inflate the same item layout without a parent, so ids such as iv_image1 and
        // tv_info3 occur on each page; lookups must go through the page view, not the activity.
        corporatePage = inflater.inflate(R.layout.item_upload_identity, null);
        personalPage   = inflater.inflate(R.layout.item_upload_identity, null);


        // The order added here is the page order, corporate first and personal second, matching
        // tabTitles.
        pageViews.add(corporatePage);
        pageViews.add(personalPage);
        initLicensePage();
        initPersonalPage();
    }

    public void initLicensePage(){
        licenseImageView = (SimpleDraweeView) corporatePage.findViewById(R.id.iv_image1);
        // Only an odd count (licence alone, or licence, front and back) starts with the licence.
        if(imagePaths.size()%2==1){
            licensePath=imagePaths.get(0);
            ImageLoader.loadImage(licenseImageView,   Uri.parse(licensePath));
        }
        licenseImageView.setOnClickListener(new CorporateImagePickOneListener(this));
        licenseInfoView = (TextView)corporatePage.findViewById(R.id.tv_info3);
        licenseInfoView.setText("您可以上传营业执照、组织机构代码证等");
    }
    public void initPersonalPage(){


        frontImageView = (SimpleDraweeView) personalPage.findViewById(R.id.iv_image1);
        backImageView = (SimpleDraweeView) personalPage.findViewById(R.id.iv_image2);
        // The second image and both labels are made visible here on the personal page and not on
        // the corporate page.
        backImageView.setVisibility(View.VISIBLE);
        frontLabel = (TextView)personalPage.findViewById(R.id.tv_info1);
        backLabel = (TextView)personalPage.findViewById(R.id.tv_info2);
        personalInfoView = (TextView)personalPage.findViewById(R.id.tv_info3);
        frontLabel.setVisibility(View.VISIBLE);
        backLabel.setVisibility(View.VISIBLE);
        frontLabel.setText("正面");
        backLabel.setText("反面");
        personalInfoView.setText("您可以上传护照、军官证、身份证等");
        // The ID front and back are always the last two.
        if(imagePaths.size()>1){
            // With three paths, indices 1 and 2 are the front and back; with two paths, indices 0
            // and 1.
            frontPath=imagePaths.get(imagePaths.size()-2);
            backPath=imagePaths.get(imagePaths.size()-1);
            ImageLoader.loadImage(frontImageView,   Uri.parse(frontPath));
            ImageLoader.loadImage(backImageView,   Uri.parse(backPath));
        }
        frontImageView.setOnClickListener(new CorporateImagePickTwoListener(this));
        backImageView.setOnClickListener(new CorporateImagePickThreeListener(this));
    }


    /**
     * Serves the two prebuilt page views directly, with nothing inflated or recycled.
     * instantiateItem adds the stored view to the container and returns that view as the key, so
     * isViewFromObject is a plain identity check.
     */
    class IdentityPagerAdapter extends PagerAdapter {

        private List<View> views;

        public IdentityPagerAdapter(List<View> views ){

            this.views =views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list, so revisiting a page
            // adds back the same view with its loaded images.
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
    @Override
    public void onViewClick(View v) {

    }
/**
 * 记录显示选取图片的变量
 */
    String licensePath;
    String frontPath;
    String backPath;
    /**
     * initData overwrites this with the "image" extra before any page reads it.
     */
    ArrayList<String> imagePaths=new ArrayList<>();
    /**
     * Chooses the slot the next picked image fills: 1 is the licence, 2 the ID front and 3 the ID
     * back. Any other value leaves results unassigned.
     */
    int pendingSlot;
    int maxPickSize=1;
    int spanCount=3;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            List<String> lists = data.getStringArrayListExtra("data");
            int count = lists.size();
            for (int i = 0; i < count; i++) {
                String path = "file://" + lists.get(i);
                // Each pass writes the same slot, so if several results came back, only the last
                // one remains.
                switch (pendingSlot){
                    case 1:
                        licensePath=path;
                        ImageLoader.loadImage(licenseImageView, Uri.parse(path));
                        break;
                    case 2:
                        frontPath=path;
                        ImageLoader.loadImage(frontImageView, Uri.parse(path));
                        break;
                    case 3:
                        backPath=path;
                        ImageLoader.loadImage(backImageView, Uri.parse(path));
                        break;
                }
            }
        }
    }
}
