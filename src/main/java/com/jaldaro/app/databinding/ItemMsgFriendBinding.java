/*
 * Ties the item_msg_friend layout to typed view references. The inflate overloads build the view
 * tree from that layout and pass its root to bind, which finds ten required child views by id and
 * stores them, with the root, in final fields. bind can also be called alone on a view inflated
 * elsewhere. A missing child stops binding with a NullPointerException naming the first absent id,
 * so a caller either gets every field filled or gets no instance.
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

public final class ItemMsgFriendBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a root of another class fails with ClassCastException and no instance is
   * made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivHeartValue;

  @NonNull
  public final ImageView ivVipMember;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMsgFriendBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHead,
      @NonNull CirImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull ImageView ivHeartValue,
      @NonNull ImageView ivVipMember, @NonNull TextView tvActive, @NonNull TextView tvHeartValue,
      @NonNull TextView tvMessageCount, @NonNull VipNickTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivHeartValue = ivHeartValue;
    this.ivVipMember = ivVipMember;
    this.tvActive = tvActive;
    this.tvHeartValue = tvHeartValue;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is then used
    // only to build the root's layout params, and the attach step stays in this method.
    View root = inflater.inflate(R.layout.item_msg_friend, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The view is added before bind runs, so a binding failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared variable before its lookup, so on any break id holds
    // exactly the id that failed. For example, if fl_head and iv_head are found but iv_head_bg is
    // not, id equals R.id.iv_head_bg when control leaves the block. The first miss ends the
    // search, so only one id is reported.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_heart_value;
      ImageView ivHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartValue == null) {
        break missingId;
      }

      id = R.id.iv_vip_member;
      ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMember == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMsgFriendBinding((ConstraintLayout) rootView, flHead, ivHead, ivHeadBg,
          ivHeartValue, ivVipMember, tvActive, tvHeartValue, tvMessageCount, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // has no name in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
