/*
 * Card screen for a person or an agency. initData reads the card kind and the owner id from the
 * intent, installs the callback and the pull-to-refresh listener, and starts one of two loads. The
 * header and footer builders read the business field, so they can only run once it holds a loaded
 * card. Buttons and the footer are offered only to a viewer who is not the card's owner, judged by
 * the saved "userid" and "type" preferences.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArtUserBusiness;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card: a header, a list of case images and a footer. cardType 0 loads via
 * loadArtUserBusiness and uses the master header. cardType 1 loads via loadOrgInfo and
 * uses the agency header.
 */
public class BusinessCardActivity extends BaseActivity {

    List<String> items;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    CommonAdapter adapter;
    @Bind(R.id.rv_business_card)
    RecyclerView rvBusinessCard;
    private ResultCallback callback;
    /**
     * Card owner's id; compared with the saved "userid" to tell whether viewers are looking at
     * their own card.
     */
    String id;
    ArtUserBusiness business;
    int cardType;
    /**
     * Assigned at construction, so it exists before initData runs.
     */
    View.OnClickListener clickListener= new CaseShowClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0, the person card, when the extra is missing.
        cardType = getIntent().getIntExtra("cardType", 0);
        id = getIntent().getStringExtra("id");
        setTitleText("");
        showBackButton();
        // Must exist before the load below, since both load methods wrap it.
        callback = new BusinessCardCallback(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new BusinessCardRefreshListener(this));
        // Only 0 and 1 start a load; any other cardType sends no request and leaves the screen
        // empty.
        switch (cardType){
            case 0:
                loadCard();
                break;
            case 1:
                loadCardByOwner();
                break;
        }
    }

    /**
     * 加载名片信息
     */
    final void loadCard() {
        // Both loads pass the same callback and the same false flag, so one handler receives
        // whichever response arrives; only the API method differs.
        ApiClient.getInstance().loadArtUserBusiness(new ResponseSubscriber(callback, context, false), id);
    }

    /**
     * 通过另一接口加载名片信息
     */
    final void loadCardByOwner() {
        ApiClient.getInstance().loadOrgInfo(new ResponseSubscriber(callback, context, false), id);
    }

    /**
     * 创建机构布局
     */
    final View createAgencyHeaderView() {
        // Reads business, so this must only be called after a successful non-null load. The height
        // comes from the y585 dimension.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_business_card, null);
        // Only the agency header replaces the background, with bg_jigou; the master header keeps
        // the layout's own.
        RelativeLayout rl_bg =(RelativeLayout) headerView.findViewById(R.id.rl_bg);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_jigou);
        rl_bg.setBackground(drawable);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y585)));
        ImageView vipImage = (ImageView) headerView.findViewById(R.id.iv_vip);
        SimpleDraweeView ivHead = (SimpleDraweeView) headerView.findViewById(R.id.iv_head);
        TextView tvNickname = (TextView) headerView.findViewById(R.id.tv_nickname);
        tvNickname.setOnClickListener(new PersonalInfoClickListener(this));
        TextView tvSignature = (TextView) headerView.findViewById(R.id.tv_signature);
        ImageLoader.loadImage(ivHead, Uri.parse(business.getPerson().getPic()));
        // Agency cards show the company name where person cards show the nickname.
        tvNickname.setText(business.getPerson().getCompanyname());
        tvSignature.setText(business.getPerson().getContent());
        // The vip icon is made visible only for that exact value; otherwise it keeps the
        // visibility the layout gives it.
        if (business.getPerson().getRenzheng().equals("已认证")) {
            vipImage.setVisibility(View.VISIBLE);
        }
        Button btnJoin = (Button) headerView.findViewById(R.id.btn_join);
        String advertId = business.getPerson().getAdvertid();
        // The join button needs the saved "type" to equal "个人" (also the default when unset), a
        // card that is not the viewer's own, and a non-empty advertid. Example: type unset, id
        // "42", saved userid "7", advertid "" gives an invisible button.
        if (PreferencesUtils.getValue(context, "type", "个人").equals("个人") && !id.equals(PreferencesUtils.getValue(context, "userid", ""))) {
            if (!advertId.isEmpty()) {
                btnJoin.setVisibility(View.VISIBLE);
                btnJoin.setText("加入机构");
                btnJoin.setOnClickListener(new ApprenticeClickListener(this));
            } else {
                btnJoin.setVisibility(View.INVISIBLE);
            }
        } else {
            btnJoin.setVisibility(View.INVISIBLE);
        }
        return headerView;
    }

    /**
     * 创建底部布局
     */
    final View createFooterView() {
        // Like the headers, it reads business, so it needs a loaded card.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_business_card, null);
        // Fixed height from the y375 dimension.
        footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y375)));
        ImageView ivZhaopin = (ImageView) footerView.findViewById(R.id.iv_join);
        ivZhaopin.setOnClickListener(new BusinessCardZhaoPinClickListener(this));
        String advertId = business.getPerson().getAdvertid();
        // Hidden when the viewer owns the card or when it has no advertid; INVISIBLE still takes
        // its space, so the gap stays in the list.
        if (id.equals(PreferencesUtils.getValue(context, "userid", "")) || advertId.isEmpty()) {
            footerView.setVisibility(View.INVISIBLE);
        }
        return footerView;
    }

    /**
     * 创建个人布局
     */
    final View createMasterHeaderView() {
        // Also reads business, so it needs a loaded card first; unlike the agency header it keeps
        // the layout's background and fills in a sex icon.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_business_card, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y585)));
        ImageView vipImage = (ImageView) headerView.findViewById(R.id.iv_vip);
        SimpleDraweeView ivHead = (SimpleDraweeView) headerView.findViewById(R.id.iv_head);
        TextView tvNickname = (TextView) headerView.findViewById(R.id.tv_nickname);
        tvNickname.setOnClickListener(new BusinessCardPersonalInfoClickListener(this));
        TextView tvSignature = (TextView) headerView.findViewById(R.id.tv_signature);
        ImageView ivSex = (ImageView) headerView.findViewById(R.id.iv_sex);
        ImageLoader.loadImage(ivHead, Uri.parse(business.getPerson().getPic()));
        tvNickname.setText(business.getPerson().getNick());
        tvSignature.setText(business.getPerson().getContent());
        Button btnJoin = (Button) headerView.findViewById(R.id.btn_join);
        // An uncertified card hides the button here, and nothing further down makes it visible
        // again.
        if (business.getPerson().getRenzheng().equals("已认证")) {
            vipImage.setVisibility(View.VISIBLE);
        } else {
            btnJoin.setVisibility(View.INVISIBLE);
        }
        // Any value other than "男", including an empty one, gets the female icon and text.
        if (business.getPerson().getSex().equals("男")) {
            setMaleAvatar(ivSex);
            btnJoin.setText("拜他为师");
        } else {
            setFemaleAvatar(ivSex);
            btnJoin.setText("拜她为师");
        }
        // So the button shows only for a certified card, a saved type of "个人" and a viewer who is
        // not the owner; for example, certified with id "42" and saved userid "42" stays hidden.
        // The listener is still attached when an earlier step has hidden the button.
        if (PreferencesUtils.getValue(context, "type", "个人").equals("个人") && !id.equals(PreferencesUtils.getValue(context, "userid", ""))) {
            btnJoin.setOnClickListener(new BusinessCardApprenticeClickListener(this));
        } else {
            btnJoin.setVisibility(View.INVISIBLE);
        }
        return headerView;
    }

    /**
     * 设置男性性别图标
     */
    private void setMaleAvatar(ImageView avatarImageView) {
        // Decodes a new bitmap from the resource on every call.
        avatarImageView.setImageBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_man));
    }

    /**
     * 设置女性性别图标
     */
    private void setFemaleAvatar(ImageView avatarImageView) {
        avatarImageView.setImageBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_women));
    }

    @Override
    public void onViewClick(View v) {

        // Only the title's left image is handled; clicks on other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_title_left_image:
                // Clears the loaded image list before closing.
                // Still null when no card has arrived, or when it had no pictures.
                if (items != null) {
                    items.clear();
                }
                finish();
                break;

        }
    }

}
