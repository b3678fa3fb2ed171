/*
 * Binds the item_search_user layout, a LinearLayout root with a CirImageView, two ImageViews, a
 * TextView and two VipNickTextViews. bind looks up the six children by ID in a fixed order and
 * throws a NullPointerException naming the first one absent, so a returned binding holds no null
 * field. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final VipNickTextView tvNickName;

  @NonNull
  public final VipNickTextView tvProfileId;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull CirImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull ImageView ivOnline, @NonNull TextView tvInfo,
      @NonNull VipNickTextView tvNickName, @NonNull VipNickTextView tvProfileId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivOnline = ivOnline;
    this.tvInfo = tvInfo;
    this.tvNickName = tvNickName;
    this.tvProfileId = tvProfileId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent lends layout params and addView does the attaching,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // The order sets which ID is reported: with iv_online and tv_info both missing, the error
      // names iv_online.
      id = R.id.iv_avatar;
      CirImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_profile_id;
      VipNickTextView tvProfileId = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileId == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemSearchUserBinding((LinearLayout) rootView, ivAvatar, ivGender, ivOnline,
          tvInfo, tvNickName, tvProfileId);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
