/*
 * Binds the fragment_user_me2 layout, whose NestedScrollView root contains twenty-eight required
 * child views exposed as public final fields. Some fields use the app's own view classes,
 * RoundImageView, VipNickTextView and MyTextView, rather than framework types. Control runs from
 * either inflate overload into bind, which looks up each child in a fixed order and constructs the
 * binding only when none is missing. A missing child ends binding with an exception naming that
 * view's resource, so no partially filled instance is ever returned.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.RoundImageView;
import com.jaldaro.app.widget.VipNickTextView;

/**
 * 我的（与 fragment_user_me2 对应）。
 */
public final class FragmentUserMe2Binding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the supplied root to that class; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cardMyVip;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ConstraintLayout flSign;

  /**
   * Declared as the app's RoundImageView, so bind's generic lookup yields that type directly. A
   * plain ImageView under iv_head would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivIdentifyVip;

  @NonNull
  public final ImageView ivMyVipCard;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAttentionAbout;

  @NonNull
  public final LinearLayout llMenu0;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final ImageView meRedPack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvCopy;

  /**
   * tvId and tvName both use VipNickTextView, so code written against that class applies to either
   * field.
   */
  @NonNull
  public final VipNickTextView tvId;

  /**
   * Despite the tv prefix, this field and tvIsReal are ImageViews, so only ImageView methods such
   * as setImageResource apply to them.
   */
  @NonNull
  public final ImageView tvIsIdentity;

  @NonNull
  public final ImageView tvIsReal;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final MyTextView tvMyVipAction;

  @NonNull
  public final TextView tvMyVipTitle;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final MyTextView tvSignTitle;

  @NonNull
  public final TextView viewHeadVerify;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Private so that every instance is created through bind, which has already checked each of the
   * twenty-eight child arguments for null.
   */
  private FragmentUserMe2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cardMyVip, @NonNull TextView editInfo, @NonNull FrameLayout flHead,
      @NonNull ConstraintLayout flSign, @NonNull RoundImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivIdentifyVip,
      @NonNull ImageView ivMyVipCard, @NonNull ImageView ivSex,
      @NonNull LinearLayout llAttentionAbout, @NonNull LinearLayout llMenu0,
      @NonNull LinearLayout llMenu1, @NonNull LinearLayout llNormal,
      @NonNull ImageView meRedPack, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTop, @NonNull TextView tvCopy, @NonNull VipNickTextView tvId,
      @NonNull ImageView tvIsIdentity, @NonNull ImageView tvIsReal, @NonNull TextView tvLevel,
      @NonNull MyTextView tvMyVipAction, @NonNull TextView tvMyVipTitle,
      @NonNull VipNickTextView tvName, @NonNull TextView tvSignCount,
      @NonNull MyTextView tvSignTitle, @NonNull TextView viewHeadVerify,
      @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.cardMyVip = cardMyVip;
    this.editInfo = editInfo;
    this.flHead = flHead;
    this.flSign = flSign;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivIdentifyVip = ivIdentifyVip;
    this.ivMyVipCard = ivMyVipCard;
    this.ivSex = ivSex;
    this.llAttentionAbout = llAttentionAbout;
    this.llMenu0 = llMenu0;
    this.llMenu1 = llMenu1;
    this.llNormal = llNormal;
    this.meRedPack = meRedPack;
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvIsIdentity = tvIsIdentity;
    this.tvIsReal = tvIsReal;
    this.tvLevel = tvLevel;
    this.tvMyVipAction = tvMyVipAction;
    this.tvMyVipTitle = tvMyVipTitle;
    this.tvName = tvName;
    this.tvSignCount = tvSignCount;
    this.tvSignTitle = tvSignTitle;
    this.viewHeadVerify = viewHeadVerify;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must attach getRoot to a container or return it as a
    // fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. The addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_me2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMe2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // its ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.card_my_vip;
      ConstraintLayout cardMyVip = ViewBindings.findChildViewById(rootView, id);
      if (cardMyVip == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      ConstraintLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_identify_vip;
      ImageView ivIdentifyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyVip == null) {
        break missingId;
      }

      id = R.id.iv_my_vip_card;
      ImageView ivMyVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVipCard == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_attention_about;
      LinearLayout llAttentionAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAttentionAbout == null) {
        break missingId;
      }

      id = R.id.ll_menu_0;
      LinearLayout llMenu0 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu0 == null) {
        break missingId;
      }

      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.me_red_pack;
      ImageView meRedPack = ViewBindings.findChildViewById(rootView, id);
      if (meRedPack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rvTop and recyclerView are separate lists. Nothing here sets an adapter or layout manager
      // on either, so the caller must set both before either list shows items.
      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      VipNickTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_is_identity;
      ImageView tvIsIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIsIdentity == null) {
        break missingId;
      }

      id = R.id.tv_is_real;
      ImageView tvIsReal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // tvMyVipAction and tvSignTitle are typed as MyTextView, so the layout must declare that
      // class, or a subclass, for these IDs.
      id = R.id.tv_my_vip_action;
      MyTextView tvMyVipAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipAction == null) {
        break missingId;
      }

      id = R.id.tv_my_vip_title;
      TextView tvMyVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      MyTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.view_head_verify;
      TextView viewHeadVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadVerify == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the cast throws ClassCastException
      // for any root type other than NestedScrollView.
      return new FragmentUserMe2Binding((NestedScrollView) rootView, cardMyVip, editInfo, flHead,
          flSign, ivHead, ivHeadBg, ivIdentifyVip, ivMyVipCard, ivSex, llAttentionAbout, llMenu0,
          llMenu1, llNormal, meRedPack, recyclerView, rvTop, tvCopy, tvId, tvIsIdentity, tvIsReal,
          tvLevel, tvMyVipAction, tvMyVipTitle, tvName, tvSignCount, tvSignTitle, viewHeadVerify,
          viewName);
    }
    // Example: with card_my_vip through ll_normal present but me_red_pack absent, the block breaks
    // at the fourteenth lookup, and the message ends with the me_red_pack resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so callers of either inflate overload receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
