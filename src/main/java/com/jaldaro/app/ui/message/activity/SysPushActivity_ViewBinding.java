/*
 * Binds four views of a SysPushActivity, found under its window's decor view or under a given
 * root, into the activity's fields, and clears them again on unbind. The one-argument constructor
 * only supplies the decor view and delegates to the two-argument one. unbind nulls the stored
 * target first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class SysPushActivity_ViewBinding implements Unbinder {
  private SysPushActivity target;

  @UiThread
  public SysPushActivity_ViewBinding(SysPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysPushActivity_ViewBinding(SysPushActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the layout lacks the id or the view has another class, so
    // all four views must exist in the layout.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.iv_back = null;
    target.rv_chat_list = null;
    target.refreshLayout = null;
    target.tv_null = null;
  }
}
