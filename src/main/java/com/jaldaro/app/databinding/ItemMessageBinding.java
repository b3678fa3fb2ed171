/*
 * Binds the item_message layout: a LinearLayout row with left and right head images and panels, a
 * system message line, send-state views, and time and read labels. bind looks up nineteen required
 * children one after another and stops at the first id that is absent. Otherwise it passes them
 * with the root to the constructor. inflate only creates the tree and forwards its root to bind.
 * layoutMsg is the root itself, so layoutMsg and getRoot() return one object.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeadLeft;

  @NonNull
  public final FrameLayout flHeadRight;

  @NonNull
  public final ImageView ivHeadLeftBg;

  /**
   * Filled from the id iv_head_lelf and must be a CirImageView. The right-hand head uses the same
   * type.
   */
  @NonNull
  public final CirImageView ivHeadLelf;

  @NonNull
  public final CirImageView ivHeadRight;

  @NonNull
  public final ImageView ivHeadRightBg;

  /**
   * Same object as rootView. bind assigns it from the root with a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final RelativeLayout leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCustom;

  /**
   * Like every other child field here, sendError must exist in the layout for bind to succeed,
   * because none of the nineteen lookups is optional.
   */
  @NonNull
  public final ImageView sendError;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvLeftSendTime;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRightSendTime;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHeadLeft,
      @NonNull FrameLayout flHeadRight, @NonNull ImageView ivHeadLeftBg,
      @NonNull CirImageView ivHeadLelf, @NonNull CirImageView ivHeadRight,
      @NonNull ImageView ivHeadRightBg, @NonNull LinearLayout layoutMsg,
      @NonNull RelativeLayout leftMessage, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightMessage, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlCustom,
      @NonNull ImageView sendError, @NonNull ProgressBar sending, @NonNull TextView systemMessage,
      @NonNull TextView tvCustomText, @NonNull TextView tvLeftSendTime, @NonNull TextView tvRead,
      @NonNull TextView tvRightSendTime) {
    this.rootView = rootView;
    this.flHeadLeft = flHeadLeft;
    this.flHeadRight = flHeadRight;
    this.ivHeadLeftBg = ivHeadLeftBg;
    this.ivHeadLelf = ivHeadLelf;
    this.ivHeadRight = ivHeadRight;
    this.ivHeadRightBg = ivHeadRightBg;
    this.layoutMsg = layoutMsg;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.rlContent = rlContent;
    this.rlCustom = rlCustom;
    this.sendError = sendError;
    this.sending = sending;
    this.systemMessage = systemMessage;
    this.tvCustomText = tvCustomText;
    this.tvLeftSendTime = tvLeftSendTime;
    this.tvRead = tvRead;
    this.tvRightSendTime = tvRightSendTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the item_message root are not applied and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only through addView below, so parent must be non-null whenever
    // it is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest.
      // For example, if fl_head_left and fl_head_right are both missing, the error reports
      // fl_head_left.
      id = R.id.fl_head_left;
      FrameLayout flHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (flHeadLeft == null) {
        break missingId;
      }

      id = R.id.fl_head_right;
      FrameLayout flHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (flHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_head_left_bg;
      ImageView ivHeadLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_head_lelf;
      // The generic lookup result is cast to CirImageView at assignment. A view of another class
      // under iv_head_lelf throws ClassCastException instead of taking the missing-id path.
      CirImageView ivHeadLelf = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLelf == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      CirImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_head_right_bg;
      ImageView ivHeadRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRightBg == null) {
        break missingId;
      }

      // The root is read here between lookups and needs no null check, since it is the view passed
      // in. A root that is not a LinearLayout throws ClassCastException at this point, after six
      // children have already been found.
      LinearLayout layoutMsg = (LinearLayout) rootView;

      id = R.id.leftMessage;
      // findChildViewById checks the root's children and their subtrees, not the root. With
      // duplicate ids, the first match in child order is returned.
      RelativeLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      RelativeLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_left_send_time;
      TextView tvLeftSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSendTime == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_right_send_time;
      TextView tvRightSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSendTime == null) {
        break missingId;
      }

      // Each argument lands in the field of the same name. This order must match the constructor's
      // parameter list, since six RelativeLayout and five TextView parameters share types and a
      // swap would still compile.
      return new ItemMessageBinding((LinearLayout) rootView, flHeadLeft, flHeadRight, ivHeadLeftBg,
          ivHeadLelf, ivHeadRight, ivHeadRightBg, layoutMsg, leftMessage, leftPanel, rightMessage,
          rightPanel, rlContent, rlCustom, sendError, sending, systemMessage, tvCustomText,
          tvLeftSendTime, tvRead, tvRightSendTime);
    }
    // id still holds the failing lookup's value when break leaves the labeled block. For example,
    // it is R.id.tv_read if every earlier child was found. getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
