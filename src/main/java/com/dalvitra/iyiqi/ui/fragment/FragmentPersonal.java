/*
 * Shows the signed-in user's profile page and sends taps on its rows and buttons to other screens.
 * onCreateView inflates and binds the layout, attaches click handlers and a pull-to-refresh
 * listener, then builds the result callback and requests the user's info with the stored user id
 * and token. It also registers on the default EventBus, so a SettingBean with its flag set
 * triggers the same request again. onDestroyView unbinds and unregisters, pairing each created
 * view with one registration.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.eventbus.SettingBean;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.activity.CollectionActivity;
import com.dalvitra.iyiqi.ui.activity.MasterActivity;
import com.dalvitra.iyiqi.ui.activity.MessageActivity;
import com.dalvitra.iyiqi.ui.activity.MyReleaseActivity;
import com.dalvitra.iyiqi.ui.activity.PayRecordsActivity;
import com.dalvitra.iyiqi.ui.activity.SettingActivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPersonal extends Fragment implements View.OnClickListener {
    @Bind(R.id.btn_message)
    ImageButton btnMessage;
    @Bind(R.id.btn_setting)
    ImageButton btnSetting;
    @Bind(R.id.iv_head)
    SimpleDraweeView ivHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.rl_myrelease)
    RelativeLayout rlMyrelease;
    @Bind(R.id.rl_master_apprentice)
    RelativeLayout rlMasterApprentice;
    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    @Bind(R.id.rl_transaction_record)
    RelativeLayout rlTransactionRecord;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.iv_vip)
    ImageView ivVip;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Set from getActivity() at the start of onCreateView and used for preferences, the API
     * subscriber and every Intent here.
     */
    Context context;
    /**
     * Serves both as the default for the stored "type" value and as the value it is compared with,
     * so an account with no stored type counts as personal and keeps the master/apprentice row.
     */
    private final static String personalType = "个人";
    private ResultCallback userInfoCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        ButterKnife.bind(this, view);
        initViews();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new PersonalRefreshListener(this));

        // Must be assigned before loadUserInfo below, because each ResponseSubscriber receives the
        // callback's current value when it is built; calling earlier would pass null.
        userInfoCallback = new PersonInfoCallback(this);
        loadUserInfo();

        // Registered here so it pairs with the unregister in onDestroyView, giving one
        // registration per created view.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Decodes the drawable into a new Bitmap on every call and shows it as the sex icon;
     * showFemaleIcon does the same with the other drawable.
     */
    void showMaleIcon() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_man);
        ivSex.setImageBitmap(bitmap);
    }

    final void showFemaleIcon() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_women);
        ivSex.setImageBitmap(bitmap);
    }

    /**
     * Reads userid and token from preferences, falling back to empty strings when they are absent.
     * It passes them with a fresh subscriber to the API client, and results reach userInfoCallback
     * through that subscriber.
     */
    final void loadUserInfo() {
        ResponseSubscriber subscriber = new ResponseSubscriber(userInfoCallback, context);
        ApiClient.getInstance().loadUserInfo(subscriber, PreferencesUtils.getValue(context, "userid", "").toString(),
                PreferencesUtils.getValue(context, "token", "").toString());
    }

    /**
     * Delivered on the main thread, so a reload that updates views can start here; events whose
     * flag is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainBus(SettingBean settingBean) {
        if (settingBean.getIsSeting()) {
            loadUserInfo();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Makes this fragment the click handler for the buttons and rows that onClick dispatches on.
     */
    private void initViews() {
        btnMessage.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        rlMyrelease.setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        rlMasterApprentice.setOnClickListener(this);
        rlTransactionRecord.setOnClickListener(this);
        // Only personal accounts see the master/apprentice entry
        if (!PreferencesUtils.getValue(context, "type", personalType).equals(personalType)) {
            rlMasterApprentice.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the clicked view's id and starts one activity for each known id; any other id
     * falls to the default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_myrelease:
                startActivity(new Intent(context, MyReleaseActivity.class));
                break;

            case R.id.btn_message:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.rl_master_apprentice:
                startActivity(new Intent(context, MasterActivity.class));
                break;
            case R.id.rl_collect:
                startActivity(new Intent(context, CollectionActivity.class));
                break;
            case R.id.rl_transaction_record:
                startActivity(new Intent(context, PayRecordsActivity.class));
                break;
            default:
                break;

        }


    }

    /**
     * Unbinding nulls every view field, and unregistering stops SettingBean events, undoing the
     * two setup steps of onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
