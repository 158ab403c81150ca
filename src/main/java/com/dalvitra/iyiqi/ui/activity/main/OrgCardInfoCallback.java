/*
 * Fills the profile screen with an organization's picture, company name, content and getAdd text,
 * and shows the badge icon when the organization carries the fixed verified marker.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.net.Uri;
import android.view.View;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.OrgCardInfo;
import com.dalvitra.iyiqi.utils.ImageLoader;

class OrgCardInfoCallback implements ResultCallback<OrgCardInfo> {
    final PersonalinfoActivity activity;

    OrgCardInfoCallback(PersonalinfoActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onResult(OrgCardInfo result) {
           ImageLoader.loadImage(activity.ivHead, Uri.parse(result.getPic()));
           activity.tvNickname.setText(result.getCompanyname());
           activity.editSignature.setText(result.getContent());
           // The sex field is reused to show the organization's getAdd value.
           activity.tvSex.setText(result.getAdd());
           // getRenzheng must not be null, or equals throws; any other value leaves the icon as it
           // was, since nothing here hides it.
           if (result.getRenzheng().equals("已认证")) {
               activity.ivVip.setVisibility(View.VISIBLE);
           }
       }
   }
