/*
 * Wraps activity_ranking_list: a FrameLayout root holding a back ImageView, a MagicIndicator and a
 * ViewPager. inflate passes the tree to bind, which finds the three children in order. bind
 * creates an instance only when all are present, otherwise throwing with the first missing id.
 * This class only finds the indicator and pager and does not link them to each other.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jaldaro.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * MagicIndicator comes from the net.lucode.hackware.magicindicator library. The magic_indicator
   * entry must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is androidx.viewpager.widget.ViewPager, not ViewPager2, so the view_pager entry must be
   * that class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityRankingListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the FrameLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order iv_back, magic_indicator, view_pager decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityRankingListBinding((FrameLayout) rootView, ivBack, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
