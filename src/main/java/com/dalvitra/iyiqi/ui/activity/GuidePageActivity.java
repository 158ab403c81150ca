/*
 * Shows a swipeable guide of five full-page images with a button that leaves for the main screen.
 * initData binds the views, then initTitleViews builds one image view per resource URI into
 * pageViews, which the inner PagerAdapter serves by position while a CircleIndicator follows the
 * same ViewPager. ButterKnife.bind must run before initTitleViews, because that method uses the
 * bound pager and indicator. Tapping the button starts MainActivity and finishes this activity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.ui.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.btn_welcome_guide)
    Button btnWelcomeGuide;
    @Bind(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    /**
     * Page views in display order, filled once by initTitleViews; the adapter's page count is this
     * list's size, so it must be filled before the adapter is set.
     */
    private List<View> pageViews;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guidepage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleViews();
        findClickView(R.id.btn_welcome_guide);
    }

    @Override
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.btn_welcome_guide:
                goToMain();
                break;
        }
    }

    public void initTitleViews() {
        // The five URIs feed the five pages in the order the views are added below, and the ids
        // are used as they stand.
        Uri imageUri1 = Uri.parse
                ("res://com.dalvitra.iyiqi/2130837672");
        Uri imageUri2 = Uri.parse
                ("res://com.dalvitra.iyiqi/2130837673");
        Uri imageUri3 = Uri.parse
                ("res://com.dalvitra.iyiqi/2130837674");
        Uri imageUri4 = Uri.parse
                ("res://com.dalvitra.iyiqi/2130837675");
        Uri imageUri5 = Uri.parse
                ("res://com.dalvitra.iyiqi/2130837676");
        SimpleDraweeView view1 = new SimpleDraweeView(this);
        view1.setImageURI(imageUri1);
        SimpleDraweeView view2 = new SimpleDraweeView(this);
        view2.setImageURI(imageUri2);
        SimpleDraweeView view3 = new SimpleDraweeView(this);
        view3.setImageURI(imageUri3);
        SimpleDraweeView view4 = new SimpleDraweeView(this);
        view4.setImageURI(imageUri4);
        SimpleDraweeView view5 = new SimpleDraweeView(this);
        view5.setImageURI(imageUri5);
        //將所要顯示的視圖裝入數組中
        pageViews = new ArrayList<>();
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);
        pageViews.add(view5);

        //設置適配器
        myviewpager.setAdapter(new GuidePagerAdapter());
        //設置監聽器
        myviewpager.setOnPageChangeListener(new GuidePageChangeListener(this));
        //設置circleIndictor
        circleIndicator.setViewPager(myviewpager);

    }

    /**
     * Serves the prebuilt views instead of creating new ones: instantiateItem adds the view at a
     * position to the container and returns that same view as the page key, which is why
     * isViewFromObject can compare by identity.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // Removes by position rather than through arg2; both point at the same view because
            // instantiateItem returned it as the key.
            arg0.removeView(pageViews.get(arg1));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }
    private void goToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // finish closes the guide after MainActivity is started, so it leaves the back stack.
        finish();
    }
}
