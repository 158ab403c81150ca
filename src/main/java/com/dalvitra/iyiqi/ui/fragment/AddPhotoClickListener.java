/*
 * Click handler for the add tile of the add-case photo grid. It starts the multi-select picker
 * with cropping off, rotation on and fixed bar colours, and takes its limits from FragmentAddCase.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

/**
 * Opens the image picker for adding more photos to the work.
 */
class AddPhotoClickListener implements View.OnClickListener {
    /**
     * The adapter is kept to reach its fragment, which gives the host activity and the column
     * count.
     */
    final FragmentAddCase.PhotoGridAdapter photoAdapter;

    AddPhotoClickListener(FragmentAddCase.PhotoGridAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    @Override
    public void onClick(View v) {
        // Options for cropped output, set to JPEG and handed to the picker through cropOptions.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The picker is given the remaining photo count and the grid's column count.
        new PickConfig.Builder(this.photoAdapter.addCaseFragment.getActivity()).crop(false).statusBarColor(Color.parseColor("#E91E63")).actionBarColor(Color.parseColor("#D81B60")).rotateEnabled(true).lightStatusBar(true).cropOptions(options).maxPickSize(FragmentAddCase.remainingSlots).spanCount(this.photoAdapter.addCaseFragment.spanCount).pickMode(PickConfig.MODE_MULTI).start();
    }
}
