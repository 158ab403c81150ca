/*
 * Opens the apprentice sign-up screen from a business card, passing the card person's advert id
 * and the card's user id.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class ApprenticeClickListener implements View.OnClickListener {
    final BusinessCardActivity activity;

    ApprenticeClickListener(BusinessCardActivity host){

           this.activity=host;
       }

       @Override
       public void onClick(View v) {
           Intent intent = new Intent(activity.context, ApprenticeActivity.class);
           // The advert id is stored as text and sent as an int; Integer.parseInt throws
           // NumberFormatException if it is not a decimal integer, such as when it is empty.
           intent.putExtra("advertid", Integer.parseInt(activity.business.getPerson().getAdvertid()));//拜师活动ID
           intent.putExtra("userId", activity.id);
           activity.startActivity(intent);


       }
   }
