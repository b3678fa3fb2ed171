/*
 * Binds the views of the item_red_pack_daily layout, a ConstraintLayout root holding a
 * CirImageView, a ProgressBar and four TextViews, to typed fields. Both inflate overloads end in
 * bind, which looks up each child by ID and either builds the binding or throws, so every public
 * field is non-null once an instance exists.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ItemRedPackDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressNote;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemRedPackDailyBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivImg,
      @NonNull ProgressBar progress, @NonNull TextView tvProgressNote, @NonNull TextView tvReward,
      @NonNull TextView tvStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.progress = progress;
    this.tvProgressNote = tvProgressNote;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_red_pack_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackDailyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if tv_reward and tv_status are both absent, the error
      // names tv_reward.
      id = R.id.iv_img;
      CirImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress_note;
      TextView tvProgressNote = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNote == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new ItemRedPackDailyBinding((ConstraintLayout) rootView, ivImg, progress,
          tvProgressNote, tvReward, tvStatus, tvText);
    }
    // Gives the full resource name, e.g. com.jaldaro.app:id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
