/*
 * Binds the item_dynamic_banner layout, whose FrameLayout root holds a single Banner with ID
 * ad_banner. Both inflate overloads end in bind, which finds the Banner and only then calls the
 * private constructor, so every instance holds a non-null adBanner.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.to.aboomy.pager2banner.Banner;

public final class ItemDynamicBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner adBanner;

  private ItemDynamicBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner adBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // that parent. Attaching is done by hand on the next line, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing ad_banner records its ID and leaves the labeled block for the exception below. A
      // root that is not a FrameLayout fails at the cast instead.
      Banner adBanner = ViewBindings.findChildViewById(rootView, R.id.ad_banner);
      if (adBanner == null) {
        id = R.id.ad_banner;
        break missingId;
      }

      return new ItemDynamicBannerBinding((FrameLayout) rootView, adBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
