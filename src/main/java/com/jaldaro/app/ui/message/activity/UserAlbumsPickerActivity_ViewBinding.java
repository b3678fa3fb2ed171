/*
 * Binds the album picker's grid and confirm text into UserAlbumsPickerActivity, and routes clicks
 * on the confirm text and the back button to the activity's onClick. The clicked views are also
 * kept in this binding's own fields, so unbind can detach their listeners later. unbind works
 * once; a second call throws because the target is nulled first.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class UserAlbumsPickerActivity_ViewBinding implements Unbinder {
  private UserAlbumsPickerActivity target;

  private View tvConfirmView;
  /**
   * The back button has no activity field; only this reference lets unbind remove its listener.
   */
  private View ivBackView;

  @UiThread
  public UserAlbumsPickerActivity_ViewBinding(UserAlbumsPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAlbumsPickerActivity_ViewBinding(final UserAlbumsPickerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on confirm does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlbumsPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
