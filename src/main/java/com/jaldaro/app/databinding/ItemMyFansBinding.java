/*
 * Gives typed access to the item_my_fans layout. inflate builds the ConstraintLayout tree, and
 * bind resolves seven required children by id into final public fields. bind throws a
 * NullPointerException if any id is absent and a ClassCastException if the root is not a
 * ConstraintLayout. A returned holder therefore always has every field set.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemMyFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivVipMember;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemMyFansBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView civHead,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHeadBg, @NonNull ImageView ivVipMember,
      @NonNull TextView tvAttention, @NonNull VipNickTextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.flHead = flHead;
    this.ivHeadBg = ivHeadBg;
    this.ivVipMember = ivVipMember;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent-derived layout params; the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_fans, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for all seven failure checks. Every break lands on the
    // message-building code below with id set to the failing lookup's id. For example, it holds
    // R.id.tv_attention when the four views before it exist and that one does not.
    missingId: {
      id = R.id.civ_head;
      CirImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_member;
      ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMember == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Only the root is cast here. Each child's type comes from the generic return of
      // findChildViewById, so a child of the wrong class fails with ClassCastException at its own
      // assignment above.
      return new ItemMyFansBinding((ConstraintLayout) rootView, civHead, flHead, ivHeadBg,
          ivVipMember, tvAttention, tvName, tvSex);
    }
    // getResourceName runs only on this failure path, so a successful bind never looks up resource
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
