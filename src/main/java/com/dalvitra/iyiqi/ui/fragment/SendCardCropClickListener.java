package com.dalvitra.iyiqi.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.yalantis.ucrop.UCrop;

/**
 * Opens the image picker for adding more images to the card.
 */
class SendCardCropClickListener implements View.OnClickListener {
    final FragmentSendCard.CardImageAdapter sendCardAdapter;

    SendCardCropClickListener(FragmentSendCard.CardImageAdapter cardImageAdapter) {
        this.sendCardAdapter = cardImageAdapter;
    }

    @Override
    public void onClick(View v) {
        // Cropped images are saved as JPEG.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The picker is given the remaining image count and the adapter's column count.
        new com.wq.photo.widget.b.a(this.sendCardAdapter.sendCardFragment.getActivity()).a(false).e(Color.parseColor("#E91E63")).d(Color.parseColor("#D81B60")).c(true).b(true).a(options).c(FragmentSendCard.remainingCount).a(this.sendCardAdapter.sendCardFragment.columnCount).b(2).a();
    }
}
