/*
 * Opens the case showcase screen for the user whose business card is showing.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;

class CaseShowClickListener implements View.OnClickListener {
  final BusinessCardActivity activity;

    CaseShowClickListener(BusinessCardActivity host){

           this.activity=host;
       }

       @Override
       public void onClick(View v) {
           Intent intent = new Intent(activity.context, CaseShowActivity.class);
           // The extra key here is lower-case userid, unlike the userId key that other screens
           // use.
           intent.putExtra("userid", activity.id);
           activity.startActivity(intent);


       }
   }
