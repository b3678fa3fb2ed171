/*
 * Connects a YouthModeDialog to its layout: finds the tv_sure and tv_setting_detail views under a
 * root view, sends clicks on both to the dialog's onClick(View) through debouncing listeners, and
 * keeps the two views so unbind can detach them. Binding happens in the constructor and can be
 * undone only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class YouthModeDialog_ViewBinding implements Unbinder {
    private YouthModeDialog target;

    private View view7f0908da;
    private View view7f0908ad;

    /**
     * Uses the dialog window's decor view as the root, so the dialog's content must already be set
     * for the lookups to succeed.
     */
    public YouthModeDialog_ViewBinding(YouthModeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public YouthModeDialog_ViewBinding(final YouthModeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_detail, "method 'onClick'");
        view7f0908ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0908ad.setOnClickListener(null);
        view7f0908ad = null;
    }
}
