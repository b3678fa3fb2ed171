/*
 * Binds the activity_login_userinfo layout, whose root is a NestedScrollView, to typed fields for
 * fourteen child views. inflate creates the tree and passes its root to bind. bind resolves each
 * id in turn, throws with the id's resource name at the first one that is absent, and otherwise
 * calls the private constructor. getRoot returns the NestedScrollView type itself, so callers need
 * no cast to use scroll-view methods.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.RoundTextView;

public final class ActivityLoginUserinfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier bSex;

  @NonNull
  public final EditText edtInvite;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeadHint;

  @NonNull
  public final TextView tvSexB;

  @NonNull
  public final TextView tvSexG;

  @NonNull
  public final RoundTextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vB;

  @NonNull
  public final View vG;

  private ActivityLoginUserinfoBinding(@NonNull NestedScrollView rootView, @NonNull Barrier bSex,
      @NonNull EditText edtInvite, @NonNull EditText edtNickname, @NonNull ImageView ivBack,
      @NonNull CirImageView ivHead, @NonNull ImageView ivPlaceholder, @NonNull TextView tvBirthday,
      @NonNull TextView tvHeadHint, @NonNull TextView tvSexB, @NonNull TextView tvSexG,
      @NonNull RoundTextView tvSub, @NonNull TextView tvTitle, @NonNull View vB, @NonNull View vG) {
    this.rootView = rootView;
    this.bSex = bSex;
    this.edtInvite = edtInvite;
    this.edtNickname = edtNickname;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivPlaceholder = ivPlaceholder;
    this.tvBirthday = tvBirthday;
    this.tvHeadHint = tvHeadHint;
    this.tvSexB = tvSexB;
    this.tvSexG = tvSexG;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.vB = vB;
    this.vG = vG;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned with its concrete type, which narrows the View return type declared by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityLoginUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Any parent only supplies layout params for the root, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_login_userinfo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookup order, b_sex first and v_g last, decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.b_sex;
      Barrier bSex = ViewBindings.findChildViewById(rootView, id);
      if (bSex == null) {
        break missingId;
      }

      id = R.id.edt_invite;
      EditText edtInvite = ViewBindings.findChildViewById(rootView, id);
      if (edtInvite == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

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

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_head_hint;
      TextView tvHeadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadHint == null) {
        break missingId;
      }

      id = R.id.tv_sex_b;
      TextView tvSexB = ViewBindings.findChildViewById(rootView, id);
      if (tvSexB == null) {
        break missingId;
      }

      id = R.id.tv_sex_g;
      TextView tvSexG = ViewBindings.findChildViewById(rootView, id);
      if (tvSexG == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      RoundTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_b;
      // Typed as plain View, so this lookup and the one for v_g accept a view of any class with
      // that id; only its presence is checked.
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.v_g;
      View vG = ViewBindings.findChildViewById(rootView, id);
      if (vG == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the tree passed to bind has a
      // root of another class.
      return new ActivityLoginUserinfoBinding((NestedScrollView) rootView, bSex, edtInvite,
          edtNickname, ivBack, ivHead, ivPlaceholder, tvBirthday, tvHeadHint, tvSexB, tvSexG,
          tvSub, tvTitle, vB, vG);
    }
    // For a missing tv_sub, id holds R.id.tv_sub and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
