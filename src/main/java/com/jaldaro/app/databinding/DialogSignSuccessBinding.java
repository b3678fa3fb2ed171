/*
 * Binds the dialog_sign_success layout, rooted at a ConstraintLayout, to seven typed child fields.
 * inflate builds the view tree and passes its root to bind, which can also wrap a tree inflated
 * elsewhere. bind walks the required IDs in a fixed order and leaves through the exception path as
 * soon as one lookup returns null. The private constructor is reached only on success, so no
 * binding exists with any field unset.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final TextView tvInvitate;

  @NonNull
  public final TextView tvNote;

  /**
   * Only bind calls this, with views that have each been found.
   */
  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView head,
      @NonNull ImageView ivDel, @NonNull ImageView ivGift, @NonNull LinearLayout llt,
      @NonNull TextView signDay, @NonNull TextView tvInvitate, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.head = head;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.llt = llt;
    this.signDay = signDay;
    this.tvInvitate = tvInvitate;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the returned view is
    // the layout root bind expects.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups start here and stop at the first failure. If head and tv_note were both absent,
      // only head would appear in the message.
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = ViewBindings.findChildViewById(rootView, id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.sign_day;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.tv_invitate;
      TextView tvInvitate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitate == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, head, ivDel, ivGift, llt,
          signDay, tvInvitate, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the failing view by its resource name, taken from the id that stopped the
    // lookup chain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
