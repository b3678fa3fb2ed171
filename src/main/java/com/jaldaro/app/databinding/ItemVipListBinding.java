/*
 * Gives typed access to the item_vip_list layout, whose ShapeConstraintLayout root is also exposed
 * as csVipRoot. inflate builds the tree and passes its root to bind. bind casts the root, finds
 * eight child views in a fixed order, and creates the binding only if none is missing. The private
 * constructor stores the root twice, as rootView and as csVipRoot, so both name one object.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout csVipRoot;

  @NonNull
  public final ImageView ivVipSendCoin;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llVipReward;

  @NonNull
  public final ShapeTextView tvVipBadge;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipSubDesc;

  @NonNull
  public final TextView tvVipSymbol;

  /**
   * Only bind calls this, after every lookup returned a view, so every field is non-null.
   */
  private ItemVipListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout csVipRoot, @NonNull ImageView ivVipSendCoin,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llVipReward,
      @NonNull ShapeTextView tvVipBadge, @NonNull TextView tvVipDesc, @NonNull TextView tvVipName,
      @NonNull TextView tvVipSubDesc, @NonNull TextView tvVipSymbol) {
    this.rootView = rootView;
    this.csVipRoot = csVipRoot;
    this.ivVipSendCoin = ivVipSendCoin;
    this.llPrice = llPrice;
    this.llVipReward = llVipReward;
    this.tvVipBadge = tvVipBadge;
    this.tvVipDesc = tvVipDesc;
    this.tvVipName = tvVipName;
    this.tvVipSubDesc = tvVipSubDesc;
    this.tvVipSymbol = tvVipSymbol;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because false is passed here; addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported. id is still unset here, which compiles because
      // no break comes before the first assignment.
      ShapeConstraintLayout csVipRoot = (ShapeConstraintLayout) rootView;

      // From here on, id is written before each lookup, so a break leaves it naming the first
      // missing view in the listed order.
      id = R.id.iv_vip_send_coin;
      ImageView ivVipSendCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSendCoin == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_vip_reward;
      LinearLayout llVipReward = ViewBindings.findChildViewById(rootView, id);
      if (llVipReward == null) {
        break missingId;
      }

      id = R.id.tv_vip_badge;
      ShapeTextView tvVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_desc;
      TextView tvVipSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_symbol;
      TextView tvVipSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSymbol == null) {
        break missingId;
      }

      // The second cast targets the same object as csVipRoot, which gives the constructor two
      // references to the root.
      return new ItemVipListBinding((ShapeConstraintLayout) rootView, csVipRoot, ivVipSendCoin,
          llPrice, llVipReward, tvVipBadge, tvVipDesc, tvVipName, tvVipSubDesc, tvVipSymbol);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
