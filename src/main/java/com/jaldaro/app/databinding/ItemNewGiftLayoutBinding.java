/*
 * Binds the item_new_gift_layout layout to typed view fields. The two inflate overloads build the
 * tree and pass its root to bind. bind looks up nine required children by ID and reuses the
 * RelativeLayout root itself as the container field. It fails with a NullPointerException naming
 * the first ID it cannot find.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemNewGiftLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as giftLlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftIvImage;

  @NonNull
  public final ImageView giftIvSelect;

  @NonNull
  public final RelativeLayout giftLlContainer;

  @NonNull
  public final TextView giftTvName;

  @NonNull
  public final TextView giftTvPrice;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final TextView tvGiftActivity;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPackageGiftNum;

  private ItemNewGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftIvImage, @NonNull ImageView giftIvSelect,
      @NonNull RelativeLayout giftLlContainer, @NonNull TextView giftTvName,
      @NonNull TextView giftTvPrice, @NonNull ImageView ivCombo,
      @NonNull TextView tvGiftActivity, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvGiftNum, @NonNull TextView tvPackageGiftNum) {
    this.rootView = rootView;
    this.giftIvImage = giftIvImage;
    this.giftIvSelect = giftIvSelect;
    this.giftLlContainer = giftLlContainer;
    this.giftTvName = giftTvName;
    this.giftTvPrice = giftTvPrice;
    this.ivCombo = ivCombo;
    this.tvGiftActivity = tvGiftActivity;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftNum = tvGiftNum;
    this.tvPackageGiftNum = tvPackageGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below with addView, so parent must then be non-null, while the parent passed here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_new_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds or breaks out with id still set to the ID that failed, so the
    // error names the first missing view in this order. For example, with gift_iv_image present
    // and gift_iv_select absent, the exception names gift_iv_select and no later lookup runs.
    missingId: {
      id = R.id.gift_iv_image;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // ID but of another class throws ClassCastException instead of taking the missing-ID path.
      ImageView giftIvImage = ViewBindings.findChildViewById(rootView, id);
      if (giftIvImage == null) {
        break missingId;
      }

      id = R.id.gift_iv_select;
      ImageView giftIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSelect == null) {
        break missingId;
      }

      // The container needs no lookup: it is the root itself, so it can never be the reported
      // missing view. If the root is not a RelativeLayout, this cast throws ClassCastException
      // before any of the lookups below run.
      RelativeLayout giftLlContainer = (RelativeLayout) rootView;

      id = R.id.gift_tv_name;
      TextView giftTvName = ViewBindings.findChildViewById(rootView, id);
      if (giftTvName == null) {
        break missingId;
      }

      id = R.id.gift_tv_price;
      TextView giftTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftTvPrice == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView ivCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivCombo == null) {
        break missingId;
      }

      id = R.id.tv_gift_activity;
      TextView tvGiftActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftActivity == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvPackageGiftNum;
      TextView tvPackageGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageGiftNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as giftLlContainer, so both fields
      // refer to one view.
      return new ItemNewGiftLayoutBinding((RelativeLayout) rootView, giftIvImage, giftIvSelect,
          giftLlContainer, giftTvName, giftTvPrice, ivCombo, tvGiftActivity, tvGiftAmount,
          tvGiftNum, tvPackageGiftNum);
    }
    // getResourceName turns the int ID into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
