/*
 * Collects the five required views of the dialog_search_id layout behind typed final fields,
 * rooted at a RoundLinearLayout. inflate builds the tree and passes its root to bind. bind finds
 * each child by ID in a set order. A binding is returned only when all five lookups succeed, and
 * otherwise an exception names the first ID that was not found.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class DialogSearchIdBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  /**
   * The field keeps the spelling of its layout ID, view_serach; renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout viewSerach;

  /**
   * Reached only from bind, once every argument has been found.
   */
  private DialogSearchIdBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText edAccount,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSearch, @NonNull TextView tvSure,
      @NonNull LinearLayout viewSerach) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.rvContent = rvContent;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.viewSerach = viewSerach;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // is still supplied so layout params match it.
    View root = inflater.inflate(R.layout.dialog_search_id, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchIdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Because ed_account is looked up first, a layout missing both ed_account and tv_sure
      // reports ed_account.
      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_serach;
      LinearLayout viewSerach = ViewBindings.findChildViewById(rootView, id);
      if (viewSerach == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, otherwise this cast throws ClassCastException.
      return new DialogSearchIdBinding((RoundLinearLayout) rootView, edAccount, rvContent, tvSearch,
          tvSure, viewSerach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
