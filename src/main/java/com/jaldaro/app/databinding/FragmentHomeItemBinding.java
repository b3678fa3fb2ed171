/*
 * Inflates or wraps the fragment_home_item layout and keeps typed references to its seven
 * id-bearing child views beneath a RelativeLayout root. Both inflate overloads lead into bind,
 * which looks up each child by id in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first absent id. Only when all seven are found does it build the
 * immutable holder, and getRoot then hands the root to whatever displays it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose RelativeLayout return type narrows the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MaterialHeader materHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvOpenPermissions;

  @NonNull
  public final LinearLayout viewPermissions;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private FragmentHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvNull, @NonNull TextView tvOpenPermissions,
      @NonNull LinearLayout viewPermissions) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.materHeader = materHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvNull = tvNull;
    this.tvOpenPermissions = tvOpenPermissions;
    this.viewPermissions = viewPermissions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container until someone adds it.
   */
  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout attributes can produce matching
    // LayoutParams. Attaching is left to the addView below, and with attachToParent true and a
    // null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_gift;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, and that null is what triggers the break.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.mater_header;
      MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
      if (materHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_open_permissions;
      TextView tvOpenPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermissions == null) {
        break missingId;
      }

      id = R.id.view_permissions;
      LinearLayout viewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissions == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new FragmentHomeItemBinding((RelativeLayout) rootView, ivGift, materHeader,
          refreshLayout, rvList, tvNull, tvOpenPermissions, viewPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
