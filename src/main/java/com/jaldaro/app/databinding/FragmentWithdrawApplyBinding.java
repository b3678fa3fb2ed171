/*
 * Binds the fragment_withdraw_apply layout, a LinearLayout root holding one EditText and five
 * TextViews, to final fields. The inflate overloads build the tree and pass it to bind, which
 * looks up each child by id in a fixed order and constructs the binding only when all six are
 * present; otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class FragmentWithdrawApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAllWithdraw;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvConfigAccount;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentWithdrawApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWithdraw, @NonNull EditText etWithdrawAmount,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvAllWithdraw,
      @NonNull TextView tvAvailableAmount, @NonNull TextView tvConfigAccount) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.etWithdrawAmount = etWithdrawAmount;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAllWithdraw = tvAllWithdraw;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvConfigAccount = tvConfigAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching the
    // parent's type; addView then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawApplyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is rewritten before each lookup, so on a break it names the view just searched, not an
    // earlier one; if only tv_config_account is missing, the first five lookups pass and the error
    // reports tv_config_account.
    missingId: {
      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.et_withdraw_amount;
      EditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_all_withdraw;
      TextView tvAllWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_config_account;
      TextView tvConfigAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAccount == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, otherwise a ClassCastException is
      // thrown instead of a binding.
      return new FragmentWithdrawApplyBinding((LinearLayout) rootView, btnWithdraw,
          etWithdrawAmount, tvAccountInfo, tvAllWithdraw, tvAvailableAmount, tvConfigAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
