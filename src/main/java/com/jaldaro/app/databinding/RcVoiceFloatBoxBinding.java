/*
 * Holds the views of the rc_voice_float_box layout: a ConstraintLayout root with a CirImageView
 * and two ImageViews. Both inflate overloads end in bind, which finds iv_head, iv_play_bg and
 * iv_voice_close in that order. bind returns a binding only if none of them is missing; otherwise
 * the first absent id is reported in a NullPointerException.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class RcVoiceFloatBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivPlayBg;

  @NonNull
  public final ImageView ivVoiceClose;

  private RcVoiceFloatBoxBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
      @NonNull ImageView ivPlayBg, @NonNull ImageView ivVoiceClose) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPlayBg = ivPlayBg;
    this.ivVoiceClose = ivVoiceClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceFloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the view is added to parent at most
    // once, by the explicit addView; a null parent with the flag set fails on that call.
    View root = inflater.inflate(R.layout.rc_voice_float_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoiceFloatBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // ivHead is typed as CirImageView, so the view under iv_head must be of that class; a plain
    // ImageView there fails with ClassCastException at the assignment, before it reaches the null
    // check.
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_play_bg;
      ImageView ivPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_close;
      ImageView ivVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must then be a ConstraintLayout for
      // this cast to pass.
      return new RcVoiceFloatBoxBinding((ConstraintLayout) rootView, ivHead, ivPlayBg,
          ivVoiceClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
