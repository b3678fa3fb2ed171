/*
 * Binds the header_rich_list layout, a ConstraintLayout root with twenty-four required children,
 * to final fields. The children come in parallel sets suffixed One, Two and Three: each suffix has
 * a CirImageView, an ImageView, a VipNickTextView, two TextViews and three Guidelines, so code
 * handling one entry can pick the matching set by suffix. Both inflate overloads end in bind,
 * which checks every id in order and either builds the binding with all fields set or throws
 * naming the first absent view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class HeaderRichListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView civOne;

  @NonNull
  public final CirImageView civThree;

  @NonNull
  public final CirImageView civTwo;

  /**
   * Guidelines are bound like any other child, so a guideline id missing from the layout makes
   * bind fail just as a missing image would.
   */
  @NonNull
  public final Guideline glHOne;

  @NonNull
  public final Guideline glHThree;

  @NonNull
  public final Guideline glHTwo;

  @NonNull
  public final Guideline glVOne1;

  @NonNull
  public final Guideline glVOne2;

  @NonNull
  public final Guideline glVThree1;

  @NonNull
  public final Guideline glVThree2;

  @NonNull
  public final Guideline glVTwo1;

  @NonNull
  public final Guideline glVTwo2;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final VipNickTextView tvNameOne;

  @NonNull
  public final VipNickTextView tvNameThree;

  @NonNull
  public final VipNickTextView tvNameTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneU;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeU;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoU;

  /**
   * Parameters follow the alphabetical field order, not the One, Two, Three grouping; bind must
   * pass arguments in exactly this order, and because many share a type, a swapped pair would
   * still compile.
   */
  private HeaderRichListBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView civOne,
      @NonNull CirImageView civThree, @NonNull CirImageView civTwo, @NonNull Guideline glHOne,
      @NonNull Guideline glHThree, @NonNull Guideline glHTwo, @NonNull Guideline glVOne1,
      @NonNull Guideline glVOne2, @NonNull Guideline glVThree1, @NonNull Guideline glVThree2,
      @NonNull Guideline glVTwo1, @NonNull Guideline glVTwo2, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull VipNickTextView tvNameOne,
      @NonNull VipNickTextView tvNameThree, @NonNull VipNickTextView tvNameTwo,
      @NonNull TextView tvOne, @NonNull TextView tvOneU, @NonNull TextView tvThree,
      @NonNull TextView tvThreeU, @NonNull TextView tvTwo, @NonNull TextView tvTwoU) {
    this.rootView = rootView;
    this.civOne = civOne;
    this.civThree = civThree;
    this.civTwo = civTwo;
    this.glHOne = glHOne;
    this.glHThree = glHThree;
    this.glHTwo = glHTwo;
    this.glVOne1 = glVOne1;
    this.glVOne2 = glVOne2;
    this.glVThree1 = glVThree1;
    this.glVThree2 = glVThree2;
    this.glVTwo1 = glVTwo1;
    this.glVTwo2 = glVTwo2;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvOne = tvOne;
    this.tvOneU = tvOneU;
    this.tvThree = tvThree;
    this.tvThreeU = tvThreeU;
    this.tvTwo = tvTwo;
    this.tvTwoU = tvTwoU;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRichListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRichListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is the separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_rich_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRichListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the same alphabetical order as the fields, so civ_three is tested
      // before civ_two; if only civ_two is absent, id holds R.id.civ_two at the break.
      id = R.id.civ_one;
      CirImageView civOne = ViewBindings.findChildViewById(rootView, id);
      if (civOne == null) {
        break missingId;
      }

      id = R.id.civ_three;
      CirImageView civThree = ViewBindings.findChildViewById(rootView, id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.civ_two;
      CirImageView civTwo = ViewBindings.findChildViewById(rootView, id);
      if (civTwo == null) {
        break missingId;
      }

      // Guideline lookups use the same child search as visible views, so removing a guideline from
      // the layout also makes bind throw.
      id = R.id.gl_h_one;
      Guideline glHOne = ViewBindings.findChildViewById(rootView, id);
      if (glHOne == null) {
        break missingId;
      }

      id = R.id.gl_h_three;
      Guideline glHThree = ViewBindings.findChildViewById(rootView, id);
      if (glHThree == null) {
        break missingId;
      }

      id = R.id.gl_h_two;
      Guideline glHTwo = ViewBindings.findChildViewById(rootView, id);
      if (glHTwo == null) {
        break missingId;
      }

      id = R.id.gl_v_one_1;
      Guideline glVOne1 = ViewBindings.findChildViewById(rootView, id);
      if (glVOne1 == null) {
        break missingId;
      }

      id = R.id.gl_v_one_2;
      Guideline glVOne2 = ViewBindings.findChildViewById(rootView, id);
      if (glVOne2 == null) {
        break missingId;
      }

      id = R.id.gl_v_three_1;
      Guideline glVThree1 = ViewBindings.findChildViewById(rootView, id);
      if (glVThree1 == null) {
        break missingId;
      }

      id = R.id.gl_v_three_2;
      Guideline glVThree2 = ViewBindings.findChildViewById(rootView, id);
      if (glVThree2 == null) {
        break missingId;
      }

      id = R.id.gl_v_two_1;
      Guideline glVTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (glVTwo1 == null) {
        break missingId;
      }

      id = R.id.gl_v_two_2;
      Guideline glVTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (glVTwo2 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      VipNickTextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_three;
      VipNickTextView tvNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThree == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      VipNickTextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_u;
      TextView tvOneU = ViewBindings.findChildViewById(rootView, id);
      if (tvOneU == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_u;
      TextView tvThreeU = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeU == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_u;
      TextView tvTwoU = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoU == null) {
        break missingId;
      }

      // Every local here is non-null; the argument list mirrors the constructor order, and the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HeaderRichListBinding((ConstraintLayout) rootView, civOne, civThree, civTwo,
          glHOne, glHThree, glHTwo, glVOne1, glVOne2, glVThree1, glVThree2, glVTwo1, glVTwo2, ivOne,
          ivThree, ivTwo, tvNameOne, tvNameThree, tvNameTwo, tvOne, tvOneU, tvThree, tvThreeU,
          tvTwo, tvTwoU);
    }
    // getResourceName maps the failing id to its full resource name, so the message identifies,
    // for example, tv_two_u rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
