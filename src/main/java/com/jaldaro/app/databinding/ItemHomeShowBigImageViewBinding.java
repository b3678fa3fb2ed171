/*
 * Binds the views of the item_home_show_big_image_view layout to typed, non-null fields. The two
 * inflate overloads build that layout and hand its root to bind. bind finds thirteen child views
 * by id in a fixed order and, when all exist, passes them with the root to the private
 * constructor. Several fields use app or library view classes: ivHead is a RoundedImagView,
 * llOnline a MyTextView, tvName a VipNickTextView, flexTags a FlexboxLayout and rvPhotos a
 * RecyclerView. A missing view ends binding with a NullPointerException naming the first absent
 * id.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.RoundedImagView;
import com.jaldaro.app.widget.VipNickTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemHomeShowBigImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, final and assigned only in the constructor, so rebinding needs a new
   * call to bind.
   */
  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final ImageView ivComingCall;

  @NonNull
  public final RoundedImagView ivHead;

  @NonNull
  public final ImageView ivIdentifyVip;

  @NonNull
  public final ImageView ivRealMan;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed MyTextView; bind casts the ll_online lookup to that class, so a view of any class
   * outside it fails with ClassCastException.
   */
  @NonNull
  public final MyTextView llOnline;

  /**
   * rvPhotos is only found and stored here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvHomeRealVerified;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSign;

  /**
   * Private; parameters follow field order and bind's lookup order, and bind is the only caller.
   */
  private ItemHomeShowBigImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull FlexboxLayout flexTags, @NonNull ImageView ivComingCall,
      @NonNull RoundedImagView ivHead, @NonNull ImageView ivIdentifyVip,
      @NonNull ImageView ivRealMan, @NonNull ImageView ivRealName, @NonNull ImageView ivVip,
      @NonNull MyTextView llOnline, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvHomeRealVerified, @NonNull VipNickTextView tvName,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.flexTags = flexTags;
    this.ivComingCall = ivComingCall;
    this.ivHead = ivHead;
    this.ivIdentifyVip = ivIdentifyVip;
    this.ivRealMan = ivRealMan;
    this.ivRealName = ivRealName;
    this.ivVip = ivVip;
    this.llOnline = llOnline;
    this.rvPhotos = rvPhotos;
    this.tvHomeRealVerified = tvHomeRealVerified;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShowBigImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShowBigImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root, not parent; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_home_show_big_image_view, parent, false);
    // parent.addView runs only here and needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShowBigImageViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The order of lookups sets which id is reported when several are missing: with both
      // flex_tags and tv_sign absent, the second lookup breaks first and only flex_tags is named.
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.flex_tags;
      FlexboxLayout flexTags = ViewBindings.findChildViewById(rootView, id);
      if (flexTags == null) {
        break missingId;
      }

      id = R.id.iv_coming_call;
      ImageView ivComingCall = ViewBindings.findChildViewById(rootView, id);
      if (ivComingCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The lookup's result type comes from this variable, so the view under iv_head must be a
      // RoundedImagView.
      RoundedImagView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_identify_vip;
      ImageView ivIdentifyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyVip == null) {
        break missingId;
      }

      id = R.id.iv_real_man;
      ImageView ivRealMan = ViewBindings.findChildViewById(rootView, id);
      if (ivRealMan == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_online;
      MyTextView llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_home_real_verified;
      TextView tvHomeRealVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRealVerified == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups found views; the ConstraintLayout cast of the root
      // comes last.
      return new ItemHomeShowBigImageViewBinding((ConstraintLayout) rootView, flHead, flexTags,
          ivComingCall, ivHead, ivIdentifyVip, ivRealMan, ivRealName, ivVip, llOnline, rvPhotos,
          tvHomeRealVerified, tvName, tvSign);
    }
    // id still holds the lookup that returned null, for example com.jaldaro.app:id/rv_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
