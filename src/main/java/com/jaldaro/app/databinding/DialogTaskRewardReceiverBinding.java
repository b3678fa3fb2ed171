/*
 * Binds the dialog_task_reward_receiver layout to four typed fields: a close image, a coin text, a
 * MyTextView confirm control and a main LinearLayout. Inflation and binding are split so a caller
 * can either inflate fresh through inflate or wrap an existing root through bind. Both paths end
 * in the same lookup-and-verify step, which throws rather than return a partly filled holder.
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
import com.jaldaro.app.view.MyTextView;

public final class DialogTaskRewardReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final MyTextView tvConfirm;

  @NonNull
  public final LinearLayout viewMain;

  private DialogTaskRewardReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCoin, @NonNull MyTextView tvConfirm,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent is dereferenced below, so the three-argument form
    // with a null parent and true fails there.
    View root = inflater.inflate(R.layout.dialog_task_reward_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The generic result is cast to MyTextView at this assignment, so a tv_confirm view of
      // another class fails with ClassCastException here rather than yielding null.
      MyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      return new DialogTaskRewardReceiverBinding((ConstraintLayout) rootView, ivClose, tvCoin,
          tvConfirm, viewMain);
    }
    // The exception type is NullPointerException with the resource name appended; a missing
    // view_main, for example, yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
