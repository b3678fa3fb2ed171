/*
 * Binds the views of the charm-level layout to typed, non-null fields, with a ConstraintLayout as
 * the root. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind checks thirteen required child IDs in a fixed order inside a
 * labeled block. It returns a binding only when all of them resolve, and otherwise throws a
 * NullPointerException carrying the resource name of the first ID not found.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ActivityCharmLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvPower;

  @NonNull
  public final TextView tvCharmDistance;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelNote;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind once every child lookup has succeeded, so no public field
   * of an instance is null.
   */
  private ActivityCharmLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconLevel, @NonNull CirImageView ivHead, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvPower,
      @NonNull TextView tvCharmDistance, @NonNull TextView tvCharmValue, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelNote, @NonNull TextView tvLevelTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.iconLevel = iconLevel;
    this.ivHead = ivHead;
    this.progress = progress;
    this.rlTop = rlTop;
    this.rvLevel = rvLevel;
    this.rvPower = rvPower;
    this.tvCharmDistance = tvCharmDistance;
    this.tvCharmValue = tvCharmValue;
    this.tvLevel = tvLevel;
    this.tvLevelNote = tvLevelNote;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without parent layout
    // params and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and attaching is done separately
    // through addView. This keeps the returned root the layout's own root instead of the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charm_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelBinding bind(@NonNull View rootView) {
    // This is updated before every lookup so that after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_level;
      ImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup result is cast to CirImageView on assignment, so a view of a different
      // class under iv_head fails with ClassCastException.
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_level;
      // Both lists are only located here. No adapter or layout manager is set on them in this
      // class.
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_power;
      RecyclerView rvPower = ViewBindings.findChildViewById(rootView, id);
      if (rvPower == null) {
        break missingId;
      }

      id = R.id.tv_charm_distance;
      TextView tvCharmDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmDistance == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_note;
      TextView tvLevelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNote == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The given root must itself be a ConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new ActivityCharmLevelBinding((ConstraintLayout) rootView, back, iconLevel, ivHead,
          progress, rlTop, rvLevel, rvPower, tvCharmDistance, tvCharmValue, tvLevel, tvLevelNote,
          tvLevelTitle, tvTitle);
    }
    // Only the first missing ID is reported. For example, if both iv_head and progress are absent,
    // the lookup for iv_head runs first and breaks, so the message names iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
