/*
 * When the order button is clicked, copies the artwork's content, id, picture, price, custom type
 * and title from CaseDetailsActivity into intent extras and opens MakeSureOrderActivity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class CaseDetailsOrderClickListener implements View.OnClickListener {
    final CaseDetailsActivity activity;

    CaseDetailsOrderClickListener(CaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The fields are read at click time, so the extras hold whatever values the activity has
        // when the user taps.
        Intent intent = new Intent(activity, MakeSureOrderActivity.class)
                .putExtra("mArtworkContent", activity.content)
                .putExtra("mArtworkId", activity.artworkId)
                .putExtra("mArtworkPic", activity.pic)
                .putExtra("mArtworkPrice", activity.price)
                .putExtra("mArtworkType", activity.customType)
                .putExtra("mArtworkTitle", activity.title);
        activity.startActivity(intent);
    }
}
