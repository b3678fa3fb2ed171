/*
 * Binds the video-call screen's layout views to fields on VideoCallActivity and routes their
 * clicks to that activity's single onClick method. The constructor looks up each view by id under
 * a root view, casts it where the field has a concrete type, and for clickable views attaches a
 * debouncing listener that forwards to target.onClick. The binding keeps its own references to
 * every view that got a listener so that unbind can later detach them. unbind must be called at
 * most once: it clears the activity's bound fields, detaches all listeners and drops the binding's
 * references.
 */
package com.jaldaro.app.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.AutoPollRecyclerView;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.DragView.BaseDragView;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;
import com.jaldaro.app.widget.SystemMessageRecycler;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views are torn down; construction and unbind are the only entry points.
 */
public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as its marker that
   * bindings were already cleared.
   */
  private VideoCallActivity target;
  /**
   * Each of these fields holds a view that received a click listener, so unbind can detach it. For
   * rl_main_pay, fl_call_cancel and tv_fast_pay these fields are the only references kept, because
   * the activity has no field for them.
   */
  private View ivHeadView;
  private View flCallAcceptView;
  private View ivCallingStopView;
  private View viewManTimeView;
  private View ivSmallView;
  private View ivChangeView;
  private View ivSpeakerView;
  private View ivMuteView;
  private View ivFaceView;
  private View ivGiftView;
  private View tvHeartValueView;
  private View tvPrivateCallView;
  private View ivPrivateModeView;
  private View flCallCancelView;
  private View tvFastPayView;
  private View ivUserHeadView;
  private View rlMainPayView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content view must already be set, otherwise the first required lookup
   * fails and construction throws.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and the first id that is missing, or has the wrong view type,
   * throws IllegalStateException, leaving the activity's fields only partly assigned. The quoted
   * strings are used only to name the field or method in that exception's message.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    // Scratch holder reused by every clickable binding: it keeps the found view long enough to
    // cast it, store it and attach a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast; it throws rather than returning
    // null, so the activity can assume these fields are set once binding succeeds.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.smallPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'smallPlayer'", SmallGSYVideoPlayer.class);
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    target.tvSpecialOfferBadge = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_badge, "field 'tvSpecialOfferBadge'", TextView.class);
    // Clickable views follow a four-step pattern: find the untyped view, cast it into the
    // activity's field, keep the untyped reference here, and then attach the listener. The text
    // names both the field and the method so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. ButterKnife keeps that state in a flag shared by all its debouncing listeners, so a
    // quick second tap on any of these views, not just the same one, is ignored until the main
    // thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen clickable views share this one handler. The activity has to branch on p0's
        // id, so a new clickable id also needs a case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", CirImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here. The activity receives this view solely as the argument to
    // onClick, so its handler has to recognise it by id.
    view = Utils.findRequiredView(source, R.id.rl_main_pay, "method 'onClick'");
    rlMainPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Kept as a plain View with no cast, so the layout may use any view class for this id.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    target.tvIsOpenPrivate = Utils.findRequiredViewAsType(source, R.id.tv_is_open_private, "field 'tvIsOpenPrivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_call_accept, "field 'flCallAccept' and method 'onClick'");
    target.flCallAccept = Utils.castView(view, R.id.fl_call_accept, "field 'flCallAccept'", FrameLayout.class);
    flCallAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLayoutNotConnect = Utils.findRequiredViewAsType(source, R.id.layout_not_connect, "field 'mLayoutNotConnect'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    ivCallingStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWoManTime = Utils.findRequiredViewAsType(source, R.id.tv_woman_time, "field 'mTvWoManTime'", TextView.class);
    target.mTvManTime = Utils.findRequiredViewAsType(source, R.id.tv_man_time, "field 'mTvManTime'", MyTextView.class);
    target.mTvManTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_man_time_status, "field 'mTvManTimeStatus'", MyTextView.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    // Stored without a cast, so the same View object goes both into the activity field and into
    // the binding's own reference.
    view = Utils.findRequiredView(source, R.id.view_man_time, "field 'mViewManTime' and method 'onClick'");
    target.mViewManTime = view;
    viewManTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewSubsidy = Utils.findRequiredView(source, R.id.view_subsidy, "field 'mViewSubsidy'");
    target.mTvSubsidyTime = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_time, "field 'mTvSubsidyTime'", TextView.class);
    target.mTvSubsidyCoin = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coin, "field 'mTvSubsidyCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    ivSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the layout id differ here: mIvSpeaker is bound to iv_sound. Renaming
    // either one means updating both the lookup and the cast on the next line.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_sound, "field 'mIvSpeaker'", ImageView.class);
    ivSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'mIvMute' and method 'onClick'");
    target.mIvMute = Utils.castView(view, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    ivMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvIntimite is bound to tv_heart_value, so a search by field name will not find the layout
    // id.
    view = Utils.findRequiredView(source, R.id.tv_heart_value, "field 'mTvIntimite' and method 'onClick'");
    target.mTvIntimite = Utils.castView(view, R.id.tv_heart_value, "field 'mTvIntimite'", TextView.class);
    tvHeartValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These bindings have no listeners, so unbind only has to null the activity's fields for them.
    // The two containers and the SVGA view must match the stated classes, or the cast throws.
    target.smallContainer = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'smallContainer'", BaseDragView.class);
    target.bigContainer = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'bigContainer'", FrameLayout.class);
    target.mLayoutConnecting = Utils.findRequiredViewAsType(source, R.id.layout_connecting, "field 'mLayoutConnecting'", ConstraintLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.systemMessageRecycler = Utils.findRequiredViewAsType(source, R.id.systemMessageRecycler, "field 'systemMessageRecycler'", SystemMessageRecycler.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    target.ivNomalGift = Utils.findRequiredViewAsType(source, R.id.iv_normal_gift, "field 'ivNomalGift'", ImageView.class);
    target.tvYellowNote = Utils.findRequiredViewAsType(source, R.id.tv_yellow_note, "field 'tvYellowNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_private_call, "field 'tvPrivateCall' and method 'onClick'");
    target.tvPrivateCall = Utils.castView(view, R.id.tv_private_call, "field 'tvPrivateCall'", TextView.class);
    tvPrivateCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is spelled iv_pravite_mode in the layout resources. Both lines here must keep that
    // spelling exactly, or R.id will not compile.
    view = Utils.findRequiredView(source, R.id.iv_pravite_mode, "field 'ivPrivateMode' and method 'onClick'");
    target.ivPrivateMode = Utils.castView(view, R.id.iv_pravite_mode, "field 'ivPrivateMode'", ImageView.class);
    ivPrivateModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like rl_main_pay, this view is bound for clicks only and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.fl_call_cancel, "method 'onClick'");
    flCallCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Once it is attached, every one of the binding's View fields is
    // non-null, which is what unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_fast_pay, "method 'onClick'");
    tvFastPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the guard and the clearing below work on one snapshot
    // while this.target is set to null.
    VideoCallActivity target = this.target;
    // Calling unbind a second time reaches this check and throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other teardown, so the binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    // Nulls every field the constructor assigned, including those whose views also carry
    // listeners, so the activity no longer refers to views from the released layout.
    target.mIvCover = null;
    target.smallPlayer = null;
    target.mRvTopNote = null;
    target.tvSpecialOfferBadge = null;
    target.mIvHead = null;
    target.mIvUserHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.lineCity = null;
    target.mTvLevel = null;
    target.mTvInvitateText = null;
    target.tvIsOpenPrivate = null;
    target.flCallAccept = null;
    target.mLlBottom = null;
    target.mLayoutNotConnect = null;
    target.mIvCallingStop = null;
    target.mTvWoManTime = null;
    target.mTvManTime = null;
    target.mTvManTimeStatus = null;
    target.mTvCallingCost = null;
    target.mViewManTime = null;
    target.mViewSubsidy = null;
    target.mTvSubsidyTime = null;
    target.mTvSubsidyCoin = null;
    target.mIvSmall = null;
    target.mIvChange = null;
    target.mIvSpeaker = null;
    target.mIvMute = null;
    target.mIvFace = null;
    target.mIvGift = null;
    target.mTvIntimite = null;
    target.smallContainer = null;
    target.bigContainer = null;
    target.mLayoutConnecting = null;
    target.mSVGAImageView = null;
    target.systemMessageRecycler = null;
    target.clFlyAnim = null;
    target.ivFlyGift = null;
    target.tvFlyGiftName = null;
    target.tvFlyName = null;
    target.ivNomalGift = null;
    target.tvYellowNote = null;
    target.tvPrivateCall = null;
    target.ivPrivateMode = null;

    // Each listener captured the activity, so detaching them stops views that outlive the activity
    // from keeping it reachable or forwarding clicks to it. No null checks are needed: the
    // constructor set every one of these fields, and the guard above stops a second pass from
    // reaching this point.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    rlMainPayView.setOnClickListener(null);
    rlMainPayView = null;
    flCallAcceptView.setOnClickListener(null);
    flCallAcceptView = null;
    ivCallingStopView.setOnClickListener(null);
    ivCallingStopView = null;
    viewManTimeView.setOnClickListener(null);
    viewManTimeView = null;
    ivSmallView.setOnClickListener(null);
    ivSmallView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivSpeakerView.setOnClickListener(null);
    ivSpeakerView = null;
    ivMuteView.setOnClickListener(null);
    ivMuteView = null;
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    tvHeartValueView.setOnClickListener(null);
    tvHeartValueView = null;
    tvPrivateCallView.setOnClickListener(null);
    tvPrivateCallView = null;
    ivPrivateModeView.setOnClickListener(null);
    ivPrivateModeView = null;
    flCallCancelView.setOnClickListener(null);
    flCallCancelView = null;
    tvFastPayView.setOnClickListener(null);
    tvFastPayView = null;
  }
}
