/*
 * Looks up the three text views of a coin item's view holder inside the given item view and stores
 * them in the holder's fields; unbind later sets those fields back to null. The constructor must
 * run first, and unbind may be called only once per binding object.
 */
package com.jaldaro.app.ui.action.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoonCoinAdapter.ViewHolder target;

    public MoonCoinAdapter$ViewHolder_ViewBinding(MoonCoinAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the item layout or the found view is not a
        // TextView, and the quoted field name appears in that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvGetCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tvGetCoin'", TextView.class);
    }

    @Override
    public void unbind() {
        MoonCoinAdapter.ViewHolder target = this.target;
        // The first call sets target to null, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvCoin = null;
        target.tvGetCoin = null;
    }
}
