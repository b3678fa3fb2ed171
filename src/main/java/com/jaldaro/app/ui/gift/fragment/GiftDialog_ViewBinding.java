/*
 * Wires a GiftDialog to its layout: each required view is looked up in the source view and stored
 * in one of the dialog's fields, and six views get a debouncing listener that forwards the click
 * to the dialog's onClick. The one-argument constructor takes the dialog window's decor view as
 * the source, so the dialog's content must be set before binding. unbind reverses this once,
 * clearing the fields and detaching every listener.
 */
package com.jaldaro.app.ui.gift.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

/**
 * Connects GiftDialog's fields and click handlers to the views in dialog_gift.
 */
public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * Holds every view that was given a listener, including the pay-centre icon that has no field of
   * its own, so unbind can detach them all.
   */
  private View[] clickViews;

  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description when the id is missing from the layout, so a
    // layout change fails here rather than at first use.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'clBottom'", ViewGroup.class);
    target.mTvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'mTvTitleGift' and method 'onClick'", TextView.class);
    target.mTvTitlePack = Utils.findRequiredViewAsType(source, R.id.tv_title_pack, "field 'mTvTitlePack' and method 'onClick'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager2.class);
    target.mTvJinbiCount = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_count, "field 'mTvJinbiCount'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount' and method 'onClick'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'", TextView.class);
    target.mLlToPay = Utils.findRequiredView(source, R.id.tv_pay, "field 'mLlToPay' and method 'onClick'");
    View ivPayCenter = Utils.findRequiredView(source, R.id.iv_pay_center, "method 'onClick'");

    clickViews = new View[] {target.mTvTitleGift, target.mTvTitlePack, target.mTvSend, target.mTvCount,
        target.mLlToPay, ivPayCenter};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBottom = null;
    target.mTvTitleGift = null;
    target.mTvTitlePack = null;
    target.mVpContent = null;
    target.mTvJinbiCount = null;
    target.mTvCount = null;
    target.mTvSend = null;
    target.mLlToPay = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
