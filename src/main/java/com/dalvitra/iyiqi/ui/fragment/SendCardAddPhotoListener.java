/*
 * Click handler for the add tile in FragmentSendCard's image grid. It starts the multi-select
 * picker with cropping off, rotation on and fixed bar colours, and reads its limits from
 * FragmentSendCard at each click.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.yalantis.ucrop.UCrop;

/**
 * Opens the image picker for adding more images to the card.
 */
class SendCardAddPhotoListener implements View.OnClickListener {
    /**
     * Kept to reach the fragment, whose activity hosts the picker.
     */
    final FragmentSendCard.CardImageAdapter sendCardAdapter;

    SendCardAddPhotoListener(FragmentSendCard.CardImageAdapter cardImageAdapter) {
        this.sendCardAdapter = cardImageAdapter;
    }

    @Override
    public void onClick(View v) {
        // Cropped images are saved as JPEG.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The picker is given the remaining image count and the adapter's column count.
        new com.wq.photo.widget.PickConfig.Builder(this.sendCardAdapter.sendCardFragment.getActivity()).crop(false).statusBarColor(Color.parseColor("#E91E63")).actionBarColor(Color.parseColor("#D81B60")).rotateEnabled(true).lightStatusBar(true).cropOptions(options).maxPickSize(FragmentSendCard.remainingCount).spanCount(this.sendCardAdapter.sendCardFragment.columnCount).pickMode(com.wq.photo.widget.PickConfig.MODE_MULTI).start();
    }
}
