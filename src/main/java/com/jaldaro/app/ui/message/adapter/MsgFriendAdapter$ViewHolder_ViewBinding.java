/*
 * Copies nine views of a friend row into the holder on construction: avatar, avatar background,
 * VIP badge, name, activity, time, message count, closeness text and heart icon. On unbind it sets
 * all nine back to null.
 */
package com.jaldaro.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class MsgFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgFriendAdapter.ViewHolder target;

  /**
   * Every view is looked up as required with its expected type, so a missing id or a mismatched
   * view class fails at construction.
   */
  public MsgFriendAdapter$ViewHolder_ViewBinding(MsgFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
    target.mIvVipMember = Utils.findRequiredViewAsType(source, R.id.iv_vip_member, "field 'mIvVipMember'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    target.mTvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'mTvHeartValue'", TextView.class);
    target.mIvHeartValue = Utils.findRequiredViewAsType(source, R.id.iv_heart_value, "field 'mIvHeartValue'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgFriendAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvHeadBg = null;
    target.mIvVipMember = null;
    target.mTvName = null;
    target.mTvActive = null;
    target.mTvTime = null;
    target.mTvMessageCount = null;
    target.mTvHeartValue = null;
    target.mIvHeartValue = null;
  }
}
