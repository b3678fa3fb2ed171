/*
 * Binds item_quick_topic_text, whose root is the TextView itself, exposing it both as the root and
 * as tv_content.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;

public final class ItemQuickTopicTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemQuickTopicTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickTopicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickTopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_quick_topic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickTopicTextBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case rejected by name before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and the stored root are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemQuickTopicTextBinding((TextView) rootView, tvContent);
  }
}
