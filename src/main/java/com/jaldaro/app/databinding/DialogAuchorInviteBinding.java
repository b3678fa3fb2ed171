/*
 * Inflates or binds dialog_auchor_invite, whose ConstraintLayout root holds twelve required
 * children: four images, a CheckBox, a nested ConstraintLayout clMain and six text views. bind
 * resolves them one by one in field order and stops at the first absent id, which the thrown
 * exception names. Only when all twelve are present does it build the binding, casting the root
 * last. The public final fields then give typed access to each child for as long as the binding is
 * kept.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogAuchorInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivOneBg;

  @NonNull
  public final ImageView ivTwoBg;

  @NonNull
  public final TextView tvInvitateDetail;

  @NonNull
  public final TextView tvOneContent;

  @NonNull
  public final TextView tvOnePer;

  @NonNull
  public final TextView tvToInvite;

  @NonNull
  public final TextView tvTwoContent;

  @NonNull
  public final TextView tvTwoPer;

  /**
   * The root comes first, then the twelve children in alphabetical field order. bind must match
   * this order: the ImageViews and TextViews repeat, so a misplaced argument would still compile.
   */
  private DialogAuchorInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull CheckBox cbNote, @NonNull ConstraintLayout clMain, @NonNull ImageView ivDel,
      @NonNull ImageView ivOneBg, @NonNull ImageView ivTwoBg, @NonNull TextView tvInvitateDetail,
      @NonNull TextView tvOneContent, @NonNull TextView tvOnePer, @NonNull TextView tvToInvite,
      @NonNull TextView tvTwoContent, @NonNull TextView tvTwoPer) {
    this.rootView = rootView;
    this.bg = bg;
    this.cbNote = cbNote;
    this.clMain = clMain;
    this.ivDel = ivDel;
    this.ivOneBg = ivOneBg;
    this.ivTwoBg = ivTwoBg;
    this.tvInvitateDetail = tvInvitateDetail;
    this.tvOneContent = tvOneContent;
    this.tvOnePer = tvOnePer;
    this.tvToInvite = tvToInvite;
    this.tvTwoContent = tvTwoContent;
    this.tvTwoPer = tvTwoPer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuchorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is detached and its root layout
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuchorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional addView below attaches instead. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_auchor_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuchorInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // bg is checked first. If the root is not a ViewGroup, every lookup returns null, so such a
      // root is reported as missing bg.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cb_note;
      // A view with id cb_note that is not a CheckBox throws a ClassCastException at this
      // assignment, not the missing-view exception.
      CheckBox cbNote = ViewBindings.findChildViewById(rootView, id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.cl_main;
      // clMain here is a child found below the root, never the root itself, because the lookup
      // skips the root. It is a separate view from getRoot() even though both are
      // ConstraintLayouts.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_one_bg;
      ImageView ivOneBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOneBg == null) {
        break missingId;
      }

      id = R.id.iv_two_bg;
      ImageView ivTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoBg == null) {
        break missingId;
      }

      // The id is used exactly as the layout declares it, so renaming it in the layout means
      // changing this lookup too.
      id = R.id.tv_invitate_detail;
      TextView tvInvitateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitateDetail == null) {
        break missingId;
      }

      id = R.id.tv_one_content;
      TextView tvOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOneContent == null) {
        break missingId;
      }

      id = R.id.tv_one_per;
      TextView tvOnePer = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePer == null) {
        break missingId;
      }

      id = R.id.tv_to_invite;
      TextView tvToInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvToInvite == null) {
        break missingId;
      }

      id = R.id.tv_two_content;
      TextView tvTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoContent == null) {
        break missingId;
      }

      id = R.id.tv_two_per;
      TextView tvTwoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast happens last, so a wrong root
      // type surfaces only after every child check passes.
      return new DialogAuchorInviteBinding((ConstraintLayout) rootView, bg, cbNote, clMain, ivDel,
          ivOneBg, ivTwoBg, tvInvitateDetail, tvOneContent, tvOnePer, tvToInvite, tvTwoContent,
          tvTwoPer);
    }
    // Example: with bg, cb_note and cl_main present but iv_del missing, id holds iv_del when the
    // block is left, the eight later lookups never run, and the message names iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
