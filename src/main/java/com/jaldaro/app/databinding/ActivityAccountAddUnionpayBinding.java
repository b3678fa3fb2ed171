/*
 * Binds the activity_account_add_unionpay layout, whose eight child ids are the same ones
 * ActivityAccountAddAlipayBinding in this package looks up. inflate builds the tree, and bind
 * finds each child by id in a fixed order and wraps them with the ConstraintLayout root. A missing
 * id stops bind with a NullPointerException naming it, so no field of a returned binding is null.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ActivityAccountAddUnionpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAcount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAcountText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes views it has already checked for null.
   */
  private ActivityAccountAddUnionpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAcount, @NonNull ImageView ivBack, @NonNull TextView tvAcountText,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvNote2,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edAcount = edAcount;
    this.ivBack = ivBack;
    this.tvAcountText = tvAcountText;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNote2 = tvNote2;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityAccountAddUnionpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAddUnionpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the bare root; the root is added to parent
    // afterwards only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_add_unionpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks among the descendants of rootView for each required child and fails on the first one
   * absent.
   */
  @NonNull
  public static ActivityAccountAddUnionpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves id set to the lookup that just failed, which the code after the block
    // reports.
    missingId: {
      id = R.id.ed_acount;
      EditText edAcount = ViewBindings.findChildViewById(rootView, id);
      if (edAcount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_acount_text;
      TextView tvAcountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAccountAddUnionpayBinding((ConstraintLayout) rootView, edAcount, ivBack,
          tvAcountText, tvName, tvNote, tvNote2, tvSave, tvTitle);
    }
    // Example: if only tv_title is missing, every earlier lookup passes, id ends as R.id.tv_title,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
