/*
 * Inflates or binds dialog_add_payment_account, a LinearLayout root with five text inputs, a radio
 * group with two buttons, and a label for the bank name field. bind resolves all nine children by
 * id and hands them to the private constructor in the same order. Each child is found on its own
 * below the root. Nothing here checks that the buttons sit inside the group, which button is
 * checked, or what the inputs contain.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogAddPaymentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioGroup rgPaymentMethod;

  @NonNull
  public final TextView tvBankNameLabel;

  /**
   * The root comes first, then the children in alphabetical field order. bind must pass them in
   * exactly this order: five arguments are EditTexts and two are RadioButtons, so a swap would
   * still compile but would bind the wrong inputs.
   */
  private DialogAddPaymentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccountNumber, @NonNull EditText etBankName, @NonNull EditText etIdCard,
      @NonNull EditText etPhone, @NonNull EditText etRealName, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbBank, @NonNull RadioGroup rgPaymentMethod,
      @NonNull TextView tvBankNameLabel) {
    this.rootView = rootView;
    this.etAccountNumber = etAccountNumber;
    this.etBankName = etBankName;
    this.etIdCard = etIdCard;
    this.etPhone = etPhone;
    this.etRealName = etRealName;
    this.rbAlipay = rbAlipay;
    this.rbBank = rbBank;
    this.rgPaymentMethod = rgPaymentMethod;
    this.tvBankNameLabel = tvBankNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent. The caller adds getRoot() to a dialog or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. Adding happens only below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_payment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPaymentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_account_number;
      // A lookup searches every descendant under the root's children, not just direct children. It
      // also casts to the declared type, so a view with this id that is not an EditText throws a
      // ClassCastException rather than the missing-view exception.
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      // The radio buttons are resolved before their group. Because the search goes through the
      // whole subtree, buttons nested inside the group are still found.
      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_bank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rg_payment_method;
      RadioGroup rgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_label;
      TextView tvBankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameLabel == null) {
        break missingId;
      }

      // All nine lookups must succeed to reach this line. For example, with et_id_card missing,
      // the two lookups before it succeed, the six after it never run, and the exception names
      // et_id_card.
      return new DialogAddPaymentAccountBinding((LinearLayout) rootView, etAccountNumber, etBankName,
          etIdCard, etPhone, etRealName, rbAlipay, rbBank, rgPaymentMethod, tvBankNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
