/*
 * Attaches FaceSettingActivity's two FrameLayout fields and its back-button click handler by id
 * lookup in a source view, and undoes that in unbind.
 */
package com.jaldaro.app.ui.face;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class FaceSettingActivity_ViewBinding implements Unbinder {
  private FaceSettingActivity target;

  private View view7f0902ae;

  public FaceSettingActivity_ViewBinding(FaceSettingActivity target) {
    // With only an activity, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSettingActivity_ViewBinding(final FaceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mFaceLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_face, "field 'mFaceLayoutContainer'", FrameLayout.class);
    target.flBig = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'flBig'", FrameLayout.class);
    // The back view is kept in view7f0902ae so unbind can detach its listener; clicks reach
    // target.onClick through DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSettingActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaceLayoutContainer = null;
    target.flBig = null;

    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
