package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.ui.fragment.FragmentPhotoShow;
import com.dalvitra.iyiqi.ui.fragment.FragmentSendCard;
import com.wq.photo.widget.PickConfig;

import java.util.ArrayList;

/**
 * 功能: 新建贴子
 */

public class SendCardAcivity extends BaseActivity {

    /**
     * Set once in initFragments and shared with switchFragment and the getter.
     */
    private FragmentManager fragmentManager;//碎片管理
    private Fragment currentFragment;//当前碎片
    /**
     * Index 0 holds the form and index 1 the photo view.
     */
    private Fragment[] fragments;//碎片数组
    /**
     * tags[i] is the tag used when fragments[i] is first added, so the two arrays must stay the
     * same length and order.
     */
    private String[] tags = new String[]{"0", "1"};//标签数组

    /**
     * Grows with each successful pick and is never cleared here. For example, picking two images
     * and then one more passes all three paths on the second result.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    String groupTypeId;

    @Override
    public int getLayoutId() {
        return R.layout.acivity_send;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // This must run before initFragments, because FragmentSendCard.newInstance takes
        // groupTypeId.
        groupTypeId = getIntent().getStringExtra("grouptypeid");
        initFragments();
    }



    /**
     * 默认加载第一个fragment
     */
    private void initFragments() {
        fragments = new Fragment[2];
        fragmentManager = getSupportFragmentManager();
        // After a recreation the restored form under tag "0" is kept rather than a second one added.
        fragments[0] = fragmentManager.findFragmentByTag(tags[0]) != null ? fragmentManager.findFragmentByTag(tags[0]) : FragmentSendCard.newInstance(groupTypeId);
        // Unlike the form, this is always a fresh instance. It is only attached when
        // switchFragment first adds it.
        fragments[1] = new FragmentPhotoShow();
        currentFragment = fragments[0];
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A restored form is already added and only needs show. A new one must be added under
        // tags[0] so that a later recreation can find it again by tag.
        if (!currentFragment.isAdded()) {
            fragmentTransaction.add(R.id.container, currentFragment,
                    tags[0]).commit();
        } else {
            fragmentTransaction.show(currentFragment).commit();
        }
    }


    /**
     * 切换fragment
     *
     * @param from fragment
     * @param to   另一个fragment
     * @param i    标签数组的下标
     */

    public void switchFragment(Fragment from, Fragment to, int i) {
        // Asking to switch to the fragment already current does nothing. from is not checked
        // against currentFragment, so callers must pass the fragment that is actually on screen.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            // i indexes tags and must be 0 or 1. It only matters on the first add, because later
            // switches to the same fragment take the show branch.
            if (!to.isAdded()) {//先判断是否被添加过
                transaction.hide(from).add(R.id.container, to, tags[i]).commit();
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }

    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * 返回当前显示的fragment
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns the live array itself, not a copy.
     */
    public Fragment[] getFragments() {
        return fragments;
    }

    public FragmentManager getFragmentManagerCompat() {
        return fragmentManager;
    }


    /**
     * The paths go to a static method of FragmentSendCard, not to one fragment instance.
     */
    public void showPhotos(ArrayList<String> selectedPaths) {
        FragmentSendCard.setSelectedImages(selectedPaths);
    }

    /**
     * 回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PICK_REQUEST_CODE is the request code the picker is launched with. Paths arrive under the
        // "data" extra.
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> imgPath = data.getStringArrayListExtra("data");
            int len = imgPath.size();
            for (int i = 0; i < len; i++) {
                String path = "file://" + imgPath.get(i);
                selectedPaths.add(path);
            }

            // The full accumulated list is passed each time, not only the newly picked paths.
            showPhotos(selectedPaths);
        }
    }

}
