/*
 * Opens a business card of type 0 for the artist row that was tapped.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class ArtistCardClickListener implements View.OnClickListener {
    final FindArtistListActivity activity;

    ArtistCardClickListener(FindArtistListActivity hostActivity) {

        this.activity = hostActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, BusinessCardActivity.class);
        intent.putExtra("cardType", 0);
        // The card id is read from the row's tag; a row without a tag throws NullPointerException
        // here.
        intent.putExtra("id", v.getTag().toString());
        activity.startActivity(intent);


    }
}
