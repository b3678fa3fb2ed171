/*
 * Binds a DaySignDialog to its layout: assigns the list, sign button and streak text fields from
 * the root view, sends clicks on tv_sign, iv_del and to_red_pack to the dialog's onClick(View)
 * through debouncing listeners, and keeps those three views for unbind.
 */
package com.jaldaro.app.dialog.redPack;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class DaySignDialog_ViewBinding implements Unbinder {
    private DaySignDialog target;

    private View view7f0908b5;
    private View view7f0902da;
    private View view7f0906a7;

    public DaySignDialog_ViewBinding(DaySignDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DaySignDialog_ViewBinding(final DaySignDialog target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // tv_sign is both a field and a click target, so it is found once, cast to TextView, and
        // the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        view7f0908b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tv_title view lands in the tvSignDays field, which initUI fills with the streak
        // text.
        target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvSignDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_red_pack, "method 'onClick'");
        view7f0906a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field so the dialog's bound fields can
        // still be nulled; a second call throws.
        DaySignDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mTvSign = null;
        target.tvSignDays = null;

        // Removing the listeners stops the views holding the dialog through the listener closures.
        view7f0908b5.setOnClickListener(null);
        view7f0908b5 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0906a7.setOnClickListener(null);
        view7f0906a7 = null;
    }
}
