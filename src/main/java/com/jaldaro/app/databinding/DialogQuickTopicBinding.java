/*
 * Binds the dialog_quick_topic layout, whose root is a RoundLinearLayout, to four typed child
 * references. inflate creates the tree and defers to bind. bind looks up the children in a fixed
 * order and throws on the first one absent. A binding is therefore only returned once every field
 * can be filled.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogQuickTopicBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final ViewPager viewPager;

  private DialogQuickTopicBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvHi,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.magicIndicator = magicIndicator;
    this.tvHi = tvHi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no container: no layout params from a parent, no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.dialog_quick_topic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_del and view_pager reports iv_del.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a RoundLinearLayout.
      return new DialogQuickTopicBinding((RoundLinearLayout) rootView, ivDel, magicIndicator, tvHi,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
