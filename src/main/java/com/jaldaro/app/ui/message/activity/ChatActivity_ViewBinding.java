/*
 * Binds ChatActivity's view fields and sends clicks from six views to its onClick. Each clickable
 * view is looked up, cast when it also fills a field, kept in a private field of this binder and
 * given a DebouncingOnClickListener that forwards to target.onClick. unbind clears the target and
 * every bound field, then removes the six listeners through the kept views; a second call throws
 * IllegalStateException. The tree entry view gets a listener but fills no field, and
 * viewRecordFloat and ivOnline are bound as plain View.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.ChatInput;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.reward.RewardLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These six view fields exist only so unbind can detach the listeners that were set on them.
   */
  private View ivBackView;

  private View tvTellView;

  private View tvVideoView;

  private View ivMoreView;

  private View llNextMsgReadView;

  private View ivTreeEntryView;

  /**
   * Searches the activity's whole window content by starting from its decor view.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into that view's own field before the
    // next reuse.
    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.ivVipMember = Utils.findRequiredViewAsType(source, R.id.iv_chat_vip_member, "field 'ivVipMember'", ImageView.class);
    // Looking up and casting in two steps lets the same view instance be stored as iv_back and
    // also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
    // released, so a quick double tap reaches onClick once; all six clickable views share
    // target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.input_panel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input_panel'", ChatInput.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tell, "field 'tv_tell' and method 'onClick'");
    target.tv_tell = Utils.castView(view, R.id.tv_tell, "field 'tv_tell'", TextView.class);
    tvTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svga_image_for_chat_rview, "field 'mSVGAImageView'", SVGAImageView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.tvHeartValueFixed = Utils.findRequiredViewAsType(source, R.id.tv_heart_value_fixed, "field 'tvHeartValueFixed'", MyTextView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_next_msg_read, "field 'llNextMsgRead' and method 'onClick'");
    target.llNextMsgRead = Utils.castView(view, R.id.ll_next_msg_read, "field 'llNextMsgRead'", LinearLayout.class);
    llNextMsgReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_moon_fly_main, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivMoonOneHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_one_head, "field 'ivMoonOneHead'", ImageView.class);
    target.ivMoonTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_two_head, "field 'ivMoonTwoHead'", ImageView.class);
    target.tvMoonContent = Utils.findRequiredViewAsType(source, R.id.tv_moon_content, "field 'tvMoonContent'", TextView.class);
    // Plain findRequiredView leaves these two fields typed as View, so no type cast check is made.
    target.viewRecordFloat = Utils.findRequiredView(source, R.id.view_record_float, "field 'viewRecordFloat'");
    target.ivOnline = Utils.findRequiredView(source, R.id.iv_online, "field 'ivOnline'");
    // iv_tree_entry is bound for its click only; ChatActivity has no field for it, so unbind
    // reaches it only through ivTreeEntryView.
    view = Utils.findRequiredView(source, R.id.iv_tree_entry, "method 'onClick'");
    ivTreeEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivVipMember = null;
    target.iv_back = null;
    target.rv_chat_list = null;
    target.refreshLayout = null;
    target.input_panel = null;
    target.tv_msg_count = null;
    target.tv_tell = null;
    target.tv_video = null;
    target.iv_more = null;
    target.mSVGAImageView = null;
    target.rvTopic = null;
    target.tvHeartValueFixed = null;
    target.mRewardLayout = null;
    target.llNextMsgRead = null;
    target.tvChatHint = null;
    target.clFlyAnim = null;
    target.ivMoonOneHead = null;
    target.ivMoonTwoHead = null;
    target.tvMoonContent = null;
    target.viewRecordFloat = null;
    target.ivOnline = null;

    // Listeners are removed through the binder's own references because the activity fields are
    // already null here and the tree entry view never had one.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTellView.setOnClickListener(null);
    tvTellView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llNextMsgReadView.setOnClickListener(null);
    llNextMsgReadView = null;
    ivTreeEntryView.setOnClickListener(null);
    ivTreeEntryView = null;
  }
}
