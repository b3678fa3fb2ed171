/*
 * Attaches the views of one skill row to the fields of SkillAdapter.ItemViewHolder by id, and
 * detaches them again on unbind.
 */
package com.jaldaro.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class SkillAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.ItemViewHolder target;

  public SkillAdapter$ItemViewHolder_ViewBinding(SkillAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing from the row or
    // belongs to another view type.
    target.iv_skill = Utils.findRequiredViewAsType(source, R.id.iv_skill, "field 'iv_skill'", ImageView.class);
    target.tv_skill_title = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tv_skill_title'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    SkillAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw rather than clear the fields twice.
    this.target = null;

    target.iv_skill = null;
    target.tv_skill_title = null;
    target.tv_hint = null;
    target.iv_select = null;
  }
}
