/*
 * Copies the views of an inflated personal-profile layout into the fields of a FragmentPersonal,
 * and clears them again. bind looks up each of the fourteen ids in the source with ButterKnife's
 * Finder, casts each result to the type of the matching field, and writes it straight into the
 * target. This works because those fields are package-private in the same package. unbind sets the
 * same fields back to null, so a target must be bound before its views are used and must not touch
 * them after unbinding.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

/**
 * T is bounded by FragmentPersonal, so every field written below exists on the target with a
 * matching type.
 */
public class FragmentPersonal$$ViewBinder<T extends FragmentPersonal> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from source, or castView meets a view of the
     * wrong class, ButterKnife throws and puts the quoted field description in its message. A
     * layout that drops one of these ids therefore fails the whole binding rather than leaving one
     * field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; its value only matters between each
        // find and the cast that follows it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
        target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
        view = (View) finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
        target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = (View) finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
        target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
        target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
        view = (View) finder.findRequiredView(source, R.id.rl_myrelease, "field 'rlMyrelease'");
        target.rlMyrelease = finder.castView(view, R.id.rl_myrelease, "field 'rlMyrelease'");
        view = (View) finder.findRequiredView(source, R.id.rl_master_apprentice, "field 'rlMasterApprentice'");
        target.rlMasterApprentice = finder.castView(view, R.id.rl_master_apprentice, "field 'rlMasterApprentice'");
        view = (View) finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect'");
        target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
        view = (View) finder.findRequiredView(source, R.id.rl_transaction_record, "field 'rlTransactionRecord'");
        target.rlTransactionRecord = finder.castView(view, R.id.rl_transaction_record, "field 'rlTransactionRecord'");
        view = (View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = (View) finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
        target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
        view = (View) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
        target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
        view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    }

    /**
     * Nulls each bound field so the fragment holds no views once its view hierarchy goes away.
     */
    @Override
    public void unbind(T target) {
        target.btnMessage = null;
        target.btnSetting = null;
        target.ivHead = null;
        target.tvNickname = null;
        target.llNickname = null;
        target.tvSignature = null;
        target.rlMyrelease = null;
        target.rlMasterApprentice = null;
        target.rlCollect = null;
        target.rlTransactionRecord = null;
        target.ivSex = null;
        target.ivVip = null;
        target.rlBg = null;
        target.swipeLayout = null;
    }
}
