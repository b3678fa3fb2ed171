/*
 * Inflates or wraps fragment_identify_card and exposes its two EditTexts and two TextViews beneath
 * a LinearLayout root. Both inflate paths end in bind, which fetches the four children by id in
 * order. It throws a NullPointerException for the first one that is absent, and otherwise wraps
 * them in an immutable holder whose root getRoot returns.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class FragmentIdentifyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNote;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private FragmentIdentifyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edCard,
      @NonNull EditText edName, @NonNull TextView tvNext, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.edCard = edCard;
    this.edName = edName;
    this.tvNext = tvNext;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout attributes from XML are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentIdentifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets its LayoutParams type apply to the root. The
    // explicit addView does the attaching, and it fails when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_identify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifyCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ed_card;
      // The first absent id ends the search, and its full resource name goes into the message,
      // e.g. "com.jaldaro.app:id/ed_card".
      EditText edCard = ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException if the view given to
      // bind is of another type.
      return new FragmentIdentifyCardBinding((LinearLayout) rootView, edCard, edName, tvNext,
          tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
