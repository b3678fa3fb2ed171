/*
 * Wires EveryRedPackActivity's ButterKnife fields and click handlers. The constructor looks up
 * each bound view in the source view and assigns it to the activity, and unbind clears them again.
 * Lookups use the required variants, which throw if a view id is absent or the view has the wrong
 * type. Back, title and sign-in button taps all pass through DebouncingOnClickListener into the
 * activity's single onClick method.
 */
package com.jaldaro.app.ui.redPack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;

public class EveryRedPackActivity_ViewBinding implements Unbinder {
  private EveryRedPackActivity target;

  /**
   * These three references are kept only so unbind can detach their click listeners.
   */
  private View tvSignTitleView;
  private View ivBackView;
  private View tvTitleView;

  @UiThread
  public EveryRedPackActivity_ViewBinding(EveryRedPackActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity layout,
    // so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryRedPackActivity_ViewBinding(final EveryRedPackActivity target, View source) {
    this.target = target;

    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_old_reward, "field 'mRvDaily'", RecyclerView.class);
    target.mRvNew = Utils.findRequiredViewAsType(source, R.id.rv_new_reward, "field 'mRvNew'", RecyclerView.class);
    // The sign-in button is both a field and a click target, so a single lookup serves both the
    // cast and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", MyTextView.class);
    tvSignTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.flSign = Utils.findRequiredView(source, R.id.fl_sign, "field 'flSign'");
    target.viewNewTask = Utils.findRequiredView(source, R.id.view_new_task, "field 'viewNewTask'");
    target.viewOldTask = Utils.findRequiredView(source, R.id.view_old_task, "field 'viewOldTask'");
    // The back and title views are bound only for clicks, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryRedPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes unbinding one-shot: a second call hits the check above and throws.
    this.target = null;

    target.mRvSign = null;
    target.mRvDaily = null;
    target.mRvNew = null;
    target.tvSignTitle = null;
    target.tvSignCount = null;
    target.flSign = null;
    target.viewNewTask = null;
    target.viewOldTask = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // lambdas.
    tvSignTitleView.setOnClickListener(null);
    tvSignTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
