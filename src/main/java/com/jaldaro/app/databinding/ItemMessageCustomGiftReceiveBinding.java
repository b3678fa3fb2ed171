/*
 * Binds the item_message_custom_gift_receive layout, using the same five child ids as the custom
 * gift binding except that iv_img must be a RoundedImagView. inflate creates the view tree and
 * hands its root to bind. bind checks each id in turn and stops at the first absent one with a
 * NullPointerException carrying its resource name. Otherwise it builds the binding around the
 * RelativeLayout root.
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
import com.jaldaro.app.view.RoundedImagView;

public final class ItemMessageCustomGiftReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to RoundedImagView at assignment, so a plain ImageView under iv_img
   * throws ClassCastException instead of binding.
   */
  @NonNull
  public final RoundedImagView ivImg;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvTip;

  private ItemMessageCustomGiftReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImagView ivImg, @NonNull RelativeLayout layoutGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutGift = layoutGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCustomGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so root layout params are ignored and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCustomGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_custom_gift_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomGiftReceiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      RoundedImagView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-id message.
      return new ItemMessageCustomGiftReceiveBinding((RelativeLayout) rootView, ivImg, layoutGift,
          tvGiftName, tvGiftPrice, tvTip);
    }
    // id is the value set just before the failing lookup. For example, it is R.id.tv_gift_price
    // when the image, container and name were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
