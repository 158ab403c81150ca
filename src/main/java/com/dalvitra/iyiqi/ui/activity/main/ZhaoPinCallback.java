/*
 * Fills the recruitment screen from the reply: background and head pictures, company name,
 * creation time and content text.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.net.Uri;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.OrgZhaoPin;
import com.dalvitra.iyiqi.utils.ImageLoader;

class ZhaoPinCallback implements ResultCallback<OrgZhaoPin> {
  final ZhaoPinActivity activity;

    ZhaoPinCallback(ZhaoPinActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onResult(OrgZhaoPin result) {
           // Uri.parse throws NullPointerException on a null string, so both picture fields must
           // be present.
           ImageLoader.loadImage(activity.ivBg, Uri.parse(result.getBackpic()));
           ImageLoader.loadImage(activity.ivHead, Uri.parse(result.getPic()));
           activity.tvName.setText(result.getCompanyname());
           activity.tvTime.setText(result.getCreatetime());
           activity.tvContent.setText(result.getContent());
       }
   }
