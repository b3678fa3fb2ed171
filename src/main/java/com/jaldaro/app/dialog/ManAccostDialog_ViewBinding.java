/*
 * Binds ManAccostDialog's views and click handlers for ButterKnife. The constructors look up each
 * required view in the dialog's decor view or a given root and store it in the dialog's fields.
 * They route iv_del, view_accost, ll_text and iv_replace clicks to the dialog's onClick through
 * ButterKnife's debouncing listener. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ManAccostDialog_ViewBinding implements Unbinder {
    private ManAccostDialog target;

    /**
     * These references are kept only so unbind can remove the four click listeners; iv_replace is
     * held here alone because the dialog has no field for it.
     */
    private View view7f0902da;

    private View view7f0909bf;

    private View view7f09045e;

    private View view7f090361;

    public ManAccostDialog_ViewBinding(ManAccostDialog target) {
        // Binds against the window's decor view, so the dialog's layout must already be inflated,
        // since every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    public ManAccostDialog_ViewBinding(final ManAccostDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing, naming the field and method in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
        target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_accost, "field 'mTvAccost' and method 'onClick'");
        target.mTvAccost = view;
        view7f0909bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onClick'");
        target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
        view7f09045e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_replace, "method 'onClick'");
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManAccostDialog target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDel = null;
        target.mRvList = null;
        target.mTvAccost = null;
        target.tvText = null;
        target.llText = null;
        target.arrow = null;

        // Detaching the listeners stops the views from holding the dialog through the anonymous
        // callbacks.
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0909bf.setOnClickListener(null);
        view7f0909bf = null;
        view7f09045e.setOnClickListener(null);
        view7f09045e = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
    }
}
