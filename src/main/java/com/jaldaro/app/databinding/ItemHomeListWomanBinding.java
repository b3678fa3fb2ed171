/*
 * Binds the views of the item_home_list_woman layout to typed, non-null fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up eleven child views by id,
 * one after another, and builds the binding only when every one is present. Its id set differs
 * from the other list items, with fields such as flContent, ivHigh, llOnline, tvChat, tvChatOne,
 * tvDistance and tvIsTureMan.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemHomeListWomanBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; the other fields are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHigh;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatOne;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIsTureMan;

  /**
   * tvName is the one field typed VipNickTextView; bind casts the tv_name lookup to it.
   */
  @NonNull
  public final VipNickTextView tvName;

  /**
   * Private; bind is the only caller and passes eleven children plus the root, all already checked
   * for null.
   */
  private ItemHomeListWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivHead, @NonNull ImageView ivHigh,
      @NonNull LinearLayout llOnline, @NonNull TextView tvAge, @NonNull TextView tvChat,
      @NonNull TextView tvChatOne, @NonNull TextView tvCity, @NonNull TextView tvDistance,
      @NonNull TextView tvIsTureMan, @NonNull VipNickTextView tvName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivHead = ivHead;
    this.ivHigh = ivHigh;
    this.llOnline = llOnline;
    this.tvAge = tvAge;
    this.tvChat = tvChat;
    this.tvChatOne = tvChatOne;
    this.tvCity = tvCity;
    this.tvDistance = tvDistance;
    this.tvIsTureMan = tvIsTureMan;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWomanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // and still return the root itself.
    View root = inflater.inflate(R.layout.item_home_list_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWomanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight past the constructor call; id
      // always holds the id of the last lookup attempted.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_high;
      ImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_one;
      TextView tvChatOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChatOne == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_is_ture_man;
      TextView tvIsTureMan = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTureMan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the root cast to ConstraintLayout is
      // the last check.
      return new ItemHomeListWomanBinding((ConstraintLayout) rootView, flContent, ivHead, ivHigh,
          llOnline, tvAge, tvChat, tvChatOne, tvCity, tvDistance, tvIsTureMan, tvName);
    }
    // Resolves the failed id to its name; a layout lacking tv_distance, for example, yields
    // com.jaldaro.app:id/tv_distance in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a dedicated type, so callers catching it cannot
    // tell it apart from other null errors by class alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
