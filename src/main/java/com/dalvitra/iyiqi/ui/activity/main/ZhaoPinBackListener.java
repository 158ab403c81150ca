/*
 * Closes the recruitment screen when its back button is pressed.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

class ZhaoPinBackListener implements View.OnClickListener {
  final ZhaoPinActivity activity;

    ZhaoPinBackListener(ZhaoPinActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onClick(View v) {

           activity.finish();

       }
   }
