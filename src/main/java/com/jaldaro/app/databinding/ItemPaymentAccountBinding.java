/*
 * Binds the item_payment_account layout, with twelve required children under a CardView root.
 * inflate builds the tree and passes its root to bind. bind looks the children up in a fixed
 * order, two LinearLayout sections followed by ten TextViews, and stores them in final fields. It
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemPaymentAccountBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAuditReason;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAuditReason;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvStatus;

  private ItemPaymentAccountBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutAuditReason, @NonNull LinearLayout layoutBankInfo,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAuditReason, @NonNull TextView tvBankName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvIdCard,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPhone,
      @NonNull TextView tvRealName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutAuditReason = layoutAuditReason;
    this.layoutBankInfo = layoutBankInfo;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAuditReason = tvAuditReason;
    this.tvBankName = tvBankName;
    this.tvCreateTime = tvCreateTime;
    this.tvIdCard = tvIdCard;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout params;
    // attaching is done with addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. With
    // layout_audit_reason and layout_bank_info present but tv_account_label absent, the message
    // names tv_account_label, and the nine later lookups do not run.
    missingId: {
      id = R.id.layout_audit_reason;
      // The generic result is cast to LinearLayout at this assignment; a view of another class
      // with this ID throws ClassCastException instead of reaching the missing-ID path.
      LinearLayout layoutAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditReason == null) {
        break missingId;
      }

      id = R.id.layout_bank_info;
      // Like layout_audit_reason, this section must exist as a child under the root; binding has
      // no optional views, so every lookup must succeed.
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to CardView runs only after all twelve lookups succeed and throws
      // ClassCastException if the root is of another type.
      return new ItemPaymentAccountBinding((CardView) rootView, layoutAuditReason, layoutBankInfo,
          tvAccountLabel, tvAccountNumber, tvAuditReason, tvBankName, tvCreateTime, tvIdCard,
          tvPaymentMethod, tvPhone, tvRealName, tvStatus);
    }
    // getResourceName converts the failed int ID to a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
