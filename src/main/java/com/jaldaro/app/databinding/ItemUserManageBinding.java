/*
 * Gives callers typed access to the views of the item_user_manage layout instead of separate id
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind finds the ten
 * child views in a fixed order, and the private constructor stores them with the CardView root.
 * bind can also be called alone on a tree that was inflated elsewhere. A binding holds only these
 * final references.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemUserManageBinding implements ViewBinding {
  /**
   * The root is kept as the narrowed CardView type, so getRoot returns it without callers needing
   * a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBindedAt;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final VipNickTextView tvNickName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvUnbindedAt;

  @NonNull
  public final VipNickTextView tvUserId;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Private, and only bind calls it after every lookup has returned a view, so none of the public
   * fields can be null.
   */
  private ItemUserManageBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvBindedAt, @NonNull TextView tvCharmValue,
      @NonNull TextView tvContractStatus, @NonNull VipNickTextView tvNickName,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvRealName,
      @NonNull TextView tvUnbindedAt, @NonNull VipNickTextView tvUserId,
      @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBindedAt = tvBindedAt;
    this.tvCharmValue = tvCharmValue;
    this.tvContractStatus = tvContractStatus;
    this.tvNickName = tvNickName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvRealName = tvRealName;
    this.tvUnbindedAt = tvUnbindedAt;
    this.tvUserId = tvUserId;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false is passed here and attachment is done
    // by addView below. Either way the returned root is the layout's own root view. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first view found missing. Lookups run in the listed order, so if several views are absent
    // only the earliest is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_binded_at;
      TextView tvBindedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvBindedAt == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_unbinded_at;
      TextView tvUnbindedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindedAt == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      VipNickTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. A root of another type throws
      // ClassCastException here, after all the lookups have passed.
      return new ItemUserManageBinding((CardView) rootView, ivAvatar, tvBindedAt, tvCharmValue,
          tvContractStatus, tvNickName, tvOnlineStatus, tvRealName, tvUnbindedAt, tvUserId,
          tvUserStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, an absent avatar view reports the iv_avatar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
