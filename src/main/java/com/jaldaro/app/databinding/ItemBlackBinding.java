/*
 * Inflates or binds the item_black layout and keeps typed references to its root RelativeLayout
 * and five required children, including custom CirImageView, RoundTextView and VipNickTextView
 * widgets. Both inflate overloads end in bind, which searches for each child in a fixed order and
 * builds the immutable holder only when all five are found. The first failed lookup ends the
 * search and is reported by resource name.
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
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.RoundTextView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final RoundTextView tvRemoveBlack;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  private ItemBlackBinding(@NonNull RelativeLayout rootView, @NonNull CirImageView civHead,
      @NonNull VipNickTextView tvName, @NonNull RoundTextView tvRemoveBlack,
      @NonNull TextView tvSex, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvName = tvName;
    this.tvRemoveBlack = tvRemoveBlack;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout params without attaching. Attaching is done
    // below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_head;
      // The lookup result is cast to the variable's type on assignment, so a civ_head view of
      // another class throws ClassCastException rather than taking the missing-ID path. The same
      // holds for tv_name and tv_remove_black.
      CirImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove_black;
      RoundTextView tvRemoveBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBlack == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemBlackBinding((RelativeLayout) rootView, civHead, tvName, tvRemoveBlack,
          tvSex, tvTime);
    }
    // Example: if tv_time alone is missing, four lookups succeed, id holds R.id.tv_time, and the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
