/*
 * Gives typed access to the views of the dialog_welfare layout: a ConstraintLayout root holding a
 * BannerLayout, two FrameLayouts, a close image and three texts. inflate creates the tree from the
 * layout resource and hands it to bind. bind resolves the seven children in declaration order and
 * builds an immutable holder only when every one is found. When any child is missing it throws
 * instead, so no holder ever has a null field.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.my.banner.BannerLayout;

public final class DialogWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final FrameLayout flCallVideo;

  @NonNull
  public final FrameLayout flCallVoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCallVideo;

  @NonNull
  public final TextView tvCallVoice;

  @NonNull
  public final TextView tvNote;

  private DialogWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull BannerLayout banner,
      @NonNull FrameLayout flCallVideo, @NonNull FrameLayout flCallVoice, @NonNull ImageView ivClose,
      @NonNull TextView tvCallVideo, @NonNull TextView tvCallVoice, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.banner = banner;
    this.flCallVideo = flCallVideo;
    this.flCallVoice = flCallVoice;
    this.ivClose = ivClose;
    this.tvCallVideo = tvCallVideo;
    this.tvCallVoice = tvCallVoice;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done by hand afterwards
    // so that the value passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // BannerLayout comes from a library outside this package; the lookup still only checks that
      // a view with this id exists and can be cast to that type.
      BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_call_video;
      FrameLayout flCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (flCallVideo == null) {
        break missingId;
      }

      id = R.id.fl_call_voice;
      FrameLayout flCallVoice = ViewBindings.findChildViewById(rootView, id);
      if (flCallVoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_call_video;
      TextView tvCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideo == null) {
        break missingId;
      }

      id = R.id.tv_call_voice;
      TextView tvCallVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVoice == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all seven children were found.
      return new DialogWelfareBinding((ConstraintLayout) rootView, banner, flCallVideo, flCallVoice,
          ivClose, tvCallVideo, tvCallVoice, tvNote);
    }
    // Only the first failure is reported: if banner and tv_note are both absent, the block is left
    // at the banner check, so id holds banner's id and the message names banner alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
