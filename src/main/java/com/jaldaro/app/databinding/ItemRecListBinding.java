/*
 * Inflates item_rec_list, rooted in a RelativeLayout, and holds the CirImageView iv_head, the
 * VipNickTextView tv_nickname and the TextViews tv_btn_state, tv_sex and tv_time. Both inflate
 * overloads end in bind, which resolves all five children in one pass and either returns a
 * complete binding or throws naming the first absent id; bind can also wrap an already inflated
 * view.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemRecListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvBtnState;

  @NonNull
  public final VipNickTextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  private ItemRecListBinding(@NonNull RelativeLayout rootView, @NonNull CirImageView ivHead,
      @NonNull TextView tvBtnState, @NonNull VipNickTextView tvNickname, @NonNull TextView tvSex,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBtnState = tvBtnState;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-derived layout params;
    // attachment then goes through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the error: with tv_btn_state and tv_time both missing, id still holds
    // tv_btn_state when the break fires.
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_btn_state;
      TextView tvBtnState = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnState == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // The assignment to VipNickTextView checks the found view's type, so a plain TextView under
      // tv_nickname throws ClassCastException instead of the missing-view error.
      VipNickTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException after all
      // lookups succeed.
      return new ItemRecListBinding((RelativeLayout) rootView, ivHead, tvBtnState, tvNickname, tvSex,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
