/*
 * Inflates or binds the item_agent_income layout and keeps typed references to its root CardView
 * and eleven required children, two of them VipNickTextView. Both inflate overloads feed the new
 * tree to bind. bind searches for the children in a fixed order and constructs the immutable
 * holder only when every lookup succeeds. The first failed lookup stops the search and is reported
 * by resource name, so the remaining IDs are never checked in that call.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemAgentIncomeBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot; it is the same view object that was
   * passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBindedAt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeTurnover;

  @NonNull
  public final TextView tvGiftTurnover;

  @NonNull
  public final TextView tvMsgTurnover;

  @NonNull
  public final VipNickTextView tvNickName;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalTurnover;

  @NonNull
  public final VipNickTextView tvUserId;

  @NonNull
  public final TextView tvVideoTurnover;

  @NonNull
  public final TextView tvVoiceTurnover;

  private ItemAgentIncomeBinding(@NonNull CardView rootView, @NonNull TextView tvBindedAt,
      @NonNull TextView tvDate, @NonNull TextView tvFreeTurnover, @NonNull TextView tvGiftTurnover,
      @NonNull TextView tvMsgTurnover, @NonNull VipNickTextView tvNickName,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalTurnover,
      @NonNull VipNickTextView tvUserId, @NonNull TextView tvVideoTurnover,
      @NonNull TextView tvVoiceTurnover) {
    this.rootView = rootView;
    this.tvBindedAt = tvBindedAt;
    this.tvDate = tvDate;
    this.tvFreeTurnover = tvFreeTurnover;
    this.tvGiftTurnover = tvGiftTurnover;
    this.tvMsgTurnover = tvMsgTurnover;
    this.tvNickName = tvNickName;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTurnover = tvTotalTurnover;
    this.tvUserId = tvUserId;
    this.tvVideoTurnover = tvVideoTurnover;
    this.tvVoiceTurnover = tvVoiceTurnover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params; the view is attached
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_agent_income, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. When a lookup returns null, the break
    // leaves id naming exactly that view for the message below.
    missingId: {
      id = R.id.tv_binded_at;
      TextView tvBindedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvBindedAt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_turnover;
      TextView tvFreeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTurnover == null) {
        break missingId;
      }

      id = R.id.tv_gift_turnover;
      TextView tvGiftTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTurnover == null) {
        break missingId;
      }

      id = R.id.tv_msg_turnover;
      TextView tvMsgTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTurnover == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      // The lookup is typed by the variable it is assigned to. A view with this ID that is not a
      // VipNickTextView fails with ClassCastException rather than taking the missing-ID path.
      VipNickTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_turnover;
      TextView tvTotalTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTurnover == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      VipNickTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_video_turnover;
      TextView tvVideoTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTurnover == null) {
        break missingId;
      }

      id = R.id.tv_voice_turnover;
      TextView tvVoiceTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTurnover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. The argument order must match the
      // constructor's parameter order, since most of the arguments are plain TextView and a swap
      // would still compile.
      return new ItemAgentIncomeBinding((CardView) rootView, tvBindedAt, tvDate, tvFreeTurnover,
          tvGiftTurnover, tvMsgTurnover, tvNickName, tvTotalIncome, tvTotalTurnover, tvUserId,
          tvVideoTurnover, tvVoiceTurnover);
    }
    // Example: if only tv_video_turnover is missing, the first nine lookups pass, id holds
    // R.id.tv_video_turnover, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
