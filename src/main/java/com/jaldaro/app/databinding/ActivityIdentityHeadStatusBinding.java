/*
 * Binds activity_identity_head_status to typed fields: a back icon, a CirImageView head, a success
 * icon, an error-note row with its own text, and status, share, tag and title texts. inflate
 * builds the tree and hands it to bind. bind resolves all nine ids and only then calls the private
 * constructor, so a returned binding never holds null views. A missing id makes bind throw
 * NullPointerException naming it, and the root must be a ConstraintLayout.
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

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ActivityIdentityHeadStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the supplied view in bind, so the root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * CirImageView comes from com.jaldaro.app.view. The layout must declare that exact class or a
   * subclass.
   */
  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivSuccessIcon;

  /**
   * A separate lookup from tv_error_note, so both the row and its text must exist. Removing either
   * one makes bind fail even if the other is present.
   */
  @NonNull
  public final LinearLayout llErrorNote;

  @NonNull
  public final TextView tvErrorNote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccessShare;

  @NonNull
  public final TextView tvSuccessTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only through bind, after all nine lookups have returned views.
   */
  private ActivityIdentityHeadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull CirImageView ivHead, @NonNull ImageView ivSuccessIcon,
      @NonNull LinearLayout llErrorNote, @NonNull TextView tvErrorNote, @NonNull TextView tvStatus,
      @NonNull TextView tvSuccessShare, @NonNull TextView tvSuccessTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivSuccessIcon = ivSuccessIcon;
    this.llErrorNote = llErrorNote;
    this.tvErrorNote = tvErrorNote;
    this.tvStatus = tvStatus;
    this.tvSuccessShare = tvSuccessShare;
    this.tvSuccessTag = tvSuccessTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityHeadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is never asked to attach. With attachToParent true, the root is added to parent by
   * addView, so parent must not be null.
   */
  @NonNull
  public static ActivityIdentityHeadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_head_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine ids are checked in field order, from iv_back to tv_title. If ll_error_note and tv_title
   * are both missing, only ll_error_note is named, because the block exits at the first miss.
   */
  @NonNull
  public static ActivityIdentityHeadStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.ll_error_note;
      LinearLayout llErrorNote = ViewBindings.findChildViewById(rootView, id);
      if (llErrorNote == null) {
        break missingId;
      }

      id = R.id.tv_error_note;
      TextView tvErrorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_success_share;
      TextView tvSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessShare == null) {
        break missingId;
      }

      id = R.id.tv_success_tag;
      TextView tvSuccessTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityIdentityHeadStatusBinding((ConstraintLayout) rootView, ivBack, ivHead,
          ivSuccessIcon, llErrorNote, tvErrorNote, tvStatus, tvSuccessShare, tvSuccessTag,
          tvTitle);
    }
    // The message carries the package:type/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
