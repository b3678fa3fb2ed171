/*
 * Wires the views of one fans-list row into the fields of MyFansAdapter.ItemViewHolder, and later
 * releases them. The constructor looks each view up by id inside the row view, and unbind clears
 * the fields so the holder no longer points into the layout.
 */
package com.jaldaro.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MyFansAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyFansAdapter.ItemViewHolder target;

  public MyFansAdapter$ItemViewHolder_ViewBinding(MyFansAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // has another view type.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivVipMember = Utils.findRequiredViewAsType(source, R.id.iv_vip_member, "field 'ivVipMember'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFansAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call throws.
    this.target = null;

    target.civ_head = null;
    target.ivHeadBg = null;
    target.ivVipMember = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_attention = null;
  }
}
