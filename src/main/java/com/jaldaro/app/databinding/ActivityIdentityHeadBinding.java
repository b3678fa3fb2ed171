/*
 * Binds activity_identity_head to typed fields: a RoundImageView from the app's widget package, a
 * status bar held as a plain View, an appcompat Toolbar and four TextViews. Both inflate overloads
 * end in bind. bind resolves every id before building the instance and throws with the name of the
 * first id it cannot find. The root is cast to ConstraintLayout.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.RoundImageView;

public final class ActivityIdentityHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundImageView from com.jaldaro.app.widget; the view under iv_head must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundImageView ivHead;

  /**
   * Typed as plain View, so any widget under status_bar passes bind; only its absence fails.
   */
  @NonNull
  public final View statusBar;

  /**
   * The androidx.appcompat Toolbar, which is not a subclass of the platform
   * android.widget.Toolbar. A platform Toolbar under this id therefore fails bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToIdentityHead;

  @NonNull
  public final TextView tvUndateHead;

  /**
   * Private; bind is the only caller and passes only views it has confirmed exist.
   */
  private ActivityIdentityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull View statusBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvToIdentityHead,
      @NonNull TextView tvUndateHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvToIdentityHead = tvToIdentityHead;
    this.tvUndateHead = tvUndateHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through addView when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityIdentityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run iv_head, status_bar, toolbar, then the four texts, stopping at the first miss. A
   * view with a matching id but the wrong class throws ClassCastException at its assignment rather
   * than the missing-view error.
   */
  @NonNull
  public static ActivityIdentityHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_identity_head;
      TextView tvToIdentityHead = ViewBindings.findChildViewById(rootView, id);
      if (tvToIdentityHead == null) {
        break missingId;
      }

      id = R.id.tv_undate_head;
      TextView tvUndateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUndateHead == null) {
        break missingId;
      }

      return new ActivityIdentityHeadBinding((ConstraintLayout) rootView, ivHead, statusBar,
          toolbar, tvTips, tvTitle, tvToIdentityHead, tvUndateHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
