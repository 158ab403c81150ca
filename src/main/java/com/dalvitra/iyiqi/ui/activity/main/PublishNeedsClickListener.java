/*
 * Opens the publishing-needs detail screen with no extras, so the screen receives no item id from
 * this click.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class PublishNeedsClickListener implements View.OnClickListener {
    final PublishingNeedsListActivity activity;

    PublishNeedsClickListener(PublishingNeedsListActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onClick(View v) {
           Intent intent = new Intent(activity.context, PublishingNeedsDetailActivity.class);
           activity.startActivity(intent);


       }
   }
