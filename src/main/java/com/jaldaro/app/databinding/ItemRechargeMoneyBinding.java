/*
 * Inflates item_recharge_money and holds its RelativeLayout root along with the TextView
 * gold_name, the LinearLayout ll_money, the MyTextView tv_extra and the TextViews tv_one_jinbi and
 * tv_one_money. Creation runs through the inflate overloads into bind, or through bind directly
 * for an existing view; bind resolves the five children once and the resulting fields never
 * change.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;

public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldName;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final MyTextView tvExtra;

  @NonNull
  public final TextView tvOneJinbi;

  @NonNull
  public final TextView tvOneMoney;

  private ItemRechargeMoneyBinding(@NonNull RelativeLayout rootView, @NonNull TextView goldName,
      @NonNull LinearLayout llMoney, @NonNull MyTextView tvExtra, @NonNull TextView tvOneJinbi,
      @NonNull TextView tvOneMoney) {
    this.rootView = rootView;
    this.goldName = goldName;
    this.llMoney = llMoney;
    this.tvExtra = tvExtra;
    this.tvOneJinbi = tvOneJinbi;
    this.tvOneMoney = tvOneMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params with attaching deferred; the addView below attaches
    // it and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before searching, so the break leaves the first missing child's id;
    // a layout lacking ll_money and tv_extra reports ll_money.
    missingId: {
      id = R.id.gold_name;
      TextView goldName = ViewBindings.findChildViewById(rootView, id);
      if (goldName == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      // The assignment to MyTextView checks the view's type; a plain TextView under tv_extra
      // throws ClassCastException rather than the missing-view error.
      MyTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_one_jinbi;
      TextView tvOneJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvOneJinbi == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoney == null) {
        break missingId;
      }

      return new ItemRechargeMoneyBinding((RelativeLayout) rootView, goldName, llMoney, tvExtra,
          tvOneJinbi, tvOneMoney);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it is only
    // reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
