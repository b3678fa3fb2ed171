/*
 * Gives typed access to the eight views in the dialog_tree_action layout: five ImageViews, two
 * RecyclerViews and an SVGAImageView. Callers obtain an instance from inflate, which inflates then
 * binds, or from bind on a root they already have. bind runs one lookup per view in declaration
 * order and either constructs the holder with every view present or throws naming the first absent
 * id. Fields are final and set once in the private constructor, so they keep pointing at the same
 * views for the binding's life.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogTreeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivTree;

  @NonNull
  public final ImageView ivTreeTitleTop;

  @NonNull
  public final RecyclerView rvChoice;

  @NonNull
  public final RecyclerView rvPoll;

  @NonNull
  public final SVGAImageView svgaLayout;

  private DialogTreeActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPack,
      @NonNull ImageView ivRank, @NonNull ImageView ivRule, @NonNull ImageView ivTree,
      @NonNull ImageView ivTreeTitleTop, @NonNull RecyclerView rvChoice,
      @NonNull RecyclerView rvPoll, @NonNull SVGAImageView svgaLayout) {
    this.rootView = rootView;
    this.ivPack = ivPack;
    this.ivRank = ivRank;
    this.ivRule = ivRule;
    this.ivTree = ivTree;
    this.ivTreeTitleTop = ivTreeTitleTop;
    this.rvChoice = rvChoice;
    this.rvPoll = rvPoll;
    this.svgaLayout = svgaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own top view; with
    // attach true the inflater would return the parent instead, which the cast in bind could not
    // accept.
    View root = inflater.inflate(R.layout.dialog_tree_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreeActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Eight lookups run one after another; a failure at rv_poll means the six earlier views were
      // found and svga_layout was never searched.
      id = R.id.iv_pack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_tree;
      ImageView ivTree = ViewBindings.findChildViewById(rootView, id);
      if (ivTree == null) {
        break missingId;
      }

      id = R.id.iv_tree_title_top;
      ImageView ivTreeTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTreeTitleTop == null) {
        break missingId;
      }

      id = R.id.rv_choice;
      // Both RecyclerViews are only located here; no adapter or layout manager is set on them in
      // this class, so that is left to the caller.
      RecyclerView rvChoice = ViewBindings.findChildViewById(rootView, id);
      if (rvChoice == null) {
        break missingId;
      }

      id = R.id.rv_poll;
      RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      id = R.id.svga_layout;
      SVGAImageView svgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (svgaLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // even though every child was found.
      return new DialogTreeActionBinding((ConstraintLayout) rootView, ivPack, ivRank, ivRule, ivTree,
          ivTreeTitleTop, rvChoice, rvPoll, svgaLayout);
    }
    // Since every failed check breaks immediately after assigning id, id here always matches the
    // view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
