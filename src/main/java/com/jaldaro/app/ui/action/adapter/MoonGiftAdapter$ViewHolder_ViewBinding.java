/*
 * Looks up a gift item's icon, name and coin views inside the given item view and stores them in
 * the holder's fields; unbind later sets those fields back to null. The constructor must run
 * first, and unbind may be called only once.
 */
package com.jaldaro.app.ui.action.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoonGiftAdapter.ViewHolder target;

    public MoonGiftAdapter$ViewHolder_ViewBinding(MoonGiftAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name labels the error.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    }

    @Override
    public void unbind() {
        MoonGiftAdapter.ViewHolder target = this.target;
        // After the first call target is null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvCoin = null;
    }
}
