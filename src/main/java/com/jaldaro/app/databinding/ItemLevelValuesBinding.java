/*
 * Holds one inflated item_level_values row: a LinearLayout root with tv_left_num and tv_right_num
 * text views. Both inflate overloads end in bind, which checks the left id, then the right, and
 * returns the binding only when both exist; otherwise it throws naming the id that failed.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemLevelValuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLeftNum;

    @NonNull
    public final TextView tvRightNum;

    private ItemLevelValuesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftNum,
            @NonNull TextView tvRightNum) {
        this.rootView = rootView;
        this.tvLeftNum = tvLeftNum;
        this.tvRightNum = tvRightNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is returned; a true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_level_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelValuesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The left view is checked first, so with both absent the message names tv_left_num.
            id = R.id.tv_left_num;
            TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftNum == null) {
                break missingId;
            }

            id = R.id.tv_right_num;
            TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRightNum == null) {
                break missingId;
            }

            return new ItemLevelValuesBinding((LinearLayout) rootView, tvLeftNum, tvRightNum);
        }
        // id still holds the failed lookup here, and getResourceName turns it into the full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
