/*
 * Fills every @BindView field of HomeItemAdapter.HomeListHolder from the row view and clears them
 * again. ButterKnife.bind in the holder's constructor builds this binder with the inflated row, so
 * the nineteen lookups run once per holder. Each lookup fails if its id is missing from the layout
 * or its view has the wrong class. unbind reverses the work and may be called only once.
 */
package com.jaldaro.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundedImagView;
import com.google.android.flexbox.FlexboxLayout;

public class HomeItemAdapter$HomeListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HomeItemAdapter.HomeListHolder target;

  public HomeItemAdapter$HomeListHolder_ViewBinding(HomeItemAdapter.HomeListHolder target,
      View source) {
    this.target = target;

    // Each typed lookup finds the view by id under source and casts it to the given class. The
    // quoted field name only appears in the error raised when the view is missing or of another
    // type.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImagView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Untyped lookups serve the fields declared as plain View, such as vOnline and the chat
    // buttons, so no cast is needed.
    target.vOnline = Utils.findRequiredView(source, R.id.ll_online, "field 'vOnline'");
    target.flexTags = Utils.findRequiredViewAsType(source, R.id.flex_tags, "field 'flexTags'", FlexboxLayout.class);
    target.ivRealMan = Utils.findRequiredView(source, R.id.iv_real_man, "field 'ivRealMan'");
    target.tvChatAccost = Utils.findRequiredView(source, R.id.tv_chat_accost, "field 'tvChatAccost'");
    target.tvChatMsg = Utils.findRequiredView(source, R.id.tv_chat_msg, "field 'tvChatMsg'");
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.ivComingCall = Utils.findRequiredViewAsType(source, R.id.iv_coming_call, "field 'ivComingCall'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivIdentifyVip = Utils.findRequiredViewAsType(source, R.id.iv_identify_vip, "field 'ivIdentifyVip'", ImageView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.tvRealVerified = Utils.findRequiredView(source, R.id.tv_home_real_verified, "field 'tvRealVerified'");
    target.tvNewBadge = Utils.findRequiredView(source, R.id.tv_home_new_badge, "field 'tvNewBadge'");
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvAgeInline = Utils.findRequiredViewAsType(source, R.id.tv_age_inline, "field 'tvAgeInline'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeItemAdapter.HomeListHolder target = this.target;
    // A second unbind on the same binder throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, and any use of them
    // after this point hits null.
    target.iv_head = null;
    target.ivHeadBg = null;
    target.tvName = null;
    target.vOnline = null;
    target.flexTags = null;
    target.ivRealMan = null;
    target.tvChatAccost = null;
    target.tvChatMsg = null;
    target.llChat = null;
    target.ivComingCall = null;
    target.rvPhoto = null;
    target.tvSign = null;
    target.ivVip = null;
    target.ivIdentifyVip = null;
    target.ivRealName = null;
    target.tvRealVerified = null;
    target.tvNewBadge = null;
    target.tvSingle = null;
    target.tvAgeInline = null;
  }
}
