/*
 * Connects a SystemSettingActivity to its layout. It looks up eight status TextViews into the
 * activity's fields and gives the back button and eight rows debounced click listeners that all
 * call the activity's single onClick. Each clickable view is also kept in a field of this object,
 * so that unbind can later detach its listener and clear the activity's fields. Build it after the
 * activity's content view is set; unbind works once, and a second call throws.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private SystemSettingActivity target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener even after the
   * local variable is reused.
   */
  private View view2131231290;

  private View view2131230877;

  private View view2131230888;

  private View view2131230893;

  private View view2131230898;

  private View view2131230903;

  private View view2131230911;

  private View view2131230859;

  private View view2131230871;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in place or the
   * required lookups below fail.
   */
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView; the quoted text names
    // the field in that error.
    target.tvStatusLocation = Utils.findRequiredViewAsType(source, R.id.tv_status_location, "field 'tvStatusLocation'", TextView.class);
    target.tvStatusCamera = Utils.findRequiredViewAsType(source, R.id.tv_status_camera, "field 'tvStatusCamera'", TextView.class);
    target.tvStatusVoice = Utils.findRequiredViewAsType(source, R.id.tv_status_voice, "field 'tvStatusVoice'", TextView.class);
    target.tvStatusSave = Utils.findRequiredViewAsType(source, R.id.tv_status_save, "field 'tvStatusSave'", TextView.class);
    target.tvStatusNotify = Utils.findRequiredViewAsType(source, R.id.tv_status_notify, "field 'tvStatusNotify'", TextView.class);
    target.tvStatusWindow = Utils.findRequiredViewAsType(source, R.id.tv_status_window, "field 'tvStatusWindow'", TextView.class);
    target.tvStatusBack = Utils.findRequiredViewAsType(source, R.id.tv_status_background, "field 'tvStatusBack'", TextView.class);
    target.tvStatusLock = Utils.findRequiredViewAsType(source, R.id.tv_status_lock, "field 'tvStatusLock'", TextView.class);
    // The local variable is reused for every clickable view, which is why it is copied into a
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231290 = view;
    // The debouncing base class drops a click that follows another too quickly, so a double tap
    // yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every row forwards to this same method, so any per-row behaviour depends on the view
        // passed in.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_location, "method 'onClick'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_camera, "method 'onClick'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_voice, "method 'onClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_save, "method 'onClick'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_notify, "method 'onClick'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_window, "method 'onClick'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_background, "method 'onClick'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last of nine listeners; all are wired identically and differ only in the id and the field
    // they are stored in.
    view = Utils.findRequiredView(source, R.id.cl_lock, "method 'onClick'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    SystemSettingActivity target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.tvStatusLocation = null;
    target.tvStatusCamera = null;
    target.tvStatusVoice = null;
    target.tvStatusSave = null;
    target.tvStatusNotify = null;
    target.tvStatusWindow = null;
    target.tvStatusBack = null;
    target.tvStatusLock = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
