/*
 * Gives typed access to the item_voice layout: a ConstraintLayout root with a background image and
 * two image-and-time-text pairs, one pair prefixed right. inflate builds the tree and passes its
 * root to bind. bind finds the five children in a fixed order and stops at the first missing one.
 * The private constructor stores the five children with the root.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView rightStartVoice;

  @NonNull
  public final TextView rightTvTime;

  @NonNull
  public final ImageView startVoice;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after each of the five lookups returned a view, so no field is null.
   */
  private ItemVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVoiceBg,
      @NonNull ImageView rightStartVoice, @NonNull TextView rightTvTime,
      @NonNull ImageView startVoice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVoiceBg = ivVoiceBg;
    this.rightStartVoice = rightStartVoice;
    this.rightTvTime = rightTvTime;
    this.startVoice = startVoice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params; attachment is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the first missing id. Lookups
    // run in the order iv_voice_bg, right_start_voice, right_tv_time, start_voice, tv_time.
    missingId: {
      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.right_start_voice;
      ImageView rightStartVoice = ViewBindings.findChildViewById(rootView, id);
      if (rightStartVoice == null) {
        break missingId;
      }

      id = R.id.right_tv_time;
      TextView rightTvTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTvTime == null) {
        break missingId;
      }

      id = R.id.start_voice;
      ImageView startVoice = ViewBindings.findChildViewById(rootView, id);
      if (startVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ItemVoiceBinding((ConstraintLayout) rootView, ivVoiceBg, rightStartVoice,
          rightTvTime, startVoice, tvTime);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
