/*
 * Binds the item_reward_gift layout, a ConstraintLayout root with two ImageViews, a LinearLayout,
 * three TextViews and a VipNickTextView. bind resolves the seven children by ID in a fixed order
 * and throws a NullPointerException naming the first missing one; both inflate overloads finish in
 * bind. clContent is the root cast rather than a child lookup, so it and getRoot() are the same
 * object.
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
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemRewardGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSendHead;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvSendNote;

  @NonNull
  public final VipNickTextView tvUserName;

  private ItemRewardGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivGift, @NonNull ImageView ivSendHead,
      @NonNull LinearLayout llCenter, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvSendNote, @NonNull VipNickTextView tvUserName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivGift = ivGift;
    this.ivSendHead = ivSendHead;
    this.llCenter = llCenter;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvSendNote = tvSendNote;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: parent only lends layout params, and addView attaches afterwards,
    // throwing when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_reward_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardGiftBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // Needs no null check, since the cast either yields the root or throws ClassCastException
      // before any lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups start here; with iv_gift and tv_send_note both missing, the error names iv_gift.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_send_head;
      ImageView ivSendHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSendHead == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_send_note;
      TextView tvSendNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNote == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means all seven children were found.
      id = R.id.tv_user_name;
      VipNickTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same reference as clContent.
      return new ItemRewardGiftBinding((ConstraintLayout) rootView, clContent, ivGift, ivSendHead,
          llCenter, tvGiftName, tvGiftNum, tvSendNote, tvUserName);
    }
    // The message holds the full name, e.g. com.jaldaro.app:id/tv_send_note, of the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
