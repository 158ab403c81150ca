/*
 * Handles the server reply to a report: it shows the server's message and closes the report
 * screen, whatever the message says.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.HttpResult;

class ReportResultCallback implements ResultCallback<HttpResult<String>> {
    final ReportActivity activity;

    ReportResultCallback(ReportActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onResult(HttpResult<String> result) {

           activity.showToast(result.getMsg());
           activity.finish();

       }

   }
