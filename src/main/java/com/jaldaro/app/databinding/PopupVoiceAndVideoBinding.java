/*
 * Wraps the popup_voice_and_video layout, exposing its cancel, video and voice TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up the three ids in
 * order. bind constructs the object only when all three exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class PopupVoiceAndVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView voice;

  private PopupVoiceAndVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView video, @NonNull TextView voice) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.video = video;
    this.voice = voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params; the attach step below is separate and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_voice_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceAndVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if cancel is found but video is absent, the break leaves id equal to R.id.video
    // and voice is never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      return new PopupVoiceAndVideoBinding((LinearLayout) rootView, cancel, video, voice);
    }
    // Resolves the failing id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
