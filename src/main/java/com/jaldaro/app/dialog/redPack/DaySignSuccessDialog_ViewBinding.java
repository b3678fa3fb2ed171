/*
 * Binds a DaySignSuccessDialog to its layout: fills the gift image, tip text and streak text
 * fields from the root view, sends clicks on iv_del and tv_invitate to the dialog's onClick(View)
 * through debouncing listeners, and undoes all of this once in unbind.
 */
package com.jaldaro.app.dialog.redPack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class DaySignSuccessDialog_ViewBinding implements Unbinder {
    private DaySignSuccessDialog target;

    private View view7f0902da;
    private View view7f0907c3;

    /**
     * Uses the window's decor view as root, so the content layout must already be set on the
     * dialog.
     */
    public DaySignSuccessDialog_ViewBinding(DaySignSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DaySignSuccessDialog_ViewBinding(final DaySignSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that message.
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.signDay = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'signDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invitate, "method 'onClick'");
        view7f0907c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after target is nulled; a repeated call
        // throws.
        DaySignSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGift = null;
        target.mTvNote = null;
        target.signDay = null;

        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0907c3.setOnClickListener(null);
        view7f0907c3 = null;
    }
}
