/*
 * Binds views from an inflated layout to the fields of a FragmentAddCase through ButterKnife's
 * ViewBinder interface. bind looks up each view id in source with the Finder and casts it into the
 * matching field. unbind sets the same 28 fields back to null. The fragment calls ButterKnife.bind
 * after inflating its layout and ButterKnife.unbind in onDestroyView. Each field needs a view of
 * the right type in that layout, or binding fails.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

/**
 * The type parameter lets the binder serve FragmentAddCase or any subclass of it, since the fields
 * are reached through T.
 */
public class FragmentAddCase$$ViewBinder<T extends FragmentAddCase> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes to ButterKnife.bind, and every id below is looked
   * up beneath it. The order of the lookups has no effect, because each pair of lines sets only
   * its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup. It holds the raw View until castView narrows
    // it to the field's declared type.
    View view;
    // findRequiredView fails when the id is absent under source. The quoted field name is used
    // only in that error message, so it must match the field being set.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_title_left_image, "field 'ivTitleLeftImage'");
    target.ivTitleLeftImage = (ImageButton) finder.castView(view, R.id.iv_title_left_image, "field 'ivTitleLeftImage'");
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.tvTitleRightText = (TextView) finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    // The grid's adapter is attached only after bind returns, so this field must be filled before
    // the fragment calls setAdapter on it.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_sendcontent, "field 'tvSendcontent'");
    // This id must resolve to an EditText, because the fragment reads its typed text as the upload
    // title.
    target.tvSendcontent = (EditText) finder.castView(view, R.id.tv_sendcontent, "field 'tvSendcontent'");
    // rlWorks, rlInstruction, rlPrice and rlAddress are the containers the fragment gives click
    // listeners to.
    view = finder.findRequiredView(source, R.id.rl_works, "field 'rlWorks'");
    target.rlWorks = (RelativeLayout) finder.castView(view, R.id.rl_works, "field 'rlWorks'");
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy'");
    target.ivBuy = (ImageView) finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = (LinearLayout) finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.iv_nobuy, "field 'ivNobuy'");
    target.ivNobuy = (ImageView) finder.castView(view, R.id.iv_nobuy, "field 'ivNobuy'");
    view = finder.findRequiredView(source, R.id.tv_nobuy, "field 'tvNobuy'");
    target.tvNobuy = (TextView) finder.castView(view, R.id.tv_nobuy, "field 'tvNobuy'");
    view = finder.findRequiredView(source, R.id.ll_nobuy, "field 'llNobuy'");
    target.llNobuy = (LinearLayout) finder.castView(view, R.id.ll_nobuy, "field 'llNobuy'");
    // The id rl_ maps to the field rl. The two names differ, so a rename must update both this
    // pair of lines and the unbind entry.
    view = finder.findRequiredView(source, R.id.rl_, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl_, "field 'rl'");
    // The customization and no-customization rows bind an image, a text and a container each, like
    // the buy and no-buy rows above.
    view = finder.findRequiredView(source, R.id.iv_customization, "field 'ivCustomization'");
    target.ivCustomization = (ImageView) finder.castView(view, R.id.iv_customization, "field 'ivCustomization'");
    view = finder.findRequiredView(source, R.id.tv_customization, "field 'tvCustomization'");
    target.tvCustomization = (TextView) finder.castView(view, R.id.tv_customization, "field 'tvCustomization'");
    view = finder.findRequiredView(source, R.id.ll_customization, "field 'llCustomization'");
    target.llCustomization = (LinearLayout) finder.castView(view, R.id.ll_customization, "field 'llCustomization'");
    view = finder.findRequiredView(source, R.id.iv_nocustomization, "field 'ivNocustomization'");
    target.ivNocustomization = (ImageView) finder.castView(view, R.id.iv_nocustomization, "field 'ivNocustomization'");
    view = finder.findRequiredView(source, R.id.tv_nocustomization, "field 'tvNocustomization'");
    target.tvNocustomization = (TextView) finder.castView(view, R.id.tv_nocustomization, "field 'tvNocustomization'");
    view = finder.findRequiredView(source, R.id.ll_nocustomization, "field 'llNocustomization'");
    target.llNocustomization = (LinearLayout) finder.castView(view, R.id.ll_nocustomization, "field 'llNocustomization'");
    view = finder.findRequiredView(source, R.id.rl_customization, "field 'rlCustomization'");
    target.rlCustomization = (RelativeLayout) finder.castView(view, R.id.rl_customization, "field 'rlCustomization'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    // llShow is declared last in the fragment but bound here, because binding order follows this
    // file, not the field order.
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) finder.castView(view, R.id.ll_show, "field 'llShow'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_instruction, "field 'rlInstruction'");
    target.rlInstruction = (RelativeLayout) finder.castView(view, R.id.rl_instruction, "field 'rlInstruction'");
    // This id is camelCase, unlike the others, and must match the layout exactly as written.
    view = finder.findRequiredView(source, R.id.tvOptions, "field 'tvOptions'");
    target.tvOptions = (TextView) finder.castView(view, R.id.tvOptions, "field 'tvOptions'");
    // tvShoumingshow and tvMoneyshow receive the description and price text that arrive through
    // the fragment's event handler.
    view = finder.findRequiredView(source, R.id.tv_shoumingshow, "field 'tvShoumingshow'");
    target.tvShoumingshow = (TextView) finder.castView(view, R.id.tv_shoumingshow, "field 'tvShoumingshow'");
    view = finder.findRequiredView(source, R.id.tv_moneyshow, "field 'tvMoneyshow'");
    target.tvMoneyshow = (TextView) finder.castView(view, R.id.tv_moneyshow, "field 'tvMoneyshow'");
  }

  /**
   * Clears every field set in bind so the fragment stops referring to views of a destroyed layout.
   * A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.ivTitleLeftImage = null;
    target.tvTitleRightText = null;
    target.gridview = null;
    target.tvSendcontent = null;
    target.rlWorks = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.ivNobuy = null;
    target.tvNobuy = null;
    target.llNobuy = null;
    // rl is cleared by its field name, not by the rl_ id used to find it.
    target.rl = null;
    target.ivCustomization = null;
    target.tvCustomization = null;
    target.llCustomization = null;
    target.ivNocustomization = null;
    target.tvNocustomization = null;
    target.llNocustomization = null;
    target.rlCustomization = null;
    target.rlPrice = null;
    target.rlAddress = null;
    target.llShow = null;
    target.tvType = null;
    target.rlInstruction = null;
    target.tvOptions = null;
    target.tvShoumingshow = null;
    // Once this has run, any code that touches these fields before the next bind sees null.
    target.tvMoneyshow = null;
  }
}
