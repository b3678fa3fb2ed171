/*
 * Connects the item_msg_top layout, whose root is a LinearLayout, to typed references for six
 * views found by id plus the root. inflate creates the tree and hands it to bind. bind checks each
 * id in order and throws a NullPointerException naming the first one absent. One field, llMsgTop,
 * is the root itself rather than a looked-up child.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemMsgTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivFensi;

  @NonNull
  public final TextView ivGuanzhu;

  @NonNull
  public final TextView ivLookme;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * Holds the same object as rootView and getRoot(), since bind assigns the root here instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llMsgTop;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountToPay;

  private ItemMsgTopBinding(@NonNull LinearLayout rootView, @NonNull TextView ivFensi,
      @NonNull TextView ivGuanzhu, @NonNull TextView ivLookme, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llMsgTop, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvDiscountToPay) {
    this.rootView = rootView;
    this.ivFensi = ivFensi;
    this.ivGuanzhu = ivGuanzhu;
    this.ivLookme = ivLookme;
    this.llDiscount = llDiscount;
    this.llMsgTop = llMsgTop;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountToPay = tvDiscountToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_fensi;
      TextView ivFensi = ViewBindings.findChildViewById(rootView, id);
      if (ivFensi == null) {
        break missingId;
      }

      id = R.id.iv_guanzhu;
      TextView ivGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanzhu == null) {
        break missingId;
      }

      id = R.id.iv_lookme;
      TextView ivLookme = ViewBindings.findChildViewById(rootView, id);
      if (ivLookme == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // No lookup and no id assignment here, so this step can never break the block. A later
      // failure still reports a child's id. The cast throws ClassCastException before the
      // remaining lookups run if the root is not a LinearLayout.
      LinearLayout llMsgTop = (LinearLayout) rootView;

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_to_pay;
      TextView tvDiscountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountToPay == null) {
        break missingId;
      }

      // Casts the root a second time; both casts see the same object, so llMsgTop == getRoot().
      return new ItemMsgTopBinding((LinearLayout) rootView, ivFensi, ivGuanzhu, ivLookme,
          llDiscount, llMsgTop, tvDiscountTitle, tvDiscountToPay);
    }
    // Example: if ll_discount is absent, the lookups of tv_discount_title and tv_discount_to_pay
    // never run, and the message names ll_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
