/*
 * Binds fragment_msg_new, whose root is a LinearLayout rather than a ConstraintLayout, to an
 * ImageView, a MagicIndicator and a NoScrollViewPager. inflate builds the view tree and hands it
 * to bind, which looks up the three ids in order. It returns an instance only when all three
 * exist; otherwise it throws, naming the first absent id.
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

import com.jaldaro.app.R;
import com.jaldaro.app.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMsgMore;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NoScrollViewPager viewPager;

    private FragmentMsgNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsgMore,
                                  @NonNull MagicIndicator magicIndicator,
                                  @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.ivMsgMore = ivMsgMore;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and attaching is done by addView below so
        // bind gets the layout root. An attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_msg_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With three checks, a layout missing only view_pager gets past iv_msg_more and
        // magic_indicator and breaks with id set to R.id.view_pager.
        missingId: {
            id = R.id.iv_msg_more;
            ImageView ivMsgMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgMore == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout.
            return new FragmentMsgNewBinding((LinearLayout) rootView, ivMsgMore, magicIndicator,
                    viewPager);
        }
        // The resource name, not the raw integer, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
