/*
 * Holds typed references to the views of the popup_dynamic_more layout: a LinearLayout root, four
 * TextViews, an inner LinearLayout and a plain View. Callers get an instance in one of two ways:
 * they call one of the two inflate methods, both of which end in bind, or they call bind directly
 * on a view tree inflated elsewhere. bind looks up every child id in a fixed order and constructs
 * the object only once all six are found, so every public field is non-null for the life of the
 * instance.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class PopupDynamicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final TextView report;

  @NonNull
  public final View view1;

  private PopupDynamicMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView attention,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull LinearLayout llt,
      @NonNull TextView report, @NonNull View view1) {
    this.rootView = rootView;
    this.attention = attention;
    this.cancel = cancel;
    this.delete = delete;
    this.llt = llt;
    this.report = report;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is always left to the explicit addView below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_dynamic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw with id still holding the failed lookup. For example, if attention is found but cancel
    // is not, the message names cancel, and delete, llt, report and view1 are never searched.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = ViewBindings.findChildViewById(rootView, id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even though all six lookups succeeded.
      return new PopupDynamicMoreBinding((LinearLayout) rootView, attention, cancel, delete, llt,
          report, view1);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
