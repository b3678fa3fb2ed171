/*
 * Fills SoundCallActivity's view fields from its layout and routes clicks on nine views to the
 * activity's single onClick method. Each clickable view is also kept in a field so that unbind can
 * detach its listener. unbind nulls every bound field and then removes the nine listeners. After
 * that, the activity must not touch those fields.
 */
package com.jaldaro.app.ui.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.AutoPollRecyclerView;
import com.jaldaro.app.view.CirImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class SoundCallActivity_ViewBinding implements Unbinder {
  private SoundCallActivity target;

  /**
   * Each of these nine fields keeps one view that received a click listener. unbind needs them
   * because some of those views have no field in the activity.
   */
  private View view7f0902c0;

  private View view7f090710;

  private View view7f090389;

  private View view7f0902f4;

  private View view7f09038a;

  private View view7f09038d;

  private View view7f0902f1;

  private View view7f0906ce;

  private View view7f090912;

  public SoundCallActivity_ViewBinding(SoundCallActivity target) {
    // With only an activity given, the decor view of its window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SoundCallActivity_ViewBinding(final SoundCallActivity target, View source) {
    this.target = target;

    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    View view;
    // One lookup serves both the field and the listener. The message names both, so a missing id
    // reports what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    view7f0902c0 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every listener forwards to the same onClick, which has to tell the views apart by
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvIntimite = Utils.findRequiredViewAsType(source, R.id.tv_intimite, "field 'mTvIntimite'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // lineCity is bound as a plain View, so no cast or type check is made.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvTags'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
    // tv_cancel is needed only for its click, so it gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutNotCall = Utils.findRequiredViewAsType(source, R.id.layout_not_call, "field 'mLayoutNotCall'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = Utils.castView(view, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'mIvSpeaker'", ImageView.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'mLayoutCalling'", ConstraintLayout.class);
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    // Like tv_cancel, tv_to_pay is bound for its click alone, and view7f090912 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoundCallActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTopNote = null;
    target.mIvCallingStop = null;
    target.mBanner = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvIntimite = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.lineCity = null;
    target.mTvSignature = null;
    target.rvTags = null;
    target.mTvHint = null;
    target.mTvCostNote = null;
    target.mLayoutNotCall = null;
    target.mTvTime = null;
    target.mTvCallingCost = null;
    target.mIvHead = null;
    target.mIvSmall = null;
    target.mIvSound = null;
    target.mIvSpeaker = null;
    target.mIvGift = null;
    target.mLayoutCalling = null;
    target.llToPay = null;
    target.mSVGAImageView = null;
    target.mTvInvitateText = null;
    target.tvAccept = null;
    target.clFlyAnim = null;
    target.ivFlyGift = null;
    target.tvFlyGiftName = null;
    target.tvFlyName = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
  }
}
