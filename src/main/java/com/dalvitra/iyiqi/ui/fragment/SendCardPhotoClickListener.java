/*
 * Opens a tapped card image in FragmentPhotoShow. The view's tag_currentPosition tag, parsed as an
 * int, gives the starting index, and the hosting activity, cast to SendCardAcivity, swaps its
 * current fragment for the viewer. The source is then stored statically as "fragmentSendCard".
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;

class SendCardPhotoClickListener implements View.OnClickListener {
    final FragmentSendCard.CardImageAdapter sendCardAdapter;

    SendCardPhotoClickListener(FragmentSendCard.CardImageAdapter cardImageAdapter) {
        this.sendCardAdapter = cardImageAdapter;
    }

    @Override
    public void onClick(View v) {
        ((SendCardAcivity) this.sendCardAdapter.sendCardFragment.getActivity()).switchFragment(((SendCardAcivity) this.sendCardAdapter.sendCardFragment.getActivity()).getCurrentFragment(), FragmentPhotoShow.newInstance(FragmentSendCard.selectedImagePaths, Integer.parseInt(v.getTag(R.id.tag_currentPosition).toString()), true), 1);
        FragmentPhotoShow.setSource("fragmentSendCard");
    }
}
