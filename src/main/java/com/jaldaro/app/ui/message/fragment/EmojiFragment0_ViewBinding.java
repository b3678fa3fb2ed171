/*
 * ButterKnife binding that finds the required grid view in the inflated layout, assigns it to the
 * fragment's gv_emoji, and clears that field again on unbind.
 */
package com.jaldaro.app.ui.message.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.vanniktech.emoji.EmojiGridView;

public class EmojiFragment0_ViewBinding implements Unbinder {
  private EmojiFragment0 target;

  public EmojiFragment0_ViewBinding(EmojiFragment0 target, View source) {
    this.target = target;

    target.gv_emoji = Utils.findRequiredViewAsType(source, R.id.gv_emoji, "field 'gv_emoji'", EmojiGridView.class);
  }

  @Override
  public void unbind() {
    EmojiFragment0 target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_emoji = null;
  }
}
