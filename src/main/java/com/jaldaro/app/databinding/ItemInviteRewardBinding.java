/*
 * Holds one inflated item_invite_reward row: a CardView root, three plain text views and two
 * VipNickTextView views. Both inflate overloads pass the new tree to bind, which finds the five
 * children in a fixed order and either builds the binding or throws naming the first missing id.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

/**
 * Invite reward row: {@code res/layout/item_invite_reward.xml}.
 */
public final class ItemInviteRewardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot already typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInviteAmount;

    @NonNull
    public final TextView tvInviteCoins;

    /**
     * tvNickName and tvUserId are both VipNickTextView; bind fails with ClassCastException if
     * either id resolves to a view of another class.
     */
    @NonNull
    public final VipNickTextView tvNickName;

    @NonNull
    public final VipNickTextView tvUserId;

    private ItemInviteRewardBinding(@NonNull CardView rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvInviteAmount,
            @NonNull TextView tvInviteCoins,
            @NonNull VipNickTextView tvNickName,
            @NonNull VipNickTextView tvUserId) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvInviteAmount = tvInviteAmount;
        this.tvInviteCoins = tvInviteCoins;
        this.tvNickName = tvNickName;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the CardView root is returned; a non-null parent is used only
        // to build layout params.
        View root = inflater.inflate(R.layout.item_invite_reward, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it; the attach
        // happens before bind, so a missing view throws after the row is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order; for example, if tv_date and tv_user_id are both absent,
            // the break happens at tv_date and that is the id reported.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_invite_amount;
            TextView tvInviteAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteAmount == null) {
                break missingId;
            }

            id = R.id.tv_invite_coins;
            TextView tvInviteCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCoins == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            // Assigning the generic lookup result to VipNickTextView is where a mismatched view
            // class would fail.
            VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            VipNickTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // All five views were found; the cast requires the root to be a CardView.
            return new ItemInviteRewardBinding((CardView) rootView, tvDate, tvInviteAmount, tvInviteCoins,
                    tvNickName, tvUserId);
        }
        // getResourceName yields a name such as "com.jaldaro.app:id/tv_user_id" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message holds the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
