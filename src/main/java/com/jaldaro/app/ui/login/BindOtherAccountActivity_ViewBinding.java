/*
 * Connects BindOtherAccountActivity to its layout. The constructor finds the RecyclerView and the
 * close button in the given root view, stores the list in the activity's field and sends debounced
 * clicks to the activity's onClick. unbind clears these references once and throws if it is called
 * again.
 */
package com.jaldaro.app.ui.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class BindOtherAccountActivity_ViewBinding implements Unbinder {
    private BindOtherAccountActivity target;

    private View view7f0902da;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public BindOtherAccountActivity_ViewBinding(BindOtherAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindOtherAccountActivity_ViewBinding(final BindOtherAccountActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindOtherAccountActivity target = this.target;
        // The target is nulled first, so a second unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;

        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
    }
}
