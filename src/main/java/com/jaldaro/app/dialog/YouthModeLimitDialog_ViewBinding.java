/*
 * Wires the tv_sure view of a YouthModeLimitDialog to its no-argument onClick through a debouncing
 * listener and detaches it again in unbind.
 */
package com.jaldaro.app.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class YouthModeLimitDialog_ViewBinding implements Unbinder {
    private YouthModeLimitDialog target;

    private View view7f0908da;

    public YouthModeLimitDialog_ViewBinding(YouthModeLimitDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public YouthModeLimitDialog_ViewBinding(final YouthModeLimitDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is already cleared; removing the listener stops the
        // view holding the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
