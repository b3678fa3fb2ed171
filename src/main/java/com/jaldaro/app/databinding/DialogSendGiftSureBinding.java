/*
 * Maps the dialog_send_gift_sure layout onto seven typed final view fields under a
 * RoundLinearLayout root. inflate produces the view tree and passes its root to bind; bind can
 * also take a tree inflated by other code. bind resolves the children in a fixed sequence and
 * stops at the first missing one with an exception carrying its ID. When every lookup succeeds,
 * the private constructor stores the views.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class DialogSendGiftSureBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and returned by getRoot with its RoundLinearLayout type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only from bind, so every argument has already passed its null check.
   */
  private DialogSendGiftSureBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivGift, @NonNull TextView tvCancel, @NonNull TextView tvCoin,
      @NonNull TextView tvContent, @NonNull TextView tvGiftName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the layout root rather than parent. The
    // parent still shapes the generated layout params.
    View root = inflater.inflate(R.layout.dialog_send_gift_sure, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftSureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters for the error reported. For example, if iv_del and tv_coin are both absent,
      // iv_del is named and tv_coin is never searched for.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The layout root must be a RoundLinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogSendGiftSureBinding((RoundLinearLayout) rootView, ivDel, ivGift, tvCancel,
          tvCoin, tvContent, tvGiftName, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message combines the fixed prefix with the resource name looked up just above
    // for the failed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
