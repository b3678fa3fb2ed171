/*
 * Wraps the dialog_save_poster layout in an object holding eight typed child views plus its
 * LinearLayout root. Callers either inflate, which builds the tree and immediately binds it, or
 * bind a tree they already have. bind resolves the children one by one in a fixed order, and any
 * failed lookup ends the method with an exception naming that ID. The constructor is private and
 * reached only from bind, so every field of a returned binding is non-null.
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
import com.jaldaro.app.widget.RoundImageView;

public final class DialogSavePosterBinding implements ViewBinding {
  /**
   * Outer LinearLayout; held privately and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flZxing;

  /**
   * Declared with the app's own RoundImageView type, so the view with ID iv_bg must be of that
   * type in the layout.
   */
  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private DialogSavePosterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flZxing, @NonNull RoundImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivZxing, @NonNull TextView tvAppName,
      @NonNull TextView tvNote, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flZxing = flZxing;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivZxing = ivZxing;
    this.tvAppName = tvAppName;
    this.tvNote = tvNote;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attaching is
    // left to the branch below so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_save_poster, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePosterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null. For example, with both cl_main and
      // tv_save absent, only cl_main is reported.
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fl_zxing;
      FrameLayout flZxing = ViewBindings.findChildViewById(rootView, id);
      if (flZxing == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or supplied tree is not a
      // LinearLayout.
      return new DialogSavePosterBinding((LinearLayout) rootView, clMain, flZxing, ivBg, ivLogo,
          ivZxing, tvAppName, tvNote, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
