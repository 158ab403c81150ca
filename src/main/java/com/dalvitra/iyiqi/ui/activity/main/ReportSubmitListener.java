package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

class ReportSubmitListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSubmitListener(ReportActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onClick(View v) {

           // Submitting goes through submitForm. The clicked view is not read.
           activity.submitForm();

       }
   }
