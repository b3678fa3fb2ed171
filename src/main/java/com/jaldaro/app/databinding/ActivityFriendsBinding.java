/*
 * Binds the friends screen layout. bind looks up the close button, the tab indicator and the
 * ViewPager2 under the root, in that order, and returns them as public final fields, so the screen
 * can reach them without further lookups.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldaro.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity_friends views: the close button, the tab indicator and the pager. bind
 * either fills every field or throws, so none is ever null.
 */
public final class ActivityFriendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after all three lookups have returned non-null views.
     */
    private ActivityFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent, so no parent layout params are made for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the new root rather than the parent, which is what bind
        // needs. The parent still supplies layout params, and the manual addView below does the
        // attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run top to bottom and stop at the first missing id; for example, a layout
        // without view_pager fails only after close and magic_indicator have been found.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be one.
            return new ActivityFriendsBinding((LinearLayout) rootView, close, magicIndicator,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
