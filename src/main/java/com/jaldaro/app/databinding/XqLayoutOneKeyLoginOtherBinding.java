/*
 * Binds the xq_layout_one_key_login_other layout, a ConstraintLayout with four text views for
 * other-login, QQ, privacy-notice and WeChat entries, to typed fields. inflate creates the tree
 * and passes its root to bind. bind looks up the four ids in order and returns a binding only when
 * all are present; otherwise it throws, naming the first one missing.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

/**
 * View Binding layout 类
 */
public final class XqLayoutOneKeyLoginOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOtherLogin;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvShanyanPrivacyNotice;

    @NonNull
    public final TextView tvWechat;

    private XqLayoutOneKeyLoginOtherBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvOtherLogin, @NonNull TextView tvQq,
        @NonNull TextView tvShanyanPrivacyNotice, @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.tvOtherLogin = tvOtherLogin;
        this.tvQq = tvQq;
        this.tvShanyanPrivacyNotice = tvShanyanPrivacyNotice;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XqLayoutOneKeyLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XqLayoutOneKeyLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root, which bind requires;
        // the parent is then joined only when attachToParent is true.
        View root = inflater.inflate(R.layout.xq_layout_one_key_login_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XqLayoutOneKeyLoginOtherBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception can name the failing view. For
        // example, if tv_other_login and tv_qq are found but tv_shanyan_privacy_notice is not, id
        // holds that resource at the break, the message names it, and tv_wechat is never checked.
        int id;
        missingId: {
            id = R.id.tv_other_login;
            TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherLogin == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_shanyan_privacy_notice;
            TextView tvShanyanPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvShanyanPrivacyNotice == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // The cast to ConstraintLayout raises ClassCastException if the root has another type.
            return new XqLayoutOneKeyLoginOtherBinding((ConstraintLayout) rootView, tvOtherLogin,
                    tvQq, tvShanyanPrivacyNotice, tvWechat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
