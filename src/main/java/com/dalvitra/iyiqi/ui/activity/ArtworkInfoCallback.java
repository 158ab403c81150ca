/*
 * Applies loaded artwork details to the case details screen: author and price first so the buttons
 * can update, then the artwork view, collection state and extra pictures.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArtworkInfo;

class ArtworkInfoCallback implements ResultCallback<ArtworkInfo> {
    private final CaseDetailsActivity activity;

    ArtworkInfoCallback(CaseDetailsActivity caseDetailsActivity) {
        activity = caseDetailsActivity;
    }

    @Override
    public void onResult(ArtworkInfo artworkInfo) {
        activity.authorId = artworkInfo.getUserid();
        activity.nick = artworkInfo.getNick();
        activity.price = artworkInfo.getPrice();
        activity.updateButtons();

        activity.applyArtwork(artworkInfo);

        activity.collection = artworkInfo.getColl();
        activity.showCollection();

        activity.pictures = artworkInfo.getPics();
        // The first picture is removed before the rest are shown, and showPictures runs only when
        // at least one remains.
        activity.pictures.remove(0);
        if (activity.pictures.size() != 0) {
            activity.showPictures();
        }
    }
}
