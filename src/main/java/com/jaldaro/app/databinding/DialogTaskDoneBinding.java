/*
 * Holds typed references to the five views of the dialog_task_done layout: a close image, an SVGA
 * animation view, title and content texts, and a main LinearLayout. Both inflate overloads funnel
 * into bind, which resolves every view by id against the root and only then builds the holder, so
 * a constructed instance never holds a null view. The root must be a ConstraintLayout for the
 * final cast to succeed.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogTaskDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SVGAImageView svgOpen;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewMain;

  private DialogTaskDoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SVGAImageView svgOpen, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svgOpen = svgOpen;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, producing a detached root with
    // no parent layout params.
    View root = inflater.inflate(R.layout.dialog_task_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Views are checked in a fixed order and the first missing one ends the search; if both
      // iv_close and tv_title were absent, the exception would name iv_close, since later ids are
      // never reached.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.svg_open;
      SVGAImageView svgOpen = ViewBindings.findChildViewById(rootView, id);
      if (svgOpen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, so each constructor argument is non-null as
      // the field annotations promise.
      return new DialogTaskDoneBinding((ConstraintLayout) rootView, ivClose, svgOpen, tvContent,
          tvTitle, viewMain);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null; getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
