/*
 * Binds fragment_msg_list, whose ConstraintLayout root contains eight required views of platform,
 * library and app-specific types. Inflation hands the view tree to bind, which checks the eight
 * ids one after another and calls the private constructor only when every lookup has succeeded.
 * The result is a holder whose final fields are set once. getRoot returns the same root view bind
 * was given.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.SlideRecyclerView;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.reward.RewardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOpenPushClose;

    @NonNull
    public final RewardLayout layoutReward;

    /**
     * A second ConstraintLayout, found by its own id and distinct from rootView, which getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout llOpenNotify;

    @NonNull
    public final TextView nContent;

    @NonNull
    public final TextView nTitle;

    @NonNull
    public final MyTextView openNotify;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SlideRecyclerView rvMessage;

    private FragmentMsgListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView ivOpenPushClose, @NonNull RewardLayout layoutReward,
                                   @NonNull ConstraintLayout llOpenNotify, @NonNull TextView nContent,
                                   @NonNull TextView nTitle, @NonNull MyTextView openNotify,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull SlideRecyclerView rvMessage) {
        this.rootView = rootView;
        this.ivOpenPushClose = ivOpenPushClose;
        this.layoutReward = layoutReward;
        this.llOpenNotify = llOpenNotify;
        this.nContent = nContent;
        this.nTitle = nTitle;
        this.openNotify = openNotify;
        this.refreshLayout = refreshLayout;
        this.rvMessage = rvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned view is the layout's root, and the
        // addView below performs any attach. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_msg_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step assigns id before searching, so after a break id always names the view that
        // was absent. For example, a missing n_title leaves id at R.id.n_title even though
        // n_content, checked earlier, was found.
        missingId: {
            id = R.id.iv_open_push_close;
            ImageView ivOpenPushClose = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenPushClose == null) {
                break missingId;
            }

            id = R.id.layout_reward;
            RewardLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
            if (layoutReward == null) {
                break missingId;
            }

            id = R.id.ll_open_notify;
            ConstraintLayout llOpenNotify = ViewBindings.findChildViewById(rootView, id);
            if (llOpenNotify == null) {
                break missingId;
            }

            id = R.id.n_content;
            TextView nContent = ViewBindings.findChildViewById(rootView, id);
            if (nContent == null) {
                break missingId;
            }

            id = R.id.n_title;
            TextView nTitle = ViewBindings.findChildViewById(rootView, id);
            if (nTitle == null) {
                break missingId;
            }

            id = R.id.open_notify;
            // MyTextView and SlideRecyclerView are looked up by their exact app types, so the
            // layout must declare those classes, or subclasses, at these ids. The generic result
            // of findChildViewById is cast to the variable's type on assignment, and a mismatch
            // throws ClassCastException.
            MyTextView openNotify = ViewBindings.findChildViewById(rootView, id);
            if (openNotify == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_message;
            SlideRecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvMessage == null) {
                break missingId;
            }

            // Requires the root element to be a ConstraintLayout; the cast throws otherwise.
            return new FragmentMsgListBinding((ConstraintLayout) rootView, ivOpenPushClose, layoutReward,
                    llOpenNotify, nContent, nTitle, openNotify, refreshLayout, rvMessage);
        }
        // Converts the failing id into its package:type/entry name, so the NullPointerException
        // says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
