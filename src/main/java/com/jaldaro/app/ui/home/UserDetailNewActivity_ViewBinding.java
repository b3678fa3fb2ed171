/*
 * Connects the user-detail activity's fields to views in its layout and sends taps on 21 of those
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. For clickable views it also attaches a
 * listener and keeps the view in a private field of this class. unbind() reverses both steps: it
 * nulls the activity's fields and detaches every listener. That call must come last, because a
 * second call throws.
 */
package com.jaldaro.app.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.gavin.view.flexible.FlexibleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Implements Unbinder so the activity can keep this object after binding and later call unbind()
 * to drop the view references.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private UserDetailNewActivity target;

  /**
   * Each private View field below keeps one view that received a click listener, including views
   * that have no activity field, so unbind() can reach it again and remove the listener.
   */
  private View tvAttentionView;

  private View myPhotoView;

  private View viewGiftView;

  private View flEditView;

  private View viewMsgView;

  private View flVideoView;

  private View llAddMomentView;

  private View llAddTagsView;

  private View likeSetView;

  private View llVoiceView;

  private View tvChatWxView;

  private View ivRealNameView;

  private View ivRealPhotoView;

  private View tvTitleSocialView;

  private View userDetailTrendsView;

  private View llAddSocialView;

  private View tvChatAccostView;

  private View ivBackView;

  private View ivMoreView;

  private View moreGiftView;

  private View voiceSetView;

  /**
   * Binds against the activity's own window by using its decor view as the search root. It must
   * run after the activity has set its content view, or the required lookups below find nothing
   * and throw.
   */
  public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each findRequiredView or findRequiredViewAsType throws an
   * IllegalStateException when the id is missing, and the quoted description string goes into that
   * error. Binding therefore fails at the first absent or mistyped view instead of leaving a null
   * field.
   */
  public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs both a field and a listener, so it is reassigned
    // before each such block.
    View view;
    // The casts to FlexibleLayout, NestedScrollView, Banner and the other types are checked at
    // bind time, so a layout change that swaps a widget type fails here and not later in the
    // activity.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ViewGroup.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.likeRv = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'likeRv'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    // Clickable views take two steps: find the view once, then castView it for the typed field.
    // The same View object serves as field, stored reference and listener owner.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    tvAttentionView = view;
    // DebouncingOnClickListener drops a rapid second tap, so double taps do not run onClick twice.
    // Every listener in this constructor forwards the tapped view to the same target.onClick,
    // which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mIvOnline = Utils.findRequiredView(source, R.id.iv_online, "field 'mIvOnline'");
    target.mTvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'mTvIsReal'", TextView.class);
    target.mTvIsHead = Utils.findRequiredViewAsType(source, R.id.tv_is_head, "field 'mTvIsHead'", TextView.class);
    target.mTvIsPhone = Utils.findRequiredViewAsType(source, R.id.tv_is_phone, "field 'mTvIsPhone'", TextView.class);
    target.mTvIsWx = Utils.findRequiredViewAsType(source, R.id.tv_is_wx, "field 'mTvIsWx'", TextView.class);
    // userDetailRedPack and levelLayout also stay untyped View fields, so the layout can use any
    // container for them.
    target.userDetailRedPack = Utils.findRequiredView(source, R.id.user_detail_red_pack, "field 'userDetailRedPack'");
    target.levelLayout = Utils.findRequiredView(source, R.id.level_layout, "field 'levelLayout'");
    target.charmValue = Utils.findRequiredViewAsType(source, R.id.charm_value, "field 'charmValue'", ImageView.class);
    target.charmLevel = Utils.findRequiredViewAsType(source, R.id.charm_level, "field 'charmLevel'", ImageView.class);
    target.charmValueName = Utils.findRequiredViewAsType(source, R.id.charm_value_name, "field 'charmValueName'", TextView.class);
    target.charmLevelName = Utils.findRequiredViewAsType(source, R.id.charm_level_name, "field 'charmLevelName'", TextView.class);
    target.charmValueNum = Utils.findRequiredViewAsType(source, R.id.charm_value_num, "field 'charmValueNum'", TextView.class);
    target.charmLevelNum = Utils.findRequiredViewAsType(source, R.id.charm_level_num, "field 'charmLevelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_photo, "field 'myPhoto' and method 'onClick'");
    // The field is a plain View here, so the view is assigned directly and castView is skipped.
    target.myPhoto = view;
    myPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoGold = Utils.findRequiredViewAsType(source, R.id.photo_gold, "field 'photoGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_gift, "field 'viewGift' and method 'onClick'");
    target.viewGift = view;
    viewGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.viewTags = Utils.findRequiredView(source, R.id.view_tags, "field 'viewTags'");
    view = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
    target.flEdit = view;
    flEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id view_msg is bound to the field tvMsg, so renaming either the id or the field must
    // keep this pairing.
    view = Utils.findRequiredView(source, R.id.view_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = view;
    viewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
    target.flVideo = view;
    flVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
    target.llAddMoment = view;
    llAddMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_tags, "field 'llAddTags' and method 'onClick'");
    target.llAddTags = view;
    llAddTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelGold = Utils.findRequiredViewAsType(source, R.id.label_gold, "field 'labelGold'", TextView.class);
    target.likeLlt = Utils.findRequiredView(source, R.id.like_llt, "field 'likeLlt'");
    target.likeGold = Utils.findRequiredViewAsType(source, R.id.like_gold, "field 'likeGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_set, "field 'likeSet' and method 'onClick'");
    // likeSet gets a TextView cast, unlike the plain-View clickables around it, so its layout
    // element must remain a TextView.
    target.likeSet = Utils.castView(view, R.id.like_set, "field 'likeSet'", TextView.class);
    likeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = view;
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceLlt = Utils.findRequiredView(source, R.id.voice_llt, "field 'voiceLlt'");
    target.ivVoiceBt = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'ivVoiceBt'", ImageView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    // llAccost must be a LinearLayout in the layout, not just any ViewGroup, or the checked cast
    // fails.
    target.llAccost = Utils.findRequiredViewAsType(source, R.id.ll_accost, "field 'llAccost'", LinearLayout.class);
    target.ivGIft = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGIft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_wx, "field 'tvChatWx' and method 'onClick'");
    target.tvChatWx = Utils.castView(view, R.id.tv_chat_wx, "field 'tvChatWx'", TextView.class);
    tvChatWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_real_name, "field 'ivRealName' and method 'onClick'");
    target.ivRealName = Utils.castView(view, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    ivRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_photo, "field 'ivRealPhoto' and method 'onClick'");
    target.ivRealPhoto = Utils.castView(view, R.id.iv_real_photo, "field 'ivRealPhoto'", ImageView.class);
    ivRealPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_social, "field 'tvTitleSocial' and method 'onClick'");
    target.tvTitleSocial = Utils.castView(view, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
    tvTitleSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_trends, "field 'userDetailTrends' and method 'onClick'");
    target.userDetailTrends = Utils.castView(view, R.id.user_detail_trends, "field 'userDetailTrends'", TextView.class);
    userDetailTrendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_social, "field 'llAddSocial' and method 'onClick'");
    target.llAddSocial = view;
    llAddSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoLlt = Utils.findRequiredView(source, R.id.user_info_llt, "field 'userInfoLlt'");
    // The id view_chat_accost2 feeds the field tvChatAccost; the layout must contain this exact
    // id.
    view = Utils.findRequiredView(source, R.id.view_chat_accost2, "field 'tvChatAccost' and method 'onClick'");
    target.tvChatAccost = view;
    tvChatAccostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dynamicList = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'dynamicList'", RecyclerView.class);
    // tvNull is found as an untyped View, so any view type may serve as the empty-list
    // placeholder.
    target.tvNull = Utils.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    // The last four clickables (iv_back, iv_more, more_gift, voice_set) get only a listener and no
    // activity field. Their private references here are the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_gift, "method 'onClick'");
    moreGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_set, "method 'onClick'");
    voiceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every reference created in the constructor. After it returns, the activity fields are
   * null and must not be used.
   */
  @Override
  public void unbind() {
    UserDetailNewActivity target = this.target;
    // A second unbind(), or one on a binding whose target was already cleared, fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step throws, this
    // binding already counts as unbound.
    this.target = null;

    // Nulling the activity fields lets the views be released even while the activity object is
    // still reachable.
    target.mFlexibleLayout = null;
    target.mScrollView = null;
    target.clBottom = null;
    target.rvGift = null;
    target.rvTags = null;
    target.likeRv = null;
    target.mBanner = null;
    target.mTvUsername = null;
    target.mIvVip = null;
    target.mTvAttention = null;
    target.mTvSex = null;
    target.mIvOnline = null;
    target.mTvIsReal = null;
    target.mTvIsHead = null;
    target.mTvIsPhone = null;
    target.mTvIsWx = null;
    target.userDetailRedPack = null;
    target.levelLayout = null;
    target.charmValue = null;
    target.charmLevel = null;
    target.charmValueName = null;
    target.charmLevelName = null;
    target.charmValueNum = null;
    target.charmLevelNum = null;
    target.myPhoto = null;
    target.photoGold = null;
    target.viewGift = null;
    target.tvSign = null;
    target.viewTags = null;
    target.flEdit = null;
    target.tvMsg = null;
    target.flVideo = null;
    target.llAddMoment = null;
    target.llAddTags = null;
    target.labelGold = null;
    target.likeLlt = null;
    target.likeGold = null;
    target.likeSet = null;
    target.llVoice = null;
    target.voiceLlt = null;
    target.ivVoiceBt = null;
    target.tvVoiceTime = null;
    target.ivNoteEdit = null;
    target.llAccost = null;
    target.ivGIft = null;
    target.tvChatWx = null;
    target.tvCouponNote = null;
    target.ivRealName = null;
    target.ivRealPhoto = null;
    target.tvTitleSocial = null;
    target.userDetailTrends = null;
    target.rvSocial = null;
    target.llAddSocial = null;
    target.userInfoLlt = null;
    target.tvChatAccost = null;
    target.progress = null;
    target.lvv = null;
    target.imgRecyclerView = null;
    target.refreshLayout = null;
    target.dynamicList = null;
    target.tvNull = null;

    // Each anonymous listener captures the activity. Removing it from the view ends the link from
    // the view tree back to the activity. The stored reference is then nulled as well.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    myPhotoView.setOnClickListener(null);
    myPhotoView = null;
    viewGiftView.setOnClickListener(null);
    viewGiftView = null;
    flEditView.setOnClickListener(null);
    flEditView = null;
    viewMsgView.setOnClickListener(null);
    viewMsgView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    llAddMomentView.setOnClickListener(null);
    llAddMomentView = null;
    llAddTagsView.setOnClickListener(null);
    llAddTagsView = null;
    likeSetView.setOnClickListener(null);
    likeSetView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    tvChatWxView.setOnClickListener(null);
    tvChatWxView = null;
    ivRealNameView.setOnClickListener(null);
    ivRealNameView = null;
    ivRealPhotoView.setOnClickListener(null);
    ivRealPhotoView = null;
    tvTitleSocialView.setOnClickListener(null);
    tvTitleSocialView = null;
    userDetailTrendsView.setOnClickListener(null);
    userDetailTrendsView = null;
    llAddSocialView.setOnClickListener(null);
    llAddSocialView = null;
    tvChatAccostView.setOnClickListener(null);
    tvChatAccostView = null;
    // These four views have no activity field, so the reference stored in this class is the only
    // one available for removing their listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    moreGiftView.setOnClickListener(null);
    moreGiftView = null;
    voiceSetView.setOnClickListener(null);
    voiceSetView = null;
  }
}
