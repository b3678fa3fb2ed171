/*
 * Wraps activity_red_pack: a ConstraintLayout root with eleven required children. They include
 * three RecyclerViews, two LinearLayouts, a FrameLayout, an app MyTextView and several image and
 * text views. inflate builds the tree and bind looks up each id in field order. The private
 * constructor runs only after all eleven are found, so every public field is non-null. The first
 * missing id aborts binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;

public final class ActivityRedPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivBack;

  /**
   * rvNewReward, rvOldReward and rvTop are three separate lists, each found by its own id; this
   * class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvNewReward;

  @NonNull
  public final RecyclerView rvOldReward;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvSignCount;

  /**
   * MyTextView is an app view class, and bind assigns the lookup to that type, so the
   * tv_sign_title entry must be a MyTextView or a subclass.
   */
  @NonNull
  public final MyTextView tvSignTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as TextView, so the tv_top_bg entry must be a TextView or a subclass even though only
   * its id ties it to the layout.
   */
  @NonNull
  public final TextView tvTopBg;

  /**
   * viewNewTask and viewOldTask are LinearLayouts; other layout classes at these ids fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout viewNewTask;

  @NonNull
  public final LinearLayout viewOldTask;

  private ActivityRedPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSign, @NonNull ImageView ivBack, @NonNull RecyclerView rvNewReward,
      @NonNull RecyclerView rvOldReward, @NonNull RecyclerView rvTop,
      @NonNull TextView tvSignCount, @NonNull MyTextView tvSignTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTopBg, @NonNull LinearLayout viewNewTask,
      @NonNull LinearLayout viewOldTask) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.ivBack = ivBack;
    this.rvNewReward = rvNewReward;
    this.rvOldReward = rvOldReward;
    this.rvTop = rvTop;
    this.tvSignCount = tvSignCount;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.tvTopBg = tvTopBg;
    this.viewNewTask = viewNewTask;
    this.viewOldTask = viewOldTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching is a separate addView, so the returned root
    // is the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_red_pack, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Eleven lookups share one id. For example, if fl_sign, iv_back and the two reward lists are
    // found but rv_top is not, the break leaves id equal to R.id.rv_top and the message names that
    // entry.
    missingId: {
      id = R.id.fl_sign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_new_reward;
      RecyclerView rvNewReward = ViewBindings.findChildViewById(rootView, id);
      if (rvNewReward == null) {
        break missingId;
      }

      id = R.id.rv_old_reward;
      RecyclerView rvOldReward = ViewBindings.findChildViewById(rootView, id);
      if (rvOldReward == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_bg;
      TextView tvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBg == null) {
        break missingId;
      }

      id = R.id.view_new_task;
      LinearLayout viewNewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewNewTask == null) {
        break missingId;
      }

      id = R.id.view_old_task;
      LinearLayout viewOldTask = ViewBindings.findChildViewById(rootView, id);
      if (viewOldTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all eleven
      // children resolved.
      return new ActivityRedPackBinding((ConstraintLayout) rootView, flSign, ivBack, rvNewReward,
          rvOldReward, rvTop, tvSignCount, tvSignTitle, tvTitle, tvTopBg, viewNewTask, viewOldTask);
    }
    // Reached only through a break, so id always holds one of the eleven ids tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
