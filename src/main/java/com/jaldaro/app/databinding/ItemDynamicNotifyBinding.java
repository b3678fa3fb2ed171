/*
 * Wraps one inflated item_dynamic_notify layout and exposes ten of its child views as public final
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind finds
 * each required child by id; if one is missing, it stops there and throws a NullPointerException
 * carrying that id's resource name. Otherwise it calls the private constructor with all ten views.
 * The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

/**
 * The type Item dynamic notify binding.
 */
public final class ItemDynamicNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final ImageView ivTypeVideo;

  /**
   * Unlike the same id in ItemDynamicNewBinding, this one is kept as a plain LinearLayout with no
   * nested binding.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Called only from bind once all ten lookups are non-null, so each field holds a real view for
   * the binding's lifetime.
   */
  private ItemDynamicNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRight, @NonNull CirImageView ivHead, @NonNull ImageView ivTypeImg,
      @NonNull ImageView ivTypeVideo, @NonNull LinearLayout llVoice, @NonNull VipNickTextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvTime, @NonNull TextView tvTypeText,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivHead = ivHead;
    this.ivTypeImg = ivTypeImg;
    this.ivTypeVideo = ivTypeVideo;
    this.llVoice = llVoice;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvTypeText = tvTypeText;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is unattached and gets no layout params from a
   * container; the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params. Attaching is done by addView below so that
    // inflate returns the new root rather than parent. If the flag is true and parent is null, the
    // call fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNotifyBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labeled block, it names the view
    // that was missing. For instance, an absent tv_note leaves id at R.id.tv_note, and the message
    // ends in that id's resource name.
    int id;
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.iv_type_video;
      ImageView ivTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeVideo == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new ItemDynamicNotifyBinding((ConstraintLayout) rootView, flRight, ivHead, ivTypeImg,
          ivTypeVideo, llVoice, tvName, tvNote, tvTime, tvTypeText, tvVoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
