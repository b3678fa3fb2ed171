/*
 * Gives typed access to the ten child views of the item_user_girl layout under a ConstraintLayout
 * root. They include a RoundedImagView head image, two ImageViews, a VoisePlayingIcon, a
 * VipNickTextView name and five TextViews. inflate creates the layout detached, attaches it to
 * parent on request, and passes the root to bind. bind resolves the children by ID in a fixed
 * order and builds the binding only when all ten are present. Otherwise it throws a
 * NullPointerException naming the first ID that was not found.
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
import com.jaldaro.app.view.VoisePlayingIcon;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemUserGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImagView ivHead;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final VoisePlayingIcon ivVoiceAnim;

  @NonNull
  public final TextView tvHomeRealVerified;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyU;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvXing;

  private ItemUserGirlBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImagView ivHead,
      @NonNull ImageView ivOnline, @NonNull ImageView ivVoice,
      @NonNull VoisePlayingIcon ivVoiceAnim, @NonNull TextView tvHomeRealVerified,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyU, @NonNull VipNickTextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvXing) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivOnline = ivOnline;
    this.ivVoice = ivVoice;
    this.ivVoiceAnim = ivVoiceAnim;
    this.tvHomeRealVerified = tvHomeRealVerified;
    this.tvMoney = tvMoney;
    this.tvMoneyU = tvMoneyU;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvXing = tvXing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied; use the three-argument
    // overload when the item is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation itself; the addView step below handles that
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGirlBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so later IDs go
    // unchecked. Example: if iv_head, iv_online and iv_voice are found but iv_voice_anim is not,
    // the six remaining lookups are skipped and the message names iv_voice_anim.
    missingId: {
      id = R.id.iv_head;
      RoundedImagView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_anim;
      // The generic lookup casts to the assigned type, so a view with this ID that is not a
      // VoisePlayingIcon throws ClassCastException rather than being reported as missing.
      VoisePlayingIcon ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = R.id.tv_home_real_verified;
      TextView tvHomeRealVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRealVerified == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_u;
      TextView tvMoneyU = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyU == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      TextView tvXing = ViewBindings.findChildViewById(rootView, id);
      if (tvXing == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws.
      return new ItemUserGirlBinding((ConstraintLayout) rootView, ivHead, ivOnline, ivVoice,
          ivVoiceAnim, tvHomeRealVerified, tvMoney, tvMoneyU, tvName, tvSex, tvXing);
    }
    // The missing ID is turned back into its resource name, so the message shows the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
