/*
 * Inflates or binds dialog_answer_question, whose RoundRelativeLayout root holds an answer input,
 * a LinearLayout, a delete image and three text views. bind looks up the six children in a fixed
 * order and builds the binding only if all are present. Otherwise it throws with the name of the
 * first one missing. Callers reach the views through the public final fields or through getRoot.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundRelativeLayout;

public final class DialogAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSave;

  /**
   * Six children of four types follow the root. bind passes them in field order, and the three
   * TextViews in particular must not be swapped, since that would still compile.
   */
  private DialogAnswerQuestionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull EditText edAnswer, @NonNull LinearLayout flContent, @NonNull ImageView ivDel,
      @NonNull TextView tvNum, @NonNull TextView tvQuestion, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edAnswer = edAnswer;
    this.flContent = flContent;
    this.ivDel = ivDel;
    this.tvNum = tvNum;
    this.tvQuestion = tvQuestion;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view. Layout attributes on its root are dropped, because the inflater has
    // no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of the flag. Attaching is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_answer;
      EditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // The generic lookup casts to the declared type on assignment. A view with id fl_content
      // that is not a LinearLayout throws a ClassCastException here, not the missing-view
      // exception.
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // tv_save is the last lookup, so it is reported only when every earlier child exists.
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A root of another type passes every
      // child check and then fails here.
      return new DialogAnswerQuestionBinding((RoundRelativeLayout) rootView, edAnswer, flContent,
          ivDel, tvNum, tvQuestion, tvSave);
    }
    // Example: if ed_answer, fl_content and iv_del are found but tv_num is missing, id is tv_num,
    // and tv_question and tv_save are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
