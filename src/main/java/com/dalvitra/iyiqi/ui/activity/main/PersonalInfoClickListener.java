/*
 * Opens the profile screen for the business card's user, with type 1.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener {
  final BusinessCardActivity activity;

    PersonalInfoClickListener(BusinessCardActivity host){

           this.activity=host;
       }

       @Override
       public void onClick(View view) {
           Intent intent = new Intent(activity.context, PersonalinfoActivity.class);
           intent.putExtra("userId", activity.id);
           // Type 1 is the profile type this card passes; the screen reads it with the user id.
           intent.putExtra("type", 1);
           activity.startActivity(intent);


       }
   }
