/*
 * Connects the user-row holder of the home list to its layout. The constructor stores nine views
 * found by id in the inflated row on the target holder, including the custom voice animation view.
 * unbind drops the holder reference and sets every one of those fields back to null. A row holder
 * can therefore be bound once and released once.
 */
package com.jaldaro.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.VoisePlayingIcon;

public class HomeAdapter$HomeItemViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeItemViewHolder target;

  public HomeAdapter$HomeItemViewHolder_ViewBinding(HomeAdapter.HomeItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_u = Utils.findRequiredViewAsType(source, R.id.tv_money_u, "field 'tv_money_u'", TextView.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    // The animation view is cast to its own class, so a plain ImageView at this id would fail the
    // binding.
    target.iv_voice_anim = Utils.findRequiredViewAsType(source, R.id.iv_voice_anim, "field 'iv_voice_anim'", VoisePlayingIcon.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeItemViewHolder target = this.target;
    // A repeated unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields so that this check works on any later call.
    this.target = null;

    target.iv_head = null;
    target.iv_voice = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_xing = null;
    target.tv_money = null;
    target.tv_money_u = null;
    target.iv_online = null;
    target.iv_voice_anim = null;
  }
}
