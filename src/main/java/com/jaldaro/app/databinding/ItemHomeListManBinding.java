/*
 * Binds the views of the item_home_list_man layout to typed, non-null fields so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up thirteen child views by id in a fixed order and calls the
 * private constructor only when all of them are found. A missing view stops binding with a
 * NullPointerException naming that id, so a returned binding never holds a null field.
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

public final class ItemHomeListManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once by the private constructor, so each keeps pointing at the
   * same view for the binding's life.
   */
  @NonNull
  public final FrameLayout flRealMan;

  @NonNull
  public final ImageView ivCallVideo;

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
   * Typed VipNickTextView, so bind's lookup for tv_name casts to that class and fails with
   * ClassCastException if the layout holds a plain TextView there.
   */
  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final View vOnline;

  private ItemHomeListManBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRealMan,
      @NonNull ImageView ivCallVideo, @NonNull ImageView ivChat, @NonNull ImageView ivHead,
      @NonNull ImageView ivOneKey, @NonNull View line, @NonNull LinearLayout llRight,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvLevel,
      @NonNull VipNickTextView tvName, @NonNull TextView tvOnlineTime, @NonNull View vOnline) {
    this.rootView = rootView;
    this.flRealMan = flRealMan;
    this.ivCallVideo = ivCallVideo;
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

  /**
   * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListManBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has nothing to build layout params from and the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflate would return the parent instead of the new root
    // when attaching; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_home_list_man, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListManBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the failed one behind; if iv_head is
      // absent, four lookups run and id ends as R.id.iv_head.
      id = R.id.fl_real_man;
      FrameLayout flRealMan = ViewBindings.findChildViewById(rootView, id);
      if (flRealMan == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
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

      // Reached only after all thirteen lookups succeed; the root is cast only here, so a root
      // that is not a ConstraintLayout fails with ClassCastException after its children were
      // found.
      return new ItemHomeListManBinding((ConstraintLayout) rootView, flRealMan, ivCallVideo, ivChat,
          ivHead, ivOneKey, line, llRight, tvAge, tvCity, tvLevel, tvName, tvOnlineTime, vOnline);
    }
    // id still holds the lookup that failed. The message therefore names that view's resource as
    // package:type/entry, for example com.jaldaro.app:id/iv_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
