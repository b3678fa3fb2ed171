/*
 * Gives typed access to the nine child views of the item_user_boy layout under a ConstraintLayout
 * root. They are a RoundedImagView head image, an ImageView for voice, a VipNickTextView name and
 * six TextViews. inflate builds the layout and hands its root to bind, which resolves every child
 * by ID in a fixed order and returns a binding only if all nine exist. The first missing ID stops
 * the lookups and is reported by its resource name in a NullPointerException. The fields are
 * final, so a binding always refers to the views found at bind time.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundedImagView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemUserBoyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImagView ivHead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHaoqi;

  @NonNull
  public final TextView tvHomeRealVerified;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvQianming;

  @NonNull
  public final TextView tvSex;

  private ItemUserBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImagView ivHead, @NonNull ImageView ivVoice, @NonNull TextView tvCity,
      @NonNull TextView tvHaoqi, @NonNull TextView tvHomeRealVerified,
      @NonNull VipNickTextView tvName, @NonNull TextView tvOnline, @NonNull TextView tvQianming,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVoice = ivVoice;
    this.tvCity = tvCity;
    this.tvHaoqi = tvHaoqi;
    this.tvHomeRealVerified = tvHomeRealVerified;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvQianming = tvQianming;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied and the view
    // detached; a list adapter would normally use the three-argument form with its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and attaching is a separate step done only on
    // request; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBoyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order listed, and each failure breaks out with id naming the absent
    // view. Example: if iv_head and iv_voice exist but tv_city does not, the remaining six are
    // skipped and the message names tv_city.
    missingId: {
      id = R.id.iv_head;
      RoundedImagView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_haoqi;
      TextView tvHaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoqi == null) {
        break missingId;
      }

      id = R.id.tv_home_real_verified;
      TextView tvHomeRealVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRealVerified == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findChildViewById is generic, so the type is taken from the assignment; a view with this
      // ID that is not a VipNickTextView fails with ClassCastException here, not with the
      // missing-view exception.
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_qianming;
      TextView tvQianming = ViewBindings.findChildViewById(rootView, id);
      if (tvQianming == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // This is reached only once all nine lookups have succeeded. The root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemUserBoyBinding((ConstraintLayout) rootView, ivHead, ivVoice, tvCity, tvHaoqi,
          tvHomeRealVerified, tvName, tvOnline, tvQianming, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
