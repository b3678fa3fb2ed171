/*
 * Connects FllowHeartCallActivity's annotated view fields and click handler to its inflated
 * layout. The constructor looks up each view by id and fails when a required one is missing.
 * Clicks on tv_cancel and iv_to_small are routed to target.onClick, and unbind clears it all.
 */
package com.jaldaro.app.ui.fllowCall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public class FllowHeartCallActivity_ViewBinding implements Unbinder {
  private FllowHeartCallActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View tvCancelView;

  private View ivToSmallView;

  public FllowHeartCallActivity_ViewBinding(FllowHeartCallActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FllowHeartCallActivity_ViewBinding(final FllowHeartCallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // One lookup serves both the mTvCancel field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap cannot run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", SVGAImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_small, "method 'onClick'");
    ivToSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FllowHeartCallActivity target = this.target;
    // Unbinding works only once; a second call throws. Clearing the fields and listeners stops the
    // views from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
    target.mTvCancel = null;
    target.wave_view = null;
    target.image = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivToSmallView.setOnClickListener(null);
    ivToSmallView = null;
  }
}
