/*
 * Binds the item_red_pack_new_daily layout, a ConstraintLayout root with a CirImageView and three
 * TextViews. inflate delegates to bind, which resolves each child by ID in order and throws a
 * NullPointerException naming the first missing one, so a returned binding never holds a null
 * field.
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

public final class ItemRedPackNewDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRewardNote;

  @NonNull
  public final TextView tvStatus;

  private ItemRedPackNewDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvRewardNote,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvRewardNote = tvRewardNote;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackNewDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackNewDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout params; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_pack_new_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackNewDailyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // Checked first, so when iv_img is absent the later IDs are never looked up.
      id = R.id.iv_img;
      CirImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_note;
      TextView tvRewardNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for any other root type.
      return new ItemRedPackNewDailyBinding((ConstraintLayout) rootView, ivImg, tvContent,
          tvRewardNote, tvStatus);
    }
    // For a missing tv_content, the message reads "Missing required view with ID: " followed by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
