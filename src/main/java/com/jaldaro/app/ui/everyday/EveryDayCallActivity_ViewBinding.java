/*
 * Wires the fields and clicks of EveryDayCallActivity to its layout with ButterKnife: the
 * constructor looks up each bound view under the given root, and unbind clears those fields and
 * listeners again.
 */
package com.jaldaro.app.ui.everyday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public class EveryDayCallActivity_ViewBinding implements Unbinder {
  private EveryDayCallActivity target;

  private View tvCancelView;

  private View ivToSmallView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public EveryDayCallActivity_ViewBinding(EveryDayCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EveryDayCallActivity_ViewBinding(final EveryDayCallActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, and the message names
    // the field.
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener drops clicks that arrive before its reset has run on the main thread,
    // so a quick double tap reaches onClick once.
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
    EveryDayCallActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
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
