/*
 * Inflates or wraps fragment_login_supply_age, whose root is a NestedScrollView, and keeps typed
 * references to fourteen id-bearing descendants: layouts, EditTexts, an ImageView and TextViews.
 * Both inflate overloads feed bind, which looks up the fourteen by id in a fixed order. It throws
 * a NullPointerException naming the first absent id, and only when all are found builds the
 * holder. Each field's declared type is the type the lookup result is cast to, so the layout must
 * use compatible view classes.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class FragmentLoginSupplyAgeBinding implements ViewBinding {
  /**
   * The root is the NestedScrollView itself, so getRoot returns it rather than clMain, which is
   * one of its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText edName;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  /**
   * llCode is typed FrameLayout, and the assignment in bind casts to that type, so the layout must
   * put this id on a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout llCode;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWoman;

  @NonNull
  public final FrameLayout viewBirthday;

  @NonNull
  public final FrameLayout viewName;

  @NonNull
  public final LinearLayout viewSex;

  /**
   * Private with fifteen parameters in a fixed order; bind passes them in the same order as its
   * lookups, all already null-checked.
   */
  private FragmentLoginSupplyAgeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clMain, @NonNull EditText edName, @NonNull FrameLayout flHead,
      @NonNull ImageView ivHead, @NonNull FrameLayout llCode, @NonNull TextView tvBirthday,
      @NonNull EditText tvCode, @NonNull TextView tvComplete, @NonNull TextView tvMan,
      @NonNull TextView tvTitle, @NonNull TextView tvWoman, @NonNull FrameLayout viewBirthday,
      @NonNull FrameLayout viewName, @NonNull LinearLayout viewSex) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.edName = edName;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.llCode = llCode;
    this.tvBirthday = tvBirthday;
    this.tvCode = tvCode;
    this.tvComplete = tvComplete;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvWoman = tvWoman;
    this.viewBirthday = viewBirthday;
    this.viewName = viewName;
    this.viewSex = viewSex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so no container shapes the root's LayoutParams.
   */
  @NonNull
  public static FragmentLoginSupplyAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSupplyAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be built; attaching happens once through addView,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_login_supply_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSupplyAgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order, and each missing id breaks out at
      // once, so later lookups are skipped and only the first gap is reported.
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_code;
      FrameLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_code;
      // This EditText is fetched under a tv_ id; findChildViewById's generic result is cast to
      // EditText on assignment, so a plain TextView at this id would throw ClassCastException
      // instead of breaking out.
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      FrameLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_name;
      FrameLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_sex;
      LinearLayout viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if bind receives a root of another
      // type, even after all fourteen lookups have passed.
      return new FragmentLoginSupplyAgeBinding((NestedScrollView) rootView, clMain, edName, flHead,
          ivHead, llCode, tvBirthday, tvCode, tvComplete, tvMan, tvTitle, tvWoman, viewBirthday,
          viewName, viewSex);
    }
    // Reached only through a break, so id holds the failed lookup, which getResourceName expands
    // to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
