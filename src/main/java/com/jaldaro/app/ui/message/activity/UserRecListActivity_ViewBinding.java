/*
 * Finds five views by id under the activity's decor view, or a given root, and assigns them to
 * UserRecListActivity's fields. It attaches no listeners; the activity sets its own back click in
 * init. unbind nulls the target first and then the fields, so it works once and throws on a second
 * call.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserRecListActivity_ViewBinding implements Unbinder {
  private UserRecListActivity target;

  @UiThread
  public UserRecListActivity_ViewBinding(UserRecListActivity target) {
    // The layout must already be on the window when this runs, or the required lookups throw
    // because the views are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecListActivity_ViewBinding(UserRecListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The header is cast to MaterialHeader, so the layout element with this id must be of that
    // class.
    target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
    target.tv_one_key_call = Utils.findRequiredViewAsType(source, R.id.tv_one_key_call, "field 'tv_one_key_call'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecListActivity target = this.target;
    // Throwing here catches code that unbinds the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.mater_header = null;
    target.tv_one_key_call = null;
  }
}
