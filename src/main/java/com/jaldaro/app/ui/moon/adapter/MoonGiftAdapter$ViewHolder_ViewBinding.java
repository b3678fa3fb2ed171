/*
 * Links MoonGiftAdapter.ViewHolder to the views in its item layout. The constructor assigns the
 * image and two text fields. unbind nulls them so the holder no longer references the views, and
 * it can run only once.
 */
package com.jaldaro.app.ui.moon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoonGiftAdapter.ViewHolder target;

  @UiThread
  public MoonGiftAdapter$ViewHolder_ViewBinding(MoonGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing or names a view of another type, binding fails immediately instead of
    // leaving the field null.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoonGiftAdapter.ViewHolder target = this.target;
    // Once this.target is nulled, calling unbind again throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvCoin = null;
  }
}
