/*
 * Connects the seven views of FragmentSendCard's layout to its fields, and disconnects them again.
 * bind looks up each id in source through the finder. findRequiredView demands that the view
 * exists, and castView converts it to the field's type. unbind sets the same seven fields back to
 * null, so the fragment keeps no view references once it is torn down.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class FragmentSendCard$$ViewBinder<T extends FragmentSendCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is passed along so that a missing view, or a view of the wrong
        // type, is reported by the field it was meant for.
        target.tvTitleCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'"), R.id.tv_title_center, "field 'tvTitleCenter'");
        target.ivTitleLeftImage = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.iv_title_left_image, "field 'ivTitleLeftImage'"), R.id.iv_title_left_image, "field 'ivTitleLeftImage'");
        target.tvSendcontent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendcontent, "field 'tvSendcontent'"), R.id.tv_sendcontent, "field 'tvSendcontent'");
        target.cv = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv, "field 'cv'"), R.id.cv, "field 'cv'");
        target.gridview = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.tvSendbutton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendbutton, "field 'tvSendbutton'"), R.id.tv_sendbutton, "field 'tvSendbutton'");
        target.llSend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_send, "field 'llSend'"), R.id.ll_send, "field 'llSend'");
    }

    @Override
    public void unbind(T target) {
        // FragmentSendCard.onDestroyView reaches this method through ButterKnife.unbind(this). Any
        // field added to bind should be cleared here as well.
        target.tvTitleCenter = null;
        target.ivTitleLeftImage = null;
        target.tvSendcontent = null;
        target.cv = null;
        target.gridview = null;
        target.tvSendbutton = null;
        target.llSend = null;
    }
}
