/*
 * Binds activity_identity_card to typed fields: a back icon, a title text, a MagicIndicator from
 * the magicindicator library and a ViewPager2. The view tree comes either from inflate or from a
 * caller passing an existing view to bind. bind resolves all four ids before constructing, so the
 * fields are never null. Any id that is absent makes bind throw NullPointerException naming that
 * id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaldaro.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIdentityCardBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout; bind casts the supplied view to this class, so a root of another type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind creates instances, once every lookup has succeeded.
   */
  private ActivityIdentityCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters during inflation but is attached to only
   * through addView. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityIdentityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as iv_back, magic_indicator, tv_title, viewPager, and the first one not found
   * is the one reported.
   */
  @NonNull
  public static ActivityIdentityCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Assigning to a ViewPager2 variable checks the found view's class, so another widget under
      // this id throws ClassCastException instead of reaching the missing-view path.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIdentityCardBinding((ConstraintLayout) rootView, ivBack, magicIndicator,
          tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
