/*
 * Binds the dialog_up_tv_wall layout, a RoundLinearLayout holding a content text and a confirm
 * text, to typed fields. The inflate overloads inflate and then bind; bind checks both ids and
 * returns a holder only when both views exist, otherwise throwing with the missing id's resource
 * name.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class DialogUpTvWallBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  private DialogUpTvWallBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpTvWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpTvWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only; attaching, if requested, is done by
    // addView so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_up_tv_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpTvWallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If tv_content is absent the method throws here without checking tv_sure.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created, and the
      // inflate paths reach it through bind.
      return new DialogUpTvWallBinding((RoundLinearLayout) rootView, tvContent, tvSure);
    }
    // id is the last value assigned in the block, tv_content or tv_sure, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
