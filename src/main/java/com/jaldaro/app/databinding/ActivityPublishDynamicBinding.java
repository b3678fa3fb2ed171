/*
 * Wraps activity_publish_dynamic, a ConstraintLayout with fifteen required children. They include
 * an EditText, three FrameLayouts, a constraint Group, a RecyclerView, the app views
 * LineWaveVoiceView and RoundTextView, and several image and text views. inflate produces the
 * tree, and bind checks every id in declaration order. The private constructor stores the fields
 * only when all fifteen resolve. One absent view aborts the whole binding with a
 * NullPointerException that names it, so no field is ever null.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.RoundTextView;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * A ConstraintLayout Group is a helper with its own id that references other views. Setting its
   * visibility changes all of those views at once.
   */
  @NonNull
  public final Group gpVoice;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so the iv_line entry may be any view class, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivRemoveVoice;

  @NonNull
  public final ImageView ivVoiceBg;

  /**
   * bind assigns the lookup to this app type, so the lvv entry must be a LineWaveVoiceView or a
   * subclass.
   */
  @NonNull
  public final LineWaveVoiceView lvv;

  /**
   * bind only finds this list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideo;

  private ActivityPublishDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull FrameLayout flImage, @NonNull FrameLayout flSound,
      @NonNull FrameLayout flVideo, @NonNull Group gpVoice, @NonNull ImageView ivClose,
      @NonNull View ivLine, @NonNull ImageView ivRemoveVoice, @NonNull ImageView ivVoiceBg,
      @NonNull LineWaveVoiceView lvv, @NonNull RecyclerView rvImage, @NonNull TextView tvPicture,
      @NonNull RoundTextView tvPublish, @NonNull TextView tvTime, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flImage = flImage;
    this.flSound = flSound;
    this.flVideo = flVideo;
    this.gpVoice = gpVoice;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivRemoveVoice = ivRemoveVoice;
    this.ivVoiceBg = ivVoiceBg;
    this.lvv = lvv;
    this.rvImage = rvImage;
    this.tvPicture = tvPicture;
    this.tvPublish = tvPublish;
    this.tvTime = tvTime;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches, so the returned root stays the layout's
    // own root and attaching is a separate addView.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Fifteen lookups share one id variable, and the first break that fires leaves its id for the
    // message. For example, a layout lacking both gp_voice and tv_time reports gp_voice, because
    // it is checked fifth and tv_time fourteenth.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.fl_sound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gp_voice;
      // The Group is a child of the ConstraintLayout, so findChildViewById finds it like any other
      // widget.
      Group gpVoice = ViewBindings.findChildViewById(rootView, id);
      if (gpVoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_remove_voice;
      ImageView ivRemoveVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even after
      // all fifteen children resolved.
      return new ActivityPublishDynamicBinding((ConstraintLayout) rootView, edtContent, flImage,
          flSound, flVideo, gpVoice, ivClose, ivLine, ivRemoveVoice, ivVoiceBg, lvv, rvImage,
          tvPicture, tvPublish, tvTime, tvVideo);
    }
    // Reached only through a break, so id is always one of the fifteen ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
