/*
 * Holds typed references to the views of the fragment_user_me layout so callers reach them without
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind, which
 * finds all seventeen child views by id, stops at the first one absent, and only then runs the
 * private constructor. A binding therefore exists only with every field filled, and each field
 * points into the same tree whose root getRoot returns. All state is final and set once at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.RoundImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class FragmentUserMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final MyTextView ivNext;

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
  public final MyTextView tvCopy;

  @NonNull
  public final VipNickTextView tvId;

  @NonNull
  public final ImageView tvIsIdentity;

  @NonNull
  public final ImageView tvIsReal;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView viewHeadVerify;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Private, so bind is the only caller; it receives the views in the exact order bind passes
   * them, and that call must change together with any field added or removed.
   */
  private FragmentUserMeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flHead,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull MyTextView ivNext,
      @NonNull ImageView ivSex, @NonNull LinearLayout llAttentionAbout,
      @NonNull LinearLayout llMenu0, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llNormal,
      @NonNull MyTextView tvCopy, @NonNull VipNickTextView tvId, @NonNull ImageView tvIsIdentity,
      @NonNull ImageView tvIsReal, @NonNull TextView tvLevel, @NonNull VipNickTextView tvName,
      @NonNull TextView viewHeadVerify, @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivNext = ivNext;
    this.ivSex = ivSex;
    this.llAttentionAbout = llAttentionAbout;
    this.llMenu0 = llMenu0;
    this.llMenu1 = llMenu1;
    this.llNormal = llNormal;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvIsIdentity = tvIsIdentity;
    this.tvIsReal = tvIsReal;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.viewHeadVerify = viewHeadVerify;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type without adding the view yet; the explicit addView below does the attaching, so
    // bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_user_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id gets reported: if fl_head and iv_head are found but
      // iv_head_bg is not, id still holds R.id.iv_head_bg when the block breaks.
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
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

      id = R.id.iv_next;
      MyTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.tv_copy;
      MyTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only after every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentUserMeBinding((NestedScrollView) rootView, flHead, ivHead, ivHeadBg,
          ivNext, ivSex, llAttentionAbout, llMenu0, llMenu1, llNormal, tvCopy, tvId, tvIsIdentity,
          tvIsReal, tvLevel, tvName, viewHeadVerify, viewName);
    }
    // Turns the numeric id into its resource name, a string ending in id/iv_head_bg in the example
    // above, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
