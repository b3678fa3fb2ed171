/*
 * Typed view holder for the activity_acceptor_voice layout. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up seventeen child views by id and stores them,
 * with the root, in final fields. bind checks the views in a fixed order and stops at the first id
 * it cannot find, turning it into a NullPointerException that names the resource, so a returned
 * binding never holds a null view. The constructor is private, so every instance comes from bind.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.RoundLinearLayout;

public final class ActivityAcceptorVoiceBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public view field below is non-null because bind only builds the binding after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivSuoxiao;

  @NonNull
  public final CirImageView ivTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom0;

  @NonNull
  public final RoundLinearLayout llChongzhiHint;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView tvChongzhi;

  @NonNull
  public final TextView tvFromHeart;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvGuaduan0;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvJieting0;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores references; all lookups and checks happen in bind.
   */
  private ActivityAcceptorVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuoxiao, @NonNull CirImageView ivTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottom0, @NonNull RoundLinearLayout llChongzhiHint,
      @NonNull RelativeLayout rlHint, @NonNull TextView tvChongzhi, @NonNull TextView tvFromHeart,
      @NonNull TextView tvGd, @NonNull TextView tvGuaduan0, @NonNull TextView tvHint,
      @NonNull TextView tvHintContent, @NonNull TextView tvJieting0, @NonNull TextView tvJy,
      @NonNull TextView tvMt, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivSuoxiao = ivSuoxiao;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.llBottom0 = llBottom0;
    this.llChongzhiHint = llChongzhiHint;
    this.rlHint = rlHint;
    this.tvChongzhi = tvChongzhi;
    this.tvFromHeart = tvFromHeart;
    this.tvGd = tvGd;
    this.tvGuaduan0 = tvGuaduan0;
    this.tvHint = tvHint;
    this.tvHintContent = tvHintContent;
    this.tvJieting0 = tvJieting0;
    this.tvJy = tvJy;
    this.tvMt = tvMt;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAcceptorVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added afterwards, so bind runs on the standalone
   * root. Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAcceptorVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_acceptor_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, not rootView itself, and fails fast on the first
   * absent view.
   */
  @NonNull
  public static ActivityAcceptorVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when break is taken it still names the view that
    // failed; the return inside the block is the only successful exit.
    missingId: {
      id = R.id.iv_suoxiao;
      ImageView ivSuoxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivSuoxiao == null) {
        break missingId;
      }

      id = R.id.iv_top;
      CirImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_0;
      LinearLayout llBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom0 == null) {
        break missingId;
      }

      id = R.id.ll_chongzhi_hint;
      RoundLinearLayout llChongzhiHint = ViewBindings.findChildViewById(rootView, id);
      if (llChongzhiHint == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.tv_chongzhi;
      TextView tvChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_from_heart;
      TextView tvFromHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvFromHeart == null) {
        break missingId;
      }

      id = R.id.tv_gd;
      TextView tvGd = ViewBindings.findChildViewById(rootView, id);
      if (tvGd == null) {
        break missingId;
      }

      id = R.id.tv_guaduan_0;
      TextView tvGuaduan0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaduan0 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_jieting_0;
      TextView tvJieting0 = ViewBindings.findChildViewById(rootView, id);
      if (tvJieting0 == null) {
        break missingId;
      }

      id = R.id.tv_jy;
      TextView tvJy = ViewBindings.findChildViewById(rootView, id);
      if (tvJy == null) {
        break missingId;
      }

      id = R.id.tv_mt;
      TextView tvMt = ViewBindings.findChildViewById(rootView, id);
      if (tvMt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException even when every
      // child was found.
      return new ActivityAcceptorVoiceBinding((RelativeLayout) rootView, ivSuoxiao, ivTop,
          llBottom, llBottom0, llChongzhiHint, rlHint, tvChongzhi, tvFromHeart, tvGd, tvGuaduan0,
          tvHint, tvHintContent, tvJieting0, tvJy, tvMt, tvTime, tvUsername);
    }
    // Example: if iv_suoxiao is found but iv_top is not, id still holds R.id.iv_top, and the
    // message carries its full package:type/entry resource name ending in id/iv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
