/*
 * Holds one inflated item_host_invite_record row: a CardView root plus an avatar image and five
 * text views, two of them VipNickTextView. inflate builds the view tree and passes it to bind,
 * which looks up the six children in order and either returns a complete binding or throws naming
 * the first id it could not find.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemHostInviteRecordBinding implements ViewBinding {
    /**
     * Private and typed as CardView; getRoot hands it out without a cast, relying on the cast done
     * in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvCreatedAt;

    /**
     * Typed as VipNickTextView, so the view found under tv_nick_name must be that class or the
     * assignment in bind fails.
     */
    @NonNull
    public final VipNickTextView tvNickName;

    @NonNull
    public final TextView tvRejectReason;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final VipNickTextView tvUserId;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private ItemHostInviteRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
            @NonNull TextView tvCreatedAt, @NonNull VipNickTextView tvNickName,
            @NonNull TextView tvRejectReason, @NonNull TextView tvStatus,
            @NonNull VipNickTextView tvUserId) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCreatedAt = tvCreatedAt;
        this.tvNickName = tvNickName;
        this.tvRejectReason = tvRejectReason;
        this.tvStatus = tvStatus;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHostInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHostInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is this row's CardView; a non-null parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.item_host_invite_record, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHostInviteRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first null lookup breaks out with id still set to that view's id; later ids are
            // not checked.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_created_at;
            TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedAt == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            // The generic lookup means a view of the wrong class under this id throws
            // ClassCastException at this assignment.
            VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_reject_reason;
            TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectReason == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            VipNickTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the root to be a
            // CardView.
            return new ItemHostInviteRecordBinding((CardView) rootView, ivAvatar, tvCreatedAt, tvNickName,
                    tvRejectReason, tvStatus, tvUserId);
        }
        // getResourceName turns the int id into "package:id/name" form, for example
        // "com.jaldaro.app:id/tv_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
