/*
 * Binds fragment_msg_friend to typed references: a root ConstraintLayout holding a TextView, a
 * MaterialHeader, a SmartRefreshLayout, a RecyclerView and a LinearLayout. Callers use either
 * inflate overload, or call bind directly on an already inflated view. Every path ends in bind,
 * which resolves five ids in a fixed order and throws on the first one absent, so a constructed
 * instance never holds null views.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goMsg;

    @NonNull
    public final MaterialHeader materHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Despite its name this holds a LinearLayout, and bind looks it up as one. The tv_null element
     * in this layout must therefore be a LinearLayout, not a text view.
     */
    @NonNull
    public final LinearLayout tvNull;

    /**
     * Reachable only from bind, which passes the five views only after each lookup returned
     * non-null.
     */
    private FragmentMsgFriendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goMsg,
                                     @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull RecyclerView rvContent, @NonNull LinearLayout tvNull) {
        this.rootView = rootView;
        this.goMsg = goMsg;
        this.materHeader = materHeader;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself; if it attached, inflate
        // would return parent and bind would search the wrong view. An attachToParent of true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_msg_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgFriendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order matters only for the error: if go_msg and rv_content are both missing, id still
        // equals go_msg when the block is left.
        missingId: {
            id = R.id.go_msg;
            TextView goMsg = ViewBindings.findChildViewById(rootView, id);
            if (goMsg == null) {
                break missingId;
            }

            id = R.id.mater_header;
            MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
            if (materHeader == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_null;
            LinearLayout tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the layout root is a ConstraintLayout.
            return new FragmentMsgFriendBinding((ConstraintLayout) rootView, goMsg, materHeader,
                    refreshLayout, rvContent, tvNull);
        }
        // Reached only through a break, when id names the missing view; the exception message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
