/*
 * Holds typed references to the six views of the dialog_unread_msg layout, including a
 * CirImageView head image and a VipNickTextView name alongside plain image and text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the views one id
 * at a time in a fixed order, leaving the labeled block early on the first null and throwing with
 * that id's name. Only when all six are found is the holder built, with each view fixed in a final
 * field.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.RoundLinearLayout;
import com.jaldaro.app.widget.VipNickTextView;

public final class DialogUnreadMsgBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSex;

  private DialogUnreadMsgBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull CirImageView ivHead, @NonNull TextView tvGo, @NonNull TextView tvMessageCount,
      @NonNull VipNickTextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivHead = ivHead;
    this.tvGo = tvGo;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnreadMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnreadMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the returned root stays detached, and placing it is left to the
    // caller.
    View root = inflater.inflate(R.layout.dialog_unread_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnreadMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Six lookups run in order; if tv_message_count were missing, ivDel, ivHead and tvGo would
      // already be found and the last two never searched.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The result is cast to CirImageView at this assignment, so a view of another class under
      // iv_head throws ClassCastException rather than taking the missing-id path.
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Every argument passed here was checked non-null above, which upholds the @NonNull
      // annotations on the fields.
      return new DialogUnreadMsgBinding((RoundLinearLayout) rootView, ivDel, ivHead, tvGo,
          tvMessageCount, tvName, tvSex);
    }
    // The id always comes from the generated R class, so getResourceName can resolve it to a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
