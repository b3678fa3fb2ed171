/*
 * Holds references to the item_comment layout: a ConstraintLayout root with five required
 * children, including an EmojiTextView for tvContent and the app's VipNickTextView for tvName.
 * Both inflate methods end in bind, which finds the children in field order. It builds the binding
 * only if all five exist; otherwise it throws with the name of the first missing ID.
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
import com.vanniktech.emoji.EmojiTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  /**
   * Declared as the emoji library's EmojiTextView, so a tv_content view of another class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
      @NonNull EmojiTextView tvContent, @NonNull VipNickTextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only after all five children are
      // found.
      return new ItemCommentBinding((ConstraintLayout) rootView, ivHead, tvContent, tvName, tvTime,
          tvZan);
    }
    // If tv_zan is the only missing view, the four earlier lookups succeed, id ends as
    // R.id.tv_zan, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
