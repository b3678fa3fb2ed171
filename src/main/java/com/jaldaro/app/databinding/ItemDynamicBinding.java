/*
 * Binds the item_dynamic layout: a ConstraintLayout root holding 21 required views. These are an
 * avatar, name, sex and time texts, an expandable content text, six RoundedImagView slots, a Group
 * with voice background, lvv view and voice-time text, and further plain and round text views.
 * Both inflate overloads pass the root to bind. bind looks up every view before calling the
 * private constructor, so an instance never exists with a missing field. A layout that lacks any
 * one ID throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.RoundTextView;
import com.jaldaro.app.view.RoundedImagView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemDynamicBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the ConstraintLayout type so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so toggling
   * this one field shows or hides that whole set.
   */
  @NonNull
  public final Group gpVoice;

  /**
   * The six image slots ivOne to ivSix are declared in alphabetical order of their IDs rather than
   * numeric order, which is why ivFive comes first.
   */
  @NonNull
  public final RoundedImagView ivFive;

  @NonNull
  public final RoundedImagView ivFour;

  /**
   * Unlike the six slots, the head image is a CirImageView.
   */
  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final RoundedImagView ivOne;

  @NonNull
  public final RoundedImagView ivSix;

  @NonNull
  public final RoundedImagView ivThree;

  @NonNull
  public final RoundedImagView ivTwo;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentOne;

  @NonNull
  public final TextView tvCommentTwo;

  /**
   * An ExpandableTextView from the expandabletextviewlibrary dependency, not a plain TextView.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvZan;

  private ItemDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpVoice,
      @NonNull RoundedImagView ivFive, @NonNull RoundedImagView ivFour, @NonNull CirImageView ivHead,
      @NonNull RoundedImagView ivOne, @NonNull RoundedImagView ivSix,
      @NonNull RoundedImagView ivThree, @NonNull RoundedImagView ivTwo,
      @NonNull ImageView ivVoiceBg, @NonNull LineWaveVoiceView lvv,
      @NonNull RoundTextView tvAttention, @NonNull TextView tvCommentMore,
      @NonNull TextView tvCommentOne, @NonNull TextView tvCommentTwo,
      @NonNull ExpandableTextView tvContent, @NonNull VipNickTextView tvName,
      @NonNull TextView tvPinglun, @NonNull TextView tvSex, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceTime, @NonNull TextView tvZan) {
    // Only stores references; all presence checks have already happened in bind, which is the sole
    // caller.
    this.rootView = rootView;
    this.gpVoice = gpVoice;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVoiceBg = ivVoiceBg;
    this.lvv = lvv;
    this.tvAttention = tvAttention;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentOne = tvCommentOne;
    this.tvCommentTwo = tvCommentTwo;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to build params from.
    // Prefer the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies layout params here, and
    // attaching is a separate step below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null stores its ID and breaks out of this block. The return at its
    // end is reached only when all 21 lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of ID name, and that order decides which ID is reported.
      // If both iv_five and tv_zan are absent, the break at iv_five happens first, so only iv_five
      // is named.
      Group gpVoice = ViewBindings.findChildViewById(rootView, R.id.gp_voice);
      if (gpVoice == null) {
        id = R.id.gp_voice;
        break missingId;
      }

      RoundedImagView ivFive = ViewBindings.findChildViewById(rootView, R.id.iv_five);
      if (ivFive == null) {
        id = R.id.iv_five;
        break missingId;
      }

      RoundedImagView ivFour = ViewBindings.findChildViewById(rootView, R.id.iv_four);
      if (ivFour == null) {
        id = R.id.iv_four;
        break missingId;
      }

      CirImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      RoundedImagView ivOne = ViewBindings.findChildViewById(rootView, R.id.iv_one);
      if (ivOne == null) {
        id = R.id.iv_one;
        break missingId;
      }

      RoundedImagView ivSix = ViewBindings.findChildViewById(rootView, R.id.iv_six);
      if (ivSix == null) {
        id = R.id.iv_six;
        break missingId;
      }

      RoundedImagView ivThree = ViewBindings.findChildViewById(rootView, R.id.iv_three);
      if (ivThree == null) {
        id = R.id.iv_three;
        break missingId;
      }

      RoundedImagView ivTwo = ViewBindings.findChildViewById(rootView, R.id.iv_two);
      if (ivTwo == null) {
        id = R.id.iv_two;
        break missingId;
      }

      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, R.id.iv_voice_bg);
      if (ivVoiceBg == null) {
        id = R.id.iv_voice_bg;
        break missingId;
      }

      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, R.id.lvv);
      if (lvv == null) {
        id = R.id.lvv;
        break missingId;
      }

      RoundTextView tvAttention = ViewBindings.findChildViewById(rootView, R.id.tv_attention);
      if (tvAttention == null) {
        id = R.id.tv_attention;
        break missingId;
      }

      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, R.id.tv_comment_more);
      if (tvCommentMore == null) {
        id = R.id.tv_comment_more;
        break missingId;
      }

      TextView tvCommentOne = ViewBindings.findChildViewById(rootView, R.id.tv_comment_one);
      if (tvCommentOne == null) {
        id = R.id.tv_comment_one;
        break missingId;
      }

      TextView tvCommentTwo = ViewBindings.findChildViewById(rootView, R.id.tv_comment_two);
      if (tvCommentTwo == null) {
        id = R.id.tv_comment_two;
        break missingId;
      }

      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPinglun = ViewBindings.findChildViewById(rootView, R.id.tv_pinglun);
      if (tvPinglun == null) {
        id = R.id.tv_pinglun;
        break missingId;
      }

      TextView tvSex = ViewBindings.findChildViewById(rootView, R.id.tv_sex);
      if (tvSex == null) {
        id = R.id.tv_sex;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        id = R.id.tv_voice_time;
        break missingId;
      }

      TextView tvZan = ViewBindings.findChildViewById(rootView, R.id.tv_zan);
      if (tvZan == null) {
        id = R.id.tv_zan;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new ItemDynamicBinding((ConstraintLayout) rootView, gpVoice, ivFive, ivFour, ivHead,
          ivOne, ivSix, ivThree, ivTwo, ivVoiceBg, lvv, tvAttention, tvCommentMore, tvCommentOne,
          tvCommentTwo, tvContent, tvName, tvPinglun, tvSex, tvTime, tvVoiceTime, tvZan);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/tv_zan. It is then appended to the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
