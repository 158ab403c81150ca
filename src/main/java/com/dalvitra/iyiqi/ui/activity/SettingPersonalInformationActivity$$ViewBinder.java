/*
 * Wires the views of SettingPersonalInformationActivity to its fields. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target. unbind sets the
 * same nine fields back to null so the activity stops holding those views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

public class SettingPersonalInformationActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.SettingPersonalInformationActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field description if the id is absent from source,
    // and castView reports the same description if the view has another type; each assignment
    // below follows this pattern.
    target.ivHead = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'"));
    target.editNickname = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'"), R.id.edit_nickname, "field 'editNickname'"));
    target.editSignature = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_signature, "field 'editSignature'"), R.id.edit_signature, "field 'editSignature'"));
    target.tvMan = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'"), R.id.tv_man, "field 'tvMan'"));
    target.tvWomen = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_women, "field 'tvWomen'"), R.id.tv_women, "field 'tvWomen'"));
    target.tvBirthday = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'"), R.id.tv_birthday, "field 'tvBirthday'"));
    target.rlChangePwd = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd'"), R.id.rl_change_pwd, "field 'rlChangePwd'"));
    target.rlHead = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'"));
    target.rlBirthday = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'"), R.id.rl_birthday, "field 'rlBirthday'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Clears exactly the fields bind set, so any view field read after unbind is null.
    target.ivHead = null;
    target.editNickname = null;
    target.editSignature = null;
    target.tvMan = null;
    target.tvWomen = null;
    target.tvBirthday = null;
    target.rlChangePwd = null;
    target.rlHead = null;
    target.rlBirthday = null;
  }
}
