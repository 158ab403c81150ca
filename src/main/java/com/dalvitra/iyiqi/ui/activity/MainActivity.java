/*
 * Hosts the three main tabs under a bottom navigation bar. It also handles a double back press to
 * exit and a periodic update check. The tab fragments live in fragments, indexed like
 * fragmentTags, and switchFragment swaps them by hiding the current one and adding or showing the
 * next. On a fresh start initFragments adds tab 0; after a state restore, onResume rebuilds the
 * array from the fragments the manager still holds by tag. checkUpdateIfDue reads and writes the
 * "lastupdated" preference, and a delayed runnable fires 1.5 seconds after setup.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.AppManager;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.ui.fragment.FragmentGroup;
import com.dalvitra.iyiqi.ui.fragment.FragmentMain;
import com.dalvitra.iyiqi.ui.fragment.FragmentPersonal;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends BaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.dalvitra.iyiqi.MESSAGE_RECEIVED_ACTION";
    public static boolean isForeground = false;
    /**
     * Index 0 is FragmentMain, 1 is FragmentGroup and 2 is FragmentPersonal; the bottom
     * navigation's item index selects into this array.
     */
    Fragment[] fragments;
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * switchFragment compares against this by identity, so it can skip re-selecting the tab
     * already shown.
     */
    Fragment currentFragment;
    private ArrayList<com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem> navItems;
    private ResultCallback updateCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Bind(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    /**
     * Tag i names fragments[i] in the fragment manager, which is how onResume finds each tab again
     * after a restore.
     */
    private String[] fragmentTags = { "0", "1", "2" };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fragments are set up here only without saved state; with saved state, fragments stays
        // null until onResume rebuilds it.
        initFragmentsOnCreate(savedInstanceState);
        initBottomNavigation();
        checkUpdateIfDue();
        scheduleDelayedTask();

    }

    /**
     * Only tab 0 is added now; the other tabs are added by switchFragment when first selected.
     */
    private void initFragments() {
        this.fragments = new Fragment[3];
        this.fragmentManager = getSupportFragmentManager();
        this.fragments[0] = new FragmentMain();
        this.fragments[1] = new FragmentGroup();
        this.fragments[2] = new FragmentPersonal();
        this.currentFragment = this.fragments[0];
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.containerViewId, currentFragment, fragmentTags[0]).commit();
        } else {
            transaction.show(currentFragment).commit();
        }
    }


    private void initBottomNavigation() {
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        bottomNavigation.removeAllItems();
        navItems = new ArrayList<>();
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem item1 = new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(R.string.tab_1, R.drawable.ic_local_bar_bottom_home, R.color.color_tab_1);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem item2 = new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(R.string.tab_2, R.drawable.ic_local_bar_bottom_group, R.color.color_tab_2);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem item3 = new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(R.string.tab_3, R.drawable.ic_local_bar_bottom_personal, R.color.color_tab_3);
        navItems.add(item1);
        navItems.add(item2);
        navItems.add(item3);
        bottomNavigation.addItems(navItems);
        bottomNavigation.setAccentColor(Color.parseColor("#E60012"));
        bottomNavigation.setInactiveColor(Color.parseColor("#747474"));
        bottomNavigation.setForceTitlesDisplay(true);
        bottomNavigation.setColored(false);
        bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#F63D2B"));
        bottomNavigation.setOnTabSelectedListener(new MainTabSelectListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fragments is null only when initData was given saved state, so this block runs once per
        // restore. Tabs with no stored fragment keep the fresh instance and are added only when
        // selected.
        if (null == fragments) {
            this.fragments = new Fragment[3];
            this.fragmentManager = getSupportFragmentManager();
            this.fragments[0] = new FragmentMain();
            this.fragments[1] = new FragmentGroup();
            this.fragments[2] = new FragmentPersonal();
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Restored from saved state: the manager already holds the tabs opened before, under
            // their tags. Those are taken back and hidden, and only the selected tab's one is shown.
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = fragmentManager.findFragmentByTag(fragmentTags[i]);
                if (restored != null) {
                    this.fragments[i] = restored;
                    transaction.hide(restored);
                }
            }
            // The selected item, expected to be 0 to 2, picks both the fragment and its tag.
            int selected = bottomNavigation.getCurrentItem();
            this.currentFragment = this.fragments[selected];
            if (!currentFragment.isAdded()) {
                transaction.add(R.id.containerViewId, currentFragment, fragmentTags[selected]).commit();
            } else {
                transaction.show(currentFragment).commit();
            }
        }
    }

    /**
     * Does nothing when toFragment is already shown. tagsId must be toFragment's index in
     * fragments; otherwise the tag it is added under will not lead onResume back to it.
     */
    public void switchFragment(Fragment fromFragment, Fragment toFragment, int tagsId) {
        if (currentFragment != toFragment) {
            currentFragment = toFragment;
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment).add(R.id.containerViewId, toFragment,fragmentTags[tagsId]).commit();
            } else {
                transaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    private void initFragmentsOnCreate(Bundle savedInstanceState) {

        if (null == savedInstanceState) {
            initFragments();
        }
    }

    private void scheduleDelayedTask() {
        // Handler() binds to the looper of the thread running initData, so the runnable runs on
        // that thread 1500 ms later.
        new Handler().postDelayed(new NearbyUpdateSnackbarRunnable(MainActivity.this), 1500L);
    }

    @Override
    public void onViewClick(View v) {
    }


    /**
     * Starts at 0, so the first back press always lands more than two seconds after it.
     */
    long lastBackPressTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press counts; held-key repeats fall through to
        // default handling. For example, a press at 10,000 ms shows the toast. A second press at
        // 11,500 ms, 1,500 ms later, exits the app; one at 12,500 ms would instead show the toast
        // again and restart the window. Returning true keeps back from closing this activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime > 2000L) {
                lastBackPressTime = now;
                showToast("再按一次退出程序");
            } else {
                AppManager.getInstance().exit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The first run only records the time. After that, both stamps have minute precision, and
     * hours is the remainder left after whole days. A gap of 7 hours gives 7 and triggers the
     * check, and 31 hours gives days 1 and hours 7 and also triggers it. A gap of 30 hours gives 6
     * and one of 48 hours gives 0, and neither triggers it.
     */
    public void checkUpdateIfDue(){
        Date updatetime = null;
        String updateTimeStr = PreferencesUtils.getValue(context,"lastupdated","").toString();
        if (updateTimeStr.isEmpty()){
            saveUpdateTime();
            return;
        }
        // Formatting the current time and parsing it back truncates it to the minute, matching the
        // precision of the stored stamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = formatter.format( new Date(System.currentTimeMillis()));
        Date now = null;
        try {
            now = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            updatetime = formatter.parse(updateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeDiff = now.getTime() - updatetime.getTime();
        long days = timeDiff/(1000 * 60 * 60 * 24);
        long hours = (timeDiff/(1000 * 60 * 60)-days*24);
        if (hours>6){
            if (null == updateCallback) {
                updateCallback = new VersionCheckCallback(this);
            }
            // The stamp is renewed as soon as the request is made, whatever its outcome.
            // updateCallback is created once and reused.
            requestData(updateCallback);
            saveUpdateTime();
        }

    }

    /**
     * 保存最近一次更新的时间
     */
    private void saveUpdateTime(){
        // This pattern must stay identical to the one checkUpdateIfDue parses with.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = formatter.format( new Date(System.currentTimeMillis()));
        PreferencesUtils.putValue(context,"lastupdated",date);
    }
}
