/*
 * When the contact list arrives, sets a vertical LinearLayoutManager on ContactUsActivity's
 * rvService. It then attaches a new ContactUsAdapter that uses the item_online_service row layout.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ContactUs;

import java.util.List;

final class ContactUsListCallback implements ResultCallback<List<ContactUs>> {

    final ContactUsActivity activity;

    ContactUsListCallback(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<ContactUs> data) {

        activity.rvService.setLayoutManager(new LinearLayoutManager(activity.context));
        // Each result builds a new adapter, so calling this again replaces the list instead of
        // appending to it.
        activity.rvService.setAdapter(new ContactUsAdapter(this, activity.context, R.layout.item_online_service, data));
    }
}
