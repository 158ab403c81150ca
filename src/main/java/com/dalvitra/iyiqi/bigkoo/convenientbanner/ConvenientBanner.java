/*
 * Shows pages in a ViewPager that fills the frame, with a row of dot images over its bottom
 * centre, and can advance the pages on a timer. setPages stores the holder creator and data list
 * and installs a fresh adapter, which builds each page from a new Holder. setPageIndicator builds
 * one dot per data item, and a page-change listener keeps the selected dot in step. startTurning
 * and stopTurning post and remove one shared Runnable on this view's message queue. Call setPages
 * before setPageIndicator, because the dot count is read from the data list at that moment.
 */
package com.dalvitra.iyiqi.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.Holder;
import com.dalvitra.iyiqi.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Image banner: pages made by a holder creator, page dots, tap listener, and turning pages on a timer.
 */
public class ConvenientBanner extends FrameLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> dots = new ArrayList<>();
    /**
     * Never null, because setPages swaps a null argument for an empty list; its size is both the
     * page count and the dot count.
     */
    private List datas = Collections.emptyList();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    /**
     * Two drawable ids: index 0 for unselected dots and index 1 for the selected dot. Kept so
     * setPages can rebuild the dots for new data.
     */
    private int[] indicatorIds;
    private boolean turning;
    private long autoTurningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // The size check avoids a modulo by zero when there is no data.
            if (turning && datas.size() > 0) {
                // Wraps to the first page after the last: with 3 items, page 2 goes to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                // Reposts itself, so one start gives an endless chain that ends only when turning
                // is false or the callback is removed.
                postDelayed(turnTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added first, so the dot row added after it draws on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List datas) {
        this.creator = creator;
        this.datas = datas == null ? Collections.emptyList() : datas;
        viewPager.setAdapter(new BannerPagerAdapter());
        // Rebuilds the dots only if an indicator was set earlier, so the dot count follows the new
        // data.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        this.indicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        dots.clear();
        // 4 dp converted to pixels: on a density 2.0 screen this is 8 px.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        // Marks the current page at once, since no page-change event fires for a page that is
        // already showing.
        showSelectedDot(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.requestLayout();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private void showSelectedDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // The dot at position gets indicatorIds[1] and every other dot gets indicatorIds[0]; a
            // position past the last dot leaves all dots unselected.
            dots.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder holder = creator.createHolder();
            View view = holder.createView(getContext());
            // Unchecked because datas and Holder are raw types, so the holder must accept whatever
            // type the list holds.
            holder.updateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The adapter itself must attach the page to the container; destroyItem removes it
            // again, so pages are rebuilt by new holders rather than cached.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
