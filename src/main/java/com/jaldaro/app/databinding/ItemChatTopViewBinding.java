/*
 * Holds references to the item_chat_top_view layout: a ConstraintLayout root, exposed both through
 * getRoot and as llCard, with eight children looked up by ID. Both inflate methods end in bind.
 * bind finds ivCardHead first, then takes llCard from the root, then finds the other seven
 * children in field order. The first child that cannot be found stops bind and is named in the
 * thrown exception; otherwise every reference stays fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemChatTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardHead;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final LinearLayout llCardAttention;

  @NonNull
  public final LinearLayout llCardWx;

  @NonNull
  public final RecyclerView rvCardSign;

  @NonNull
  public final TextView tvCardAge;

  @NonNull
  public final TextView tvCardAttention;

  @NonNull
  public final TextView tvCardCity;

  @NonNull
  public final TextView tvCardName;

  private ItemChatTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardHead, @NonNull ConstraintLayout llCard,
      @NonNull LinearLayout llCardAttention, @NonNull LinearLayout llCardWx,
      @NonNull RecyclerView rvCardSign, @NonNull TextView tvCardAge,
      @NonNull TextView tvCardAttention, @NonNull TextView tvCardCity,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivCardHead = ivCardHead;
    this.llCard = llCard;
    this.llCardAttention = llCardAttention;
    this.llCardWx = llCardWx;
    this.rvCardSign = rvCardSign;
    this.tvCardAge = tvCardAge;
    this.tvCardAttention = tvCardAttention;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCardHead is checked before the root is cast, so a layout missing iv_card_head reports
      // that ID even when the root is of the wrong type.
      id = R.id.iv_card_head;
      ImageView ivCardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHead == null) {
        break missingId;
      }

      // Assigned from the root instead of a lookup, since findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.ll_card_attention;
      LinearLayout llCardAttention = ViewBindings.findChildViewById(rootView, id);
      if (llCardAttention == null) {
        break missingId;
      }

      id = R.id.ll_card_wx;
      LinearLayout llCardWx = ViewBindings.findChildViewById(rootView, id);
      if (llCardWx == null) {
        break missingId;
      }

      id = R.id.rv_card_sign;
      RecyclerView rvCardSign = ViewBindings.findChildViewById(rootView, id);
      if (rvCardSign == null) {
        break missingId;
      }

      id = R.id.tv_card_age;
      TextView tvCardAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAge == null) {
        break missingId;
      }

      id = R.id.tv_card_attention;
      TextView tvCardAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttention == null) {
        break missingId;
      }

      id = R.id.tv_card_city;
      TextView tvCardCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCity == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // llCard and the first argument are the same ConstraintLayout, so a change made through
      // either reference applies to the whole item.
      return new ItemChatTopViewBinding((ConstraintLayout) rootView, ivCardHead, llCard,
          llCardAttention, llCardWx, rvCardSign, tvCardAge, tvCardAttention, tvCardCity, tvCardName);
    }
    // For example, if every view except rv_card_sign is present, the break after its lookup leaves
    // id at R.id.rv_card_sign and the message names that resource. The views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
