/*
 * Inflates the dialog_accost layout, or binds a view that is already inflated, and keeps typed
 * references to its gift image and three text views. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a RoundLinearLayout, because bind casts it to that
 * type and getRoot returns it.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class DialogAccostBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so an instance comes only from bind, and only after every child was found; each
   * reference is set once here.
   */
  private DialogAccostBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCancel, @NonNull TextView tvCost, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvCost = tvCost;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root's own layout attributes then have no
    // container to resolve against and are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, because attaching is done
    // by the addView step below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_gift;
      // The lookup searches the descendants of the root, not the root itself. If the root is not a
      // ViewGroup, every lookup returns null, so iv_gift would be the id reported.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogAccostBinding((RoundLinearLayout) rootView, ivGift, tvCancel, tvCost,
          tvSure);
    }
    // Example: iv_gift is found but tv_cancel is not, so id still holds tv_cancel and the message
    // ends with its full resource name. tv_cost and tv_sure are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
