/*
 * Hosts two fragments in one container, the case form first and a photo view second, and swaps
 * between them by hiding one and showing or adding the other. Only the form is added at start; the
 * second is added under its tag the first time switchFragment reaches it. Image paths returned
 * from the picker become file URIs, are collected in selectedImages and are handed to the form
 * fragment.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.ui.fragment.FragmentAddCase;
import com.dalvitra.iyiqi.ui.fragment.FragmentPhotoShow;
import com.wq.photo.widget.PickConfig;

import java.util.ArrayList;

public class AddCaseActivity extends BaseActivity {

    private Fragment currentFragment;
    private Fragment[] fragments;
    private FragmentManager fragmentManager;

    /**
     * Tags line up with the fragments array indexes, so index must be 0 or 1 when a fragment is
     * added.
     */
    private String[] tags = new String[]{"0", "1"};

    ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_case;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragments();
    }


    private void initFragments() {
        fragments = new Fragment[2];
        fragmentManager = getSupportFragmentManager();
        fragments[0] = FragmentAddCase.newInstance();
        fragments[1] =  new FragmentPhotoShow();

        // A just-created fragment is not yet added, so the add branch runs here.
        currentFragment = fragments[0];
        FragmentTransaction ft = fragmentManager.beginTransaction();// 开启事务
        if (!currentFragment.isAdded()) {
            ft.add(R.id.add_container, currentFragment, tags[0]).commit(); // 正式切换
        } else {
            ft.show(currentFragment).commit();
        }
    }

    /**
     * 正式根据序号转向fragment
     *
     * @param index 0基
     */
    public void switchFragment(Fragment lastFragment, Fragment currentFragment, int index) {
        // Switching to the fragment that is already current does nothing; otherwise lastFragment
        // is hidden, not removed, so it stays in the manager.
        if (this.currentFragment != currentFragment) {
            this.currentFragment = currentFragment;
            FragmentTransaction ft = fragmentManager.beginTransaction();// 开启事务
            if (!currentFragment.isAdded()) {
                ft.hide(lastFragment).add(R.id.add_container, currentFragment, tags[index]).commit(); // 正式切换
            } else {
                ft.hide(lastFragment).show(currentFragment).commit();
            }
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 返回fragment的数组
     */
    public Fragment[] getFragments() {
        return fragments;
    }

    public FragmentManager getCaseFragmentManager() {
        return fragmentManager;
    }


    /**
     * 显示已经选择的图片
     */
    public void showSelectedImages(ArrayList<String> selectedImages) {
        // Forwards through a static method of the form fragment, not through the instance held in
        // fragments.
        FragmentAddCase.updateSelectedPaths(selectedImages);
    }


    /**
     * 1、retrun fragment's onActivityResult 2、resolve the selected image list
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the picker's request code with RESULT_OK is handled here.
            if (requestCode == PickConfig.PICK_REQUEST_CODE) {
                ArrayList<String> array = data
                        .getStringArrayListExtra("data");        // 所有选中的图片

                int size = array.size();
                for (int i = 0; i < size; i++) {
                    String imageUri = "file://" + array.get(i);
                    selectedImages.add(imageUri);
                }
                showSelectedImages(selectedImages);
            }
        }
    }
}
