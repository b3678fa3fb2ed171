/*
 * Binds the views of the item_home_list_woman2 layout to typed, non-null fields. The inflate
 * overloads build the view tree and pass its root to bind. bind finds twelve child views by id in
 * a fixed order and, once all exist, stores them through the private constructor. The first absent
 * view ends binding with a NullPointerException naming its id. The fields match
 * ItemHomeListManBinding's except that no iv_call_video is looked up or kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemHomeListWoman2Binding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot; bind casts it to ConstraintLayout, so any other
   * root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRealMan;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOneKey;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLevel;

  /**
   * Declared as VipNickTextView, which is also the type bind requests for tv_name; a view of a
   * non-matching class there stops bind with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final View vOnline;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemHomeListWoman2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRealMan, @NonNull ImageView ivChat, @NonNull ImageView ivHead,
      @NonNull ImageView ivOneKey, @NonNull View line, @NonNull LinearLayout llRight,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvLevel,
      @NonNull VipNickTextView tvName, @NonNull TextView tvOnlineTime, @NonNull View vOnline) {
    this.rootView = rootView;
    this.flRealMan = flRealMan;
    this.ivChat = ivChat;
    this.ivHead = ivHead;
    this.ivOneKey = ivOneKey;
    this.line = line;
    this.llRight = llRight;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOnlineTime = tvOnlineTime;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWoman2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWoman2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_home_list_woman2, parent, false);
    // This branch calls parent.addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWoman2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with fl_real_man and iv_chat present
      // but iv_head absent, the third lookup breaks with id equal to R.id.iv_head.
      id = R.id.fl_real_man;
      FrameLayout flRealMan = ViewBindings.findChildViewById(rootView, id);
      if (flRealMan == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_one_key;
      ImageView ivOneKey = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      id = R.id.tv_online_time;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // Reached only with all twelve views found; they are passed in field order, which the
      // constructor's parameter list must match.
      return new ItemHomeListWoman2Binding((ConstraintLayout) rootView, flRealMan, ivChat, ivHead,
          ivOneKey, line, llRight, tvAge, tvCity, tvLevel, tvName, tvOnlineTime, vOnline);
    }
    // id still holds the failed lookup, so the message names that view, for example
    // com.jaldaro.app:id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
