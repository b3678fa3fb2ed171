/*
 * Holds typed references to the three required children of the dialog_search_user_list layout and
 * its LinearLayout root. inflate creates the tree and hands it to bind. bind searches for each
 * child by ID in turn and constructs the binding only after all are found, so callers never see a
 * partly filled binding.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogSearchUserListBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single place that creates a binding and checks its arguments first.
   */
  private DialogSearchUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserList, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root itself, as bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_search_user_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchUserListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The three lookups run in this order; if rv_user_list and tv_title are both absent,
      // rv_user_list is the one reported.
      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new DialogSearchUserListBinding((LinearLayout) rootView, rvUserList, tvCancel,
          tvTitle);
    }
    // Reports the missing view as a NullPointerException carrying its resource name, e.g.
    // "com.jaldaro.app:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
