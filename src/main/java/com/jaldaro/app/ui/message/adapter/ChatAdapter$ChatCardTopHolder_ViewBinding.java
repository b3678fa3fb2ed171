/*
 * Fills the ten view fields of a ChatAdapter.ChatCardTopHolder from the card row's view by
 * resource id, and clears them again in unbind(). The constructor is reached from ButterKnife.bind
 * in the holder's constructor. Every lookup is required and typed, so a layout missing any id, or
 * holding a view of another class, fails at bind time with the quoted field name in the error.
 * unbind() works once; a second call throws IllegalStateException.
 */
package com.jaldaro.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.RoundImageView;

public class ChatAdapter$ChatCardTopHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null afterwards marks the bindings as cleared.
   */
  private ChatAdapter.ChatCardTopHolder target;

  public ChatAdapter$ChatCardTopHolder_ViewBinding(ChatAdapter.ChatCardTopHolder target,
      View source) {
    this.target = target;

    // Only error messages use the quoted names; the field assigned on each line is what the holder
    // receives.
    target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_card_head_frame, "field 'ivHeadFrame'", ImageView.class);
    target.ivHeadFrameSelf = Utils.findRequiredViewAsType(source, R.id.iv_card_head_frame_self, "field 'ivHeadFrameSelf'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", MyTextView.class);
    target.tvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'tvHeartValue'", MyTextView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled below.
    ChatAdapter.ChatCardTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any direct use of the holder's views fails with a NullPointerException instead
    // of touching a detached view.
    target.ivHeadFrame = null;
    target.ivHeadFrameSelf = null;
    target.rvPhoto = null;
    target.ivHead = null;
    target.ivHead2 = null;
    target.tvInfo = null;
    target.tvSign = null;
    target.tvAttention = null;
    target.tvHeartValue = null;
    target.photoImg = null;
  }
}
