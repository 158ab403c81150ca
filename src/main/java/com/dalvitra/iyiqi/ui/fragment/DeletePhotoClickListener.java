/*
 * Tap handler on a photo in the add-case grid. It swaps AddCaseActivity's current fragment for a
 * FragmentPhotoShow over the shared selectedPaths list, opened at the tapped photo.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.activity.AddCaseActivity;

/**
 * Opens the full-screen viewer at the tapped photo, where it can be deleted.
 */
class DeletePhotoClickListener implements View.OnClickListener {
    final FragmentAddCase.PhotoGridAdapter photoAdapter;

    DeletePhotoClickListener(FragmentAddCase.PhotoGridAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    @Override
    public void onClick(View v) {
        AddCaseActivity activity = (AddCaseActivity) this.photoAdapter.addCaseFragment.getActivity();
        // tag_currentPosition must hold the photo index as text. It is parsed here, and a missing
        // tag throws.
        activity.switchFragment(activity.getCurrentFragment(), FragmentPhotoShow.newInstance(FragmentAddCase.selectedPaths, Integer.parseInt(v.getTag(R.id.tag_currentPosition).toString()), true), 1);
        // setSource is static and runs after the switch, marking the viewer as opened from the
        // add-case fragment.
        FragmentPhotoShow.setSource("fragmentAddCase");
    }
}
