/*
 * Shows a list of image paths as swipeable pages with a 1-based "n/total" counter, and can let the
 * user delete the current one. newInstance packs the paths, start index and delete flag into
 * arguments, which onCreate reads back. onViewCreated builds one inflated page per path and hands
 * them to a fresh MypageAdapter. A deletion removes the current path and rebuilds every page; once
 * none remain, refreshCaller pops this viewer and updates the host named by the static source
 * field.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wq.photo.mode.Images;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.activity.AddCaseActivity;
import com.dalvitra.iyiqi.ui.activity.GroupDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPhotoShow extends Fragment {
    LayoutInflater inflater;
    MypageAdapter adapter;
    /**
     * Zero-based index of the page to show; it starts as the "pos" argument and is moved by
     * deletions.
     */
    int currentPosition;
    /**
     * Every MypageAdapter built here holds this same list object, so clearing and refilling it in
     * setupPages also changes what an older adapter sees.
     */
    List<View> pageViews = new ArrayList<>();
    ArrayList<String> imageList;
    private int unusedIndex;
    private ArrayList images;
    /**
     * False unless the arguments say otherwise, so a fragment created without arguments never
     * shows the delete icon.
     */
    private boolean deletable = false;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_delet)
    ImageView ivDelet;
    /**
     * Static, so one value is shared by all instances and the last setSource call wins;
     * refreshCaller compares it with three host names.
     */
    static String source;

    public FragmentPhotoShow() {
    }

    public static FragmentPhotoShow newInstance(ArrayList<String> images, int position, boolean deletable) {
        FragmentPhotoShow fragment = new FragmentPhotoShow();
        Bundle args = new Bundle();
        args.putStringArrayList("images", images);
        args.putInt("pos", position);
        args.putBoolean("isDelet", deletable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            images = getArguments().getStringArrayList("images");
            currentPosition = getArguments().getInt("pos");
            deletable = getArguments().getBoolean("isDelet");
        }
    }

    /**
     * Only a deletable viewer makes the icon visible and wires it; otherwise the icon keeps its
     * layout visibility and has no listener. The list returned by removeCurrentImage is ignored
     * here.
     */
    public void showDeleteButton() {
        if (deletable) {
            ivDelet.setVisibility(View.VISIBLE);
            ivDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeCurrentImage();

                }
            });
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_show, container, false);
        ButterKnife.bind(this, view);
        showDeleteButton();
        ivBack.setOnClickListener(backClickListener);
        return view;
    }
    public static void setSource(String resoure){
        source=resoure;

    }
    // Closes the viewer in the hosting screen and lets it redraw its image list
    public void refreshCaller(){
        // At most one branch runs because the names differ; the two editing hosts also receive the
        // shortened list before switching back to their first fragment.
        if (source.equals("groupDetailsActivity")){
            ((GroupDetailsActivity)getActivity()).getFragmentManagerCompat().popBackStackImmediate();
            ((GroupDetailsActivity)getActivity()).switchFragment(((GroupDetailsActivity)getActivity()).getCurrentFragment(),((GroupDetailsActivity)getActivity()).getFragments()[0],0);
        }
        if (source.equals("fragmentSendCard")){
            ((SendCardAcivity)getActivity()).getFragmentManagerCompat().popBackStackImmediate();
            ((SendCardAcivity)getActivity()).showPhotos(images);
            ((SendCardAcivity)getActivity()).switchFragment(((SendCardAcivity)getActivity()).getCurrentFragment(), ((SendCardAcivity)getActivity()).getFragments()[0],0);

        }
        if (source.equals("fragmentAddCase")){
            ((AddCaseActivity)getActivity()).getCaseFragmentManager().popBackStackImmediate();
            ((AddCaseActivity)getActivity()).showSelectedImages(images);
            ((AddCaseActivity)getActivity()).switchFragment(((AddCaseActivity)getActivity()).getCurrentFragment(), ((AddCaseActivity)getActivity()).getFragments()[0],0);
        }
    }
    /**
     * Returns null without change when there are no pages, and otherwise the shortened list. For
     * example, with three paths, deleting index 1 leaves two and keeps position 1, which is now
     * the former third image; deleting index 2 leaves two, and since 2 is out of range the view
     * resets to 0.
     */
    public ArrayList removeCurrentImage() {
        if (pageViews.size() <= 0) {
            return null;
        }
        int i = pager.getCurrentItem();
        String removePath= (String) images.remove(pager.getCurrentItem());
        Log.d("aa",currentPosition+"");

        // Drops one more copy of the deleted path if the list held it twice, so a duplicate does
        // not come back as the next page; a third copy would stay.
        if (images.contains(removePath)){
            images.remove(removePath);
        }

        if (i < images.size()) {

            currentPosition=i;
            Log.d("ab",currentPosition+"");
        } else {
            currentPosition = 0;
            Log.d("ac",currentPosition+"");
        }
        setupPages(images);
        if (pageViews.size()==0){
            refreshCaller();
        }
        return images;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflater = getLayoutInflater(savedInstanceState);
        setupPages(images);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so adding one makes the first page read
                // "1/total".
                updateCount(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    public void updateCount(int currentPosition) {
        int count = images.size();
        String pageText = currentPosition + "/" + count;
        tvCount.setText(pageText);
    }
    /**
     * The loop takes its bound from the parameter but reads paths from the images field; every
     * call here passes that field, so both refer to one list. It also needs the inflater set in
     * onViewCreated, and the counter is refreshed before the null check.
     */
    private void setupPages(List<Images> images) {
        Log.d("ag",currentPosition+"");
        updateCount(currentPosition + 1);
        if (images == null) {
            return;
        }

        pageViews.clear();
        for (int index = 0; index < images.size(); index++) {
            View view = inflater.inflate(R.layout.photo_show, null);

            SimpleDraweeView iv=(SimpleDraweeView)view.findViewById(R.id.iv_image);
            loadImage(this.images.get(index).toString(), iv);

            pageViews.add(view);
        }

        // Drops the previous pages from the pager before the new adapter adds its own views.
        pager.removeAllViews();
        adapter = new MypageAdapter(pageViews);
        pager.setAdapter(adapter);

        // Index 0 is left to wherever setAdapter put the pager, and an index past the end is not
        // applied.
        if (currentPosition > 0 && currentPosition < images.size()) {
            pager.setCurrentItem(currentPosition, false);
        }

    }
    /**
     * Requests the image at half the screen size, for example 540 by 960 on a 1080 by 1920 screen.
     */
    public void loadImage(String url, SimpleDraweeView imageView) {
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        ImageLoader.showResizedImage(imageView, Uri.parse(url), screenWidth / 2, screenHeight / 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Empties the list this fragment holds once its pages are gone; a null list from missing
        // arguments is skipped.
        if (images != null) {
            images.clear();
        }
    }

    /**
     * Serves prebuilt page views directly, so each view is its own page key, which is what the
     * identity check in isViewFromObject relies on.
     */
    public class MypageAdapter extends PagerAdapter {
        private int pendingNotifyCount = 0;

        List<View> views;

        public MypageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Arms getItemPosition to report the next getCount() pages as gone. For example, with
            // 3 pages the next three calls return POSITION_NONE, and the pager rebuilds those
            // pages.
            pendingNotifyCount = getCount();
            super.notifyDataSetChanged();
        }

        // Reports every page as gone once after a data change so the pager rebuilds them
        @Override
        public int getItemPosition(Object object) {
            if (pendingNotifyCount > 0) {
                pendingNotifyCount--;
                return PagerAdapter.POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The shared page list may have shrunk since this page was created, so an index beyond
            // its end is skipped instead of throwing.
            if (views.size() > position) {
                container.removeView(views.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

    }
    /**
     * Initialized when the fragment is constructed, so it exists before onCreateView attaches it
     * to the back icon.
     */
    View.OnClickListener backClickListener = new PhotoShowBackListener(this);
}
