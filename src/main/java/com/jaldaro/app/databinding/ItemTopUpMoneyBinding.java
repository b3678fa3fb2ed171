/*
 * Binds the item_top_up_money layout to six typed references: the FrameLayout root plus five
 * required children, including the custom DrawableTextView and MyTextView types. inflate creates
 * the view tree and defers to bind, which resolves each child by ID in declaration order. bind
 * constructs the binding only when all five are present. A missing child aborts with a
 * NullPointerException carrying that child's resource name, so only the first absence is reported
 * even if several are missing.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.DrawableTextView;

public final class ItemTopUpMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root in bind; like every public field here it is final and non-null
   * after construction.
   */
  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final DrawableTextView tvOneJinbi;

  @NonNull
  public final TextView tvOneMoney;

  @NonNull
  public final MyTextView tvTag;

  private ItemTopUpMoneyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMoney,
      @NonNull TextView tvExtra, @NonNull DrawableTextView tvOneJinbi,
      @NonNull TextView tvOneMoney, @NonNull MyTextView tvTag) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.tvExtra = tvExtra;
    this.tvOneJinbi = tvOneJinbi;
    this.tvOneMoney = tvOneMoney;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_up_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_money;
      // findChildViewById is typed by assignment, so a view with this ID but a different class
      // fails with ClassCastException, not the missing-view error.
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_one_jinbi;
      DrawableTextView tvOneJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvOneJinbi == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoney == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MyTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemTopUpMoneyBinding((FrameLayout) rootView, llMoney, tvExtra, tvOneJinbi,
          tvOneMoney, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_extra and tv_tag are both absent, the break at tv_extra fires first, so the
    // message names only tv_extra.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
