/*
 * Wraps one inflated item_edit_voice_sh_layout, rooted in a LinearLayout, and exposes six child
 * views as public final fields. inflate builds the tree and passes the root to bind, which
 * resolves each id in field order. bind either constructs the binding with all six views or throws
 * a NullPointerException for the first id it cannot find. It shares the ids iv_delete_item,
 * rrl_text, tv_item_title and tv_status with ItemEditTextLayoutBinding, and adds lvv_finish_s and
 * rl_play_item_vocie.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.RoundRelativeLayout;

/**
 * The type Item edit voice sh layout binding.
 */
public final class ItemEditVoiceShLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final LineWaveVoiceView lvvFinishS;

  @NonNull
  public final RelativeLayout rlPlayItemVocie;

  @NonNull
  public final RoundRelativeLayout rrlText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind after all six lookups succeed, so none of the stored references is
   * null.
   */
  private ItemEditVoiceShLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteItem, @NonNull LineWaveVoiceView lvvFinishS,
      @NonNull RelativeLayout rlPlayItemVocie, @NonNull RoundRelativeLayout rrlText,
      @NonNull TextView tvItemTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDeleteItem = ivDeleteItem;
    this.lvvFinishS = lvvFinishS;
    this.rlPlayItemVocie = rlPlayItemVocie;
    this.rrlText = rrlText;
    this.tvItemTitle = tvItemTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVoiceShLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVoiceShLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The flag is honoured by addView below, so the
    // inflated root, not parent, goes to bind; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_edit_voice_sh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVoiceShLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path names the first missing view. A layout without
    // lvv_finish_s fails at that lookup, after iv_delete_item was found, and the later ids are
    // never checked.
    int id;
    missingId: {
      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.lvv_finish_s;
      LineWaveVoiceView lvvFinishS = ViewBindings.findChildViewById(rootView, id);
      if (lvvFinishS == null) {
        break missingId;
      }

      id = R.id.rl_play_item_vocie;
      RelativeLayout rlPlayItemVocie = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayItemVocie == null) {
        break missingId;
      }

      id = R.id.rrl_text;
      RoundRelativeLayout rrlText = ViewBindings.findChildViewById(rootView, id);
      if (rrlText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemEditVoiceShLayoutBinding((LinearLayout) rootView, ivDeleteItem, lvvFinishS,
          rlPlayItemVocie, rrlText, tvItemTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
