/*
 * Opens the apprentice sign-up screen from a recruitment post, passing its advert id and user id.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class ZhaoPinJoinListener implements View.OnClickListener {
  final ZhaoPinActivity activity;

    ZhaoPinJoinListener(ZhaoPinActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onClick(View v) {

           Intent intent = new Intent(activity.context, ApprenticeActivity.class);
           // advertId must be decimal text, or parseInt throws NumberFormatException; a missing
           // extra leaves it null, which throws the same way.
           intent.putExtra("advertid", Integer.parseInt(activity.advertId));//拜师活动ID
           intent.putExtra("userId", activity.userId);
           activity.startActivity(intent);

       }
   }
