/*
 * Wraps one inflated item_dynamic_new layout and exposes its child views, plus one nested binding,
 * as public final fields, so callers reach them without repeated lookups. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order and
 * wraps the ll_voice view in its own nested binding. Only then does it call the private
 * constructor, so every instance holds a complete set of non-null references. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, and no binding is
 * created.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.RoundedImagSquareView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;
import com.jaldaro.app.widget.RoundImageView;

/**
 * The type Item dynamic new binding.
 */
public final class ItemDynamicNewBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to ConstraintLayout, so a
   * root of another type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final RoundedImagSquareView ivOne;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final RoundedImagSquareView ivSix;

  @NonNull
  public final RoundedImagSquareView ivThree;

  @NonNull
  public final RoundedImagSquareView ivTwo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipMember;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llImageOne;

  @NonNull
  public final LinearLayout llImageTwo;

  @NonNull
  public final MyTextView llOnline;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Holds a nested binding rather than a view. bind finds the ll_voice view and passes it to
   * VoiceStartProgressBinding.bind, so whatever that binding exposes is reached through this
   * field.
   */
  @NonNull
  public final VoiceStartProgressBinding llVoice;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ImageView viewChatAccost;

  @NonNull
  public final LinearLayout viewOption;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. The constructor stores the references and performs no checks of its own.
   */
  private ItemDynamicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImagSquareView ivFive, @NonNull RoundedImagSquareView ivFour,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull RoundedImagSquareView ivOne, @NonNull ImageView ivRealName,
      @NonNull RoundedImagSquareView ivSix, @NonNull RoundedImagSquareView ivThree,
      @NonNull RoundedImagSquareView ivTwo, @NonNull ImageView ivVip, @NonNull ImageView ivVipMember,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llImageOne,
      @NonNull LinearLayout llImageTwo, @NonNull MyTextView llOnline,
      @NonNull LinearLayout llSign, @NonNull VoiceStartProgressBinding llVoice,
      @NonNull ImageView more, @NonNull SmallGSYVideoPlayer player, @NonNull TextView tvAttention,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPinglun,
      @NonNull TextView tvSex, @NonNull TextView tvSign, @NonNull TextView tvSignTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvZan,
      @NonNull ImageView viewChatAccost, @NonNull LinearLayout viewOption) {
    this.rootView = rootView;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivOne = ivOne;
    this.ivRealName = ivRealName;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVip = ivVip;
    this.ivVipMember = ivVipMember;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.llOnline = llOnline;
    this.llSign = llSign;
    this.llVoice = llVoice;
    this.more = more;
    this.player = player;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.viewChatAccost = viewChatAccost;
    this.viewOption = viewOption;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; every public view field here was
   * found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and has no container to resolve its
   * layout attributes against; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent. The call still returns the inflated root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_dynamic_new, parent, false);
    // Attaching here instead of through inflate keeps root as the returned view. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNewBinding bind(@NonNull View rootView) {
    // Written before each lookup, so when the labeled block is left early it holds the id of the
    // view that was just not found, which the code after the block reports.
    int id;
    // Each break jumps past the return to the error path. Lookups run in field order, so only the
    // first missing view is named even if several are absent. For example, if tv_name and tv_zan
    // were both absent, the message would name tv_name, and tv_zan would never be checked.
    missingId: {
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, which is what each null check relies on. Its result is generic, so a view that has the
      // right id but the wrong class fails with ClassCastException at the assignment instead.
      id = R.id.iv_five;
      RoundedImagSquareView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      RoundedImagSquareView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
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

      id = R.id.iv_one;
      RoundedImagSquareView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_six;
      RoundedImagSquareView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_three;
      RoundedImagSquareView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      RoundedImagSquareView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_member;
      ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMember == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_image_one;
      LinearLayout llImageOne = ViewBindings.findChildViewById(rootView, id);
      if (llImageOne == null) {
        break missingId;
      }

      id = R.id.ll_image_two;
      LinearLayout llImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (llImageTwo == null) {
        break missingId;
      }

      id = R.id.ll_online;
      MyTextView llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      // Looked up as a plain View because it is only handed to VoiceStartProgressBinding.bind,
      // which does its own work inside this view.
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }
      // Created before the remaining lookups, so this nested binding is built even when a later
      // view turns out to be missing and the whole bind call then throws.
      VoiceStartProgressBinding binding_llVoice = VoiceStartProgressBinding.bind(llVoice);

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.player;
      SmallGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_chat_accost;
      ImageView viewChatAccost = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAccost == null) {
        break missingId;
      }

      id = R.id.view_option;
      LinearLayout viewOption = ViewBindings.findChildViewById(rootView, id);
      if (viewOption == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the ConstraintLayout cast is the one check
      // made on rootView's own type.
      return new ItemDynamicNewBinding((ConstraintLayout) rootView, ivFive, ivFour, ivHead, ivHeadBg,
          ivOne, ivRealName, ivSix, ivThree, ivTwo, ivVip, ivVipMember, llCenter, llImageOne,
          llImageTwo, llOnline, llSign, binding_llVoice, more, player, tvAttention, tvContent,
          tvName, tvPinglun, tvSex, tvSign, tvSignTime, tvStatus, tvTime, tvZan, viewChatAccost,
          viewOption);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.jaldaro.app:id/tv_zan".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the full resource name, for example
    // "Missing required view with ID: com.jaldaro.app:id/more".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
