/*
 * Binds the views of the chat screen layout, a ConstraintLayout root holding twenty-five required
 * child views, to typed, non-null fields. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind resolves each child ID in a fixed
 * order and stops at the first one it cannot find. It exposes the root twice: as getRoot and as
 * the public root field, which refer to the same object.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.ChatInput;
import com.jaldaro.app.view.DragTV;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.reward.RewardLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The public root field holds the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInput inputPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatVipMember;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView ivOnline;

  @NonNull
  public final ImageView ivRecordStatus;

  @NonNull
  public final ImageView ivTreeEntry;

  @NonNull
  public final RewardLayout layoutReward;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNextMsgRead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Unlike the other fields, this is not found by ID. bind fills it by casting the passed root, so
   * it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final SVGAImageView svgaImageForChatRview;

  @NonNull
  public final TextView tvChatHint;

  @NonNull
  public final MyTextView tvHeartValueFixed;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final DragTV tvTell;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final DragTV tvVideo;

  @NonNull
  public final View viewBar;

  @NonNull
  public final LinearLayout viewRecordFloat;

  /**
   * Private, and called only by bind after all twenty-five child lookups return non-null views and
   * the root cast succeeds.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatInput inputPanel,
      @NonNull ImageView ivBack, @NonNull ImageView ivChatVipMember, @NonNull ImageView ivMore,
      @NonNull TextView ivOnline, @NonNull ImageView ivRecordStatus, @NonNull ImageView ivTreeEntry,
      @NonNull RewardLayout layoutReward, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llNextMsgRead, @NonNull LinearLayout llTop,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvChatList, @NonNull RecyclerView rvTopic,
      @NonNull SVGAImageView svgaImageForChatRview, @NonNull TextView tvChatHint,
      @NonNull MyTextView tvHeartValueFixed, @NonNull TextView tvMsgCount,
      @NonNull TextView tvRecordText, @NonNull TextView tvRecordTime, @NonNull DragTV tvTell,
      @NonNull TextView tvUsername, @NonNull DragTV tvVideo, @NonNull View viewBar,
      @NonNull LinearLayout viewRecordFloat) {
    this.rootView = rootView;
    this.inputPanel = inputPanel;
    this.ivBack = ivBack;
    this.ivChatVipMember = ivChatVipMember;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.ivRecordStatus = ivRecordStatus;
    this.ivTreeEntry = ivTreeEntry;
    this.layoutReward = layoutReward;
    this.llBottom = llBottom;
    this.llNextMsgRead = llNextMsgRead;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rvChatList = rvChatList;
    this.rvTopic = rvTopic;
    this.svgaImageForChatRview = svgaImageForChatRview;
    this.tvChatHint = tvChatHint;
    this.tvHeartValueFixed = tvHeartValueFixed;
    this.tvMsgCount = tvMsgCount;
    this.tvRecordText = tvRecordText;
    this.tvRecordTime = tvRecordTime;
    this.tvTell = tvTell;
    this.tvUsername = tvUsername;
    this.tvVideo = tvVideo;
    this.viewBar = viewBar;
    this.viewRecordFloat = viewRecordFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done through addView. This
    // ensures bind receives the layout's root rather than the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break this holds the ID whose view was not found, which
    // the error path then reports.
    int id;
    // A break from any failed lookup jumps past the return to the throw below. Reaching the return
    // means every lookup in the block succeeded.
    missingId: {
      id = R.id.input_panel;
      // The generic result of findChildViewById is cast to ChatInput on assignment. If the view
      // under this ID has a different class, a ClassCastException is thrown instead of the
      // missing-ID exception.
      ChatInput inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat_vip_member;
      ImageView ivChatVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVipMember == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_online;
      // Held as a TextView despite its iv prefix, so the view under iv_online must be a TextView
      // or subclass.
      TextView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_record_status;
      ImageView ivRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStatus == null) {
        break missingId;
      }

      id = R.id.iv_tree_entry;
      ImageView ivTreeEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivTreeEntry == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      RewardLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_next_msg_read;
      LinearLayout llNextMsgRead = ViewBindings.findChildViewById(rootView, id);
      if (llNextMsgRead == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is taken from the argument, not looked up, because findChildViewById searches
      // only descendants. This cast runs after the first twelve lookups. So a missing view among
      // those twelve is reported before a wrong root type, which fails here with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.svga_image_for_chat_rview;
      SVGAImageView svgaImageForChatRview = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageForChatRview == null) {
        break missingId;
      }

      id = R.id.tv_chat_hint;
      TextView tvChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHint == null) {
        break missingId;
      }

      id = R.id.tv_heart_value_fixed;
      MyTextView tvHeartValueFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValueFixed == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_tell;
      DragTV tvTell = ViewBindings.findChildViewById(rootView, id);
      if (tvTell == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_video;
      DragTV tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // Declared as a plain View, so any view class under view_bar is accepted.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_record_float;
      LinearLayout viewRecordFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordFloat == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, once for getRoot and once for the public
      // field.
      return new ActivityChatBinding((ConstraintLayout) rootView, inputPanel, ivBack,
          ivChatVipMember, ivMore, ivOnline, ivRecordStatus, ivTreeEntry, layoutReward, llBottom,
          llNextMsgRead, llTop, refreshLayout, root, rvChatList, rvTopic, svgaImageForChatRview,
          tvChatHint, tvHeartValueFixed, tvMsgCount, tvRecordText, tvRecordTime, tvTell, tvUsername,
          tvVideo, viewBar, viewRecordFloat);
    }
    // The message carries the full resource name of the first missing ID in lookup order. For
    // example, if both input_panel and view_bar are absent, input_panel is checked first, so it is
    // the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
