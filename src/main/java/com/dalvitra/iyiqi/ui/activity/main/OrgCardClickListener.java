/*
 * Opens a business card of type 1 for the organization row that was tapped.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class OrgCardClickListener implements View.OnClickListener {
    final FindArtsOrganizationsListActivity activity;

    OrgCardClickListener(FindArtsOrganizationsListActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onClick(View v) {
           Intent intent = new Intent(activity.context, BusinessCardActivity.class);
           intent.putExtra("cardType", 1);
           // OrgListAdapter puts the organization id in the row's tag; a row without a tag throws
           // NullPointerException here.
           intent.putExtra("id", v.getTag().toString());
           activity.startActivity(intent);


       }
   }
