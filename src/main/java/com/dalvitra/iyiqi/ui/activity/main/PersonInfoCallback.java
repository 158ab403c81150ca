/*
 * Fills the profile screen with a person's picture, nick, content, year and sex, and shows the
 * badge icon when the person carries the fixed verified marker.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.net.Uri;
import android.view.View;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PersonInfo;
import com.dalvitra.iyiqi.utils.ImageLoader;

class PersonInfoCallback implements ResultCallback<PersonInfo> {
    final PersonalinfoActivity activity;

    PersonInfoCallback(PersonalinfoActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onResult(PersonInfo result) {
           ImageLoader.loadImage(activity.ivHead, Uri.parse(result.getPic()));
           activity.tvNickname.setText(result.getNick());
           activity.editSignature.setText(result.getContent());
           activity.tvBirthday.setText(result.getYear());
           activity.tvSex.setText(result.getSex());
           // getRenzheng must not be null, or equals throws; otherwise the icon keeps its current
           // visibility.
           if (result.getRenzheng().equals("已认证")) {
               activity.ivVip.setVisibility(View.VISIBLE);
           }

       }
   }
