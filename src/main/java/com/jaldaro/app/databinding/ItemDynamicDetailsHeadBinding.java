/*
 * Binds the item_dynamic_details_head layout: a ConstraintLayout root with 24 required views. It
 * has the same avatar, name, sex, time, content and voice views as the list item. It adds a centre
 * Guideline, six square image slots, three LinearLayouts, a SmallGSYVideoPlayer, a single comment
 * text and a divider-like View. Both inflate overloads hand the root to bind. bind resolves every
 * ID in a fixed order before the private constructor runs, so any instance has all 24 fields
 * non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.RoundTextView;
import com.jaldaro.app.view.RoundedImagSquareView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemDynamicDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout helper that other views constrain against. It
   * still has an ID, so it must exist for bind to succeed.
   */
  @NonNull
  public final Guideline glCenter;

  /**
   * The slots here are RoundedImagSquareView rather than the RoundedImagView used by the list
   * item, and are again ordered alphabetically by ID.
   */
  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final RoundedImagSquareView ivOne;

  @NonNull
  public final RoundedImagSquareView ivSix;

  @NonNull
  public final RoundedImagSquareView ivThree;

  @NonNull
  public final RoundedImagSquareView ivTwo;

  @NonNull
  public final ImageView ivVoiceBg;

  /**
   * Three LinearLayout containers are bound by ID. bind requires each one but does not look at
   * their children.
   */
  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llImageOne;

  @NonNull
  public final LinearLayout llImageTwo;

  @NonNull
  public final LineWaveVoiceView lvv;

  /**
   * A SmallGSYVideoPlayer view is bound alongside the images. Like every other field, it must be
   * present in the layout even when a given entry has no video.
   */
  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final RoundTextView tvAttention;

  /**
   * A single comment text, where the list item binding has three comment views.
   */
  @NonNull
  public final TextView tvComment;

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

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores references only; bind is the sole caller and has already checked each argument for
   * null.
   */
  private ItemDynamicDetailsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull RoundedImagSquareView ivFive,
      @NonNull RoundedImagSquareView ivFour, @NonNull CirImageView ivHead,
      @NonNull RoundedImagSquareView ivOne, @NonNull RoundedImagSquareView ivSix,
      @NonNull RoundedImagSquareView ivThree, @NonNull RoundedImagSquareView ivTwo,
      @NonNull ImageView ivVoiceBg, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llImageOne, @NonNull LinearLayout llImageTwo,
      @NonNull LineWaveVoiceView lvv, @NonNull SmallGSYVideoPlayer player,
      @NonNull RoundTextView tvAttention, @NonNull TextView tvComment,
      @NonNull ExpandableTextView tvContent, @NonNull VipNickTextView tvName,
      @NonNull TextView tvPinglun, @NonNull TextView tvSex, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceTime, @NonNull TextView tvZan, @NonNull View viewLine) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVoiceBg = ivVoiceBg;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.lvv = lvv;
    this.player = player;
    this.tvAttention = tvAttention;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.tvZan = tvZan;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes get no params to build on, so use the
    // three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflation never attaches. Attaching happens on the
    // next lines, and a true attachToParent with a null parent cannot succeed there.
    View root = inflater.inflate(R.layout.item_dynamic_details_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailsHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns 24 separate null checks into one exit path. The first missing view
    // sets id and breaks, and the return below runs only when none is missing.
    missingId: {
      // Lookups go in alphabetical order of ID name, from gl_center to view_line. If both player
      // and view_line are missing, player is found absent first and is the one reported.
      Guideline glCenter = ViewBindings.findChildViewById(rootView, R.id.gl_center);
      if (glCenter == null) {
        id = R.id.gl_center;
        break missingId;
      }

      RoundedImagSquareView ivFive = ViewBindings.findChildViewById(rootView, R.id.iv_five);
      if (ivFive == null) {
        id = R.id.iv_five;
        break missingId;
      }

      RoundedImagSquareView ivFour = ViewBindings.findChildViewById(rootView, R.id.iv_four);
      if (ivFour == null) {
        id = R.id.iv_four;
        break missingId;
      }

      CirImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      RoundedImagSquareView ivOne = ViewBindings.findChildViewById(rootView, R.id.iv_one);
      if (ivOne == null) {
        id = R.id.iv_one;
        break missingId;
      }

      RoundedImagSquareView ivSix = ViewBindings.findChildViewById(rootView, R.id.iv_six);
      if (ivSix == null) {
        id = R.id.iv_six;
        break missingId;
      }

      RoundedImagSquareView ivThree = ViewBindings.findChildViewById(rootView, R.id.iv_three);
      if (ivThree == null) {
        id = R.id.iv_three;
        break missingId;
      }

      RoundedImagSquareView ivTwo = ViewBindings.findChildViewById(rootView, R.id.iv_two);
      if (ivTwo == null) {
        id = R.id.iv_two;
        break missingId;
      }

      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, R.id.iv_voice_bg);
      if (ivVoiceBg == null) {
        id = R.id.iv_voice_bg;
        break missingId;
      }

      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, R.id.ll_center);
      if (llCenter == null) {
        id = R.id.ll_center;
        break missingId;
      }

      LinearLayout llImageOne = ViewBindings.findChildViewById(rootView, R.id.ll_image_one);
      if (llImageOne == null) {
        id = R.id.ll_image_one;
        break missingId;
      }

      LinearLayout llImageTwo = ViewBindings.findChildViewById(rootView, R.id.ll_image_two);
      if (llImageTwo == null) {
        id = R.id.ll_image_two;
        break missingId;
      }

      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, R.id.lvv);
      if (lvv == null) {
        id = R.id.lvv;
        break missingId;
      }

      SmallGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, R.id.player);
      if (player == null) {
        id = R.id.player;
        break missingId;
      }

      RoundTextView tvAttention = ViewBindings.findChildViewById(rootView, R.id.tv_attention);
      if (tvAttention == null) {
        id = R.id.tv_attention;
        break missingId;
      }

      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        id = R.id.tv_comment;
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

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when the root has another type, after
      // all lookups have passed.
      return new ItemDynamicDetailsHeadBinding((ConstraintLayout) rootView, glCenter, ivFive, ivFour,
          ivHead, ivOne, ivSix, ivThree, ivTwo, ivVoiceBg, llCenter, llImageOne, llImageTwo, lvv,
          player, tvAttention, tvComment, tvContent, tvName, tvPinglun, tvSex, tvTime, tvVoiceTime,
          tvZan, viewLine);
    }
    // The reported name has the form package:id/entry. Only one ID is ever named per failure,
    // however many are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
