/*
 * Holds one inflated item_level_title_values row: a LinearLayout root and two text views,
 * tv_left_num and tv_right_num. inflate creates the tree and passes it to bind, which looks up the
 * left view before the right one and returns the binding only when both exist, otherwise throwing
 * a NullPointerException naming the first missing id.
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

public final class ItemLevelTitleValuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLeftNum;

    @NonNull
    public final TextView tvRightNum;

    /**
     * Called only from bind, after both views have been found.
     */
    private ItemLevelTitleValuesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftNum,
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
    public static ItemLevelTitleValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelTitleValuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same two ids as ItemLevelValuesBinding but a different layout file; attachToRoot stays
        // false so the root is returned and attaching happens separately.
        View root = inflater.inflate(R.layout.item_level_title_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelTitleValuesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both views are missing, the block breaks here and tv_left_num is the id reported.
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

            // Reached only with both views found; the cast requires the root to be a LinearLayout.
            return new ItemLevelTitleValuesBinding((LinearLayout) rootView, tvLeftNum, tvRightNum);
        }
        // The message carries the full resource name, for example
        // "com.jaldaro.app:id/tv_right_num".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
