/*
 * Finds the RecyclerView rv_list and the SmartRefreshLayout refreshLayout inside the given root
 * view, stores them in the fragment's fields, and sets those fields back to null on unbind.
 */
package com.jaldaro.app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDynamicListFragment_ViewBinding implements Unbinder {
    private UserDynamicListFragment target;

    public UserDynamicListFragment_ViewBinding(UserDynamicListFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source lacks the id or the view has the
        // wrong class, so source must be the fragment's inflated layout.
        target.rv_list  = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout    = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserDynamicListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
    }
}
