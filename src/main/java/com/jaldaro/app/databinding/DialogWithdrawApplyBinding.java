/*
 * Gives typed access to the dialog_withdraw_apply layout, whose root is a ScrollView holding two
 * text buttons, an amount EditText, two LinearLayouts, a Spinner and six texts. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind resolves all twelve
 * children one after another in declaration order and builds the holder only when every lookup
 * succeeds. Any missing child makes bind throw, naming the first absent id. Because the
 * constructor is private, bind is the only way to get an instance, so every holder has all twelve
 * fields non-null.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogWithdrawApplyBinding implements ViewBinding {
  /**
   * A ScrollView root lets the whole form scroll as one piece; the holder exposes it only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final LinearLayout layoutAccountInfo;

  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final Spinner spinnerPaymentAccount;

  @NonNull
  public final TextView tvAccountBankName;

  @NonNull
  public final TextView tvAccountIdCard;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAvailableAmount;

  /**
   * The argument order must match the order in which bind passes the looked-up views, because
   * several neighbouring parameters share the TextView type and a swap would still compile.
   */
  private DialogWithdrawApplyBinding(@NonNull ScrollView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull EditText etWithdrawAmount,
      @NonNull LinearLayout layoutAccountInfo, @NonNull LinearLayout layoutBankName,
      @NonNull Spinner spinnerPaymentAccount, @NonNull TextView tvAccountBankName,
      @NonNull TextView tvAccountIdCard, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumberLabel,
      @NonNull TextView tvAvailableAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etWithdrawAmount = etWithdrawAmount;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutBankName = layoutBankName;
    this.spinnerPaymentAccount = spinnerPaymentAccount;
    this.tvAccountBankName = tvAccountBankName;
    this.tvAccountIdCard = tvAccountIdCard;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAvailableAmount = tvAvailableAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the ScrollView itself; when attachToParent is true
    // the ScrollView is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // There are twelve lookups; the first one that returns null ends the block, and the lookups
    // after it are not run.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_withdraw_amount;
      // The amount field must be an EditText; a plain TextView with this id would throw
      // ClassCastException on this assignment.
      EditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.layout_account_info;
      LinearLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.layout_bank_name;
      LinearLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankName == null) {
        break missingId;
      }

      id = R.id.spinner_payment_account;
      // Only the Spinner view is looked up; no adapter or listener is set here, so callers must
      // fill and wire it.
      Spinner spinnerPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_bank_name;
      TextView tvAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBankName == null) {
        break missingId;
      }

      id = R.id.tv_account_id_card;
      TextView tvAccountIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdCard == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_number_label;
      TextView tvAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a ScrollView, even
      // after all twelve children were found.
      return new DialogWithdrawApplyBinding((ScrollView) rootView, btnCancel, btnSubmit,
          etWithdrawAmount, layoutAccountInfo, layoutBankName, spinnerPaymentAccount,
          tvAccountBankName, tvAccountIdCard, tvAccountName, tvAccountNumber, tvAccountNumberLabel,
          tvAvailableAmount);
    }
    // Example: if tv_account_name and tv_available_amount are both absent, the block is left at
    // tv_account_name, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
