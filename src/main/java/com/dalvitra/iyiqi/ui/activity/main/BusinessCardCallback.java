/*
 * Fills the business card screen from the server result. It stores the result and its picture list
 * on the activity, wraps a picture adapter with the header and footer the card type needs, then
 * sets a three-column grid. Type 0 gets a master header, type 1 an agency header and a footer, and
 * any other type gets neither.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArtUserBusiness;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderSpanSizeLookup;

class BusinessCardCallback implements ResultCallback<ArtUserBusiness> {
    final BusinessCardActivity activity;

    BusinessCardCallback(BusinessCardActivity hostActivity) {

        this.activity = hostActivity;
    }

    @Override
    public void onResult(ArtUserBusiness result) {
        View headerView = null;
        // The business is stored first, since the apprentice button later reads its person's
        // advert id from it.
        activity.business = result;
        activity.items = result.getPics();
        activity.adapter = new BusinessCardPicAdapter(this, activity.context, R.layout.item_main_businesscard, activity.items);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);


        switch (activity.cardType) {
            case 0:
                headerView = activity.createMasterHeaderView();
                adapter.addHeaderView(headerView);
                break;
            case 1:
                headerView = activity.createAgencyHeaderView();
                adapter.addHeaderView(headerView);
                View footerView = activity.createFooterView();
                adapter.addFooterView(footerView);
                break;

            default:


                break;

        }

        // The adapter must be set before the lookup is built, because the lookup reads it back
        // from the list view.
        activity.rvBusinessCard.setAdapter(adapter);

        // Three columns: the lookup below gets this same span count through getSpanCount.
        final GridLayoutManager manager = new GridLayoutManager(activity.context, 3);

        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) activity.rvBusinessCard.getAdapter(), manager.getSpanCount()));

        activity.rvBusinessCard.setLayoutManager(manager);


    }
}
