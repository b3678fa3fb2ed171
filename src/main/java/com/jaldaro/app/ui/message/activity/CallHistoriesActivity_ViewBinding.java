/*
 * Binds the five views that CallHistoriesActivity marks with BindView to those fields and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Every lookup is required and typed, so a missing id or a wrong class
 * throws with the field named.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CallHistoriesActivity_ViewBinding implements Unbinder {
  private CallHistoriesActivity target;

  public CallHistoriesActivity_ViewBinding(CallHistoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallHistoriesActivity_ViewBinding(CallHistoriesActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  public void unbind() {
    CallHistoriesActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.mater_header = null;
    target.tv_null = null;
  }
}
