/*
 * Binds FaceBeautyDialog's panel container by id under a root view, by default the window's decor
 * view, and clears that field again on unbind.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class FaceBeautyDialog_ViewBinding implements Unbinder {
  private FaceBeautyDialog target;

  public FaceBeautyDialog_ViewBinding(FaceBeautyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceBeautyDialog_ViewBinding(FaceBeautyDialog target, View source) {
    this.target = target;

    // Throws when R.id.layout_face is missing or is not a FrameLayout.
    target.mFaceLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_face, "field 'mFaceLayoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FaceBeautyDialog target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaceLayoutContainer = null;
  }
}
