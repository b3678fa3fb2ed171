/*
 * Binds item_tree_rank_list's ConstraintLayout root to four required children: a CirImageView, a
 * VipNickTextView and two TextViews. inflate produces the tree and calls bind, which resolves
 * iv_head, tv_nick_name, tv_num and tv_wish_count in that order. bind returns a binding only if
 * every one is present. Otherwise it throws a NullPointerException naming the first missing ID, so
 * adding one missing view may reveal the next on the following run.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemTreeRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final VipNickTextView tvNickName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWishCount;

  private ItemTreeRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirImageView ivHead, @NonNull VipNickTextView tvNickName, @NonNull TextView tvNum,
      @NonNull TextView tvWishCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.tvNum = tvNum;
    this.tvWishCount = tvWishCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout parameters but left unattached; the attachment
    // below needs parent non-null.
    View root = inflater.inflate(R.layout.item_tree_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeRankListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The two custom view types, CirImageView here and VipNickTextView below, are enforced by
      // the typed assignment: a matching ID on another view class throws ClassCastException.
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_wish_count;
      TextView tvWishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWishCount == null) {
        break missingId;
      }

      return new ItemTreeRankListBinding((ConstraintLayout) rootView, ivHead, tvNickName, tvNum,
          tvWishCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only tv_num passes iv_head and tv_nick_name, breaks at tv_num, and
    // the message names tv_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
