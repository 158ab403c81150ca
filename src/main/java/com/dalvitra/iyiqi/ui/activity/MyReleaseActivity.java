/*
 * Offers two entries: works opens CaseShowActivity for the stored user id, and recruit opens
 * RecruitAcivity. The recruit row is hidden when the stored type is "个人", which is also the
 * default when no type is stored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 我的发布
 */
public class MyReleaseActivity extends BaseActivity {

    @Bind(R.id.rl_works)
    RelativeLayout rlWorks;

    @Bind(R.id.rl_recruit)
    RelativeLayout rlRecruit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       setTitleText("我的发布");
       showBackButton();
       bindClick(rlWorks);
       bindClick(rlRecruit);
        // The stored type defaults to "个人", so with nothing saved the recruit row is hidden.
        if(PreferencesUtils.getValue(context,"type","个人").equals("个人")){
            // INVISIBLE keeps the row's space in the layout, whereas GONE would remove it.
            rlRecruit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_works:
                Intent intent = new Intent(this, CaseShowActivity.class);
                // The user id defaults to an empty string when preferences hold none.
                intent.putExtra("userid", PreferencesUtils.getValue(this,
                        "userid", "").toString());
                startActivity(intent);
                break;
            case R.id.rl_recruit:
                startActivity(new Intent(this, RecruitAcivity.class));
                break;
        }
    }
}
