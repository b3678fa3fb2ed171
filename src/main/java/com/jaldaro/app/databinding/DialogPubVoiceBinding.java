/*
 * Gives typed, direct access to the views of the dialog_pub_voice layout, so callers need no
 * repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each of the seven required children by ID and only then constructs the binding. It can also wrap
 * a tree that was inflated elsewhere. All references are final and the private constructor is
 * called only from bind, so no binding exists with a view missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CircleButtonView;
import com.jaldaro.app.view.LineWaveVoiceView;

public final class DialogPubVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButtonView cbv;

  @NonNull
  public final ImageView ivDelBig;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTimeBottom;

  /**
   * Receives views that bind has already checked, so each argument is non-null when it is stored.
   */
  private DialogPubVoiceBinding(@NonNull LinearLayout rootView, @NonNull CircleButtonView cbv,
      @NonNull ImageView ivDelBig, @NonNull ImageView ivSub, @NonNull LinearLayout llBottom,
      @NonNull LineWaveVoiceView lvv, @NonNull TextView tvTest, @NonNull TextView tvTimeBottom) {
    this.rootView = rootView;
    this.cbv = cbv;
    this.ivDelBig = ivDelBig;
    this.ivSub = ivSub;
    this.llBottom = llBottom;
    this.lvv = lvv;
    this.tvTest = tvTest;
    this.tvTimeBottom = tvTimeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. It also keeps the return value the layout's own root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_pub_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure: if cbv and lvv were both
      // absent, the message would name cbv alone.
      id = R.id.cbv;
      CircleButtonView cbv = ViewBindings.findChildViewById(rootView, id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.iv_del_big;
      ImageView ivDelBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDelBig == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time_bottom;
      TextView tvTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new DialogPubVoiceBinding((LinearLayout) rootView, cbv, ivDelBig, ivSub, llBottom, lvv,
          tvTest, tvTimeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
