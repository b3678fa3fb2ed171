/*
 * Binds the views of the activity_host_invite_apply layout to typed, non-null fields: two buttons,
 * the invited-user-id input, the proof image area and its texts, and two icons. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every required id and only then
 * calls the private constructor, so any instance it returns holds all nine views. A layout that
 * lacks one of the ids makes bind throw rather than return a partly filled binding.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ActivityHostInviteApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed LinearLayout because bind casts the
   * supplied view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnViewRecords;

  @NonNull
  public final EditText etInvitedUserId;

  @NonNull
  public final FrameLayout flProofContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteProof;

  @NonNull
  public final ImageView ivProofImage;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Private, so instances come only from bind, after each lookup has returned a view; every field
   * is assigned once here and never changed.
   */
  private ActivityHostInviteApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnViewRecords, @NonNull EditText etInvitedUserId,
      @NonNull FrameLayout flProofContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteProof, @NonNull ImageView ivProofImage,
      @NonNull TextView tvUploadHint, @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnViewRecords = btnViewRecords;
    this.etInvitedUserId = etInvitedUserId;
    this.flProofContainer = flProofContainer;
    this.ivBack = ivBack;
    this.ivDeleteProof = ivDeleteProof;
    this.ivProofImage = ivProofImage;
    this.tvUploadHint = tvUploadHint;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostInviteApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * root, and attaching happens once through addView. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHostInviteApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_host_invite_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the block. If both iv_back and
   * tv_upload_title are absent, the message names iv_back only. The view passed in must itself be
   * a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityHostInviteApplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_view_records;
      Button btnViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRecords == null) {
        break missingId;
      }

      id = R.id.et_invited_user_id;
      EditText etInvitedUserId = ViewBindings.findChildViewById(rootView, id);
      if (etInvitedUserId == null) {
        break missingId;
      }

      id = R.id.fl_proof_container;
      FrameLayout flProofContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProofContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_proof;
      ImageView ivDeleteProof = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteProof == null) {
        break missingId;
      }

      id = R.id.iv_proof_image;
      ImageView ivProofImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProofImage == null) {
        break missingId;
      }

      id = R.id.tv_upload_hint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      return new ActivityHostInviteApplyBinding((LinearLayout) rootView, btnSubmit,
          btnViewRecords, etInvitedUserId, flProofContainer, ivBack, ivDeleteProof, ivProofImage,
          tvUploadHint, tvUploadTitle);
    }
    // getResourceName returns the id in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
