/*
 * Wraps the view tree of the fragment_special_offer_list layout so callers reach nine child views
 * through typed final fields instead of repeated lookups. Both inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind finds every required child by ID and
 * only then calls the private constructor. Because bind throws at the first absent child, every
 * instance it returns holds non-null views in all fields, and getRoot returns the root those
 * children were found under.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpecialOfferListBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout because bind casts the supplied root to that class;
   * getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOfferJoin;

  @NonNull
  public final LinearLayout offerJoinPanel;

  @NonNull
  public final FrameLayout offerListContent;

  @NonNull
  public final SmartRefreshLayout offerRefresh;

  @NonNull
  public final RecyclerView rvOfferList;

  @NonNull
  public final TextView tvOfferCallHint;

  @NonNull
  public final TextView tvOfferEmpty;

  @NonNull
  public final TextView tvOfferJoinHint;

  @NonNull
  public final TextView tvOfferJoinState;

  private FragmentSpecialOfferListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOfferJoin, @NonNull LinearLayout offerJoinPanel,
      @NonNull FrameLayout offerListContent, @NonNull SmartRefreshLayout offerRefresh,
      @NonNull RecyclerView rvOfferList, @NonNull TextView tvOfferCallHint,
      @NonNull TextView tvOfferEmpty, @NonNull TextView tvOfferJoinHint,
      @NonNull TextView tvOfferJoinState) {
    this.rootView = rootView;
    this.btnOfferJoin = btnOfferJoin;
    this.offerJoinPanel = offerJoinPanel;
    this.offerListContent = offerListContent;
    this.offerRefresh = offerRefresh;
    this.rvOfferList = rvOfferList;
    this.tvOfferCallHint = tvOfferCallHint;
    this.tvOfferEmpty = tvOfferEmpty;
    this.tvOfferJoinHint = tvOfferJoinHint;
    this.tvOfferJoinState = tvOfferJoinState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a detached tree, so its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent only supplies
    // layout params, and the explicit addView below does the attaching. When attachToParent is
    // true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_special_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id always holds
    // the ID tried last, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_offer_join;
      // findChildViewById searches the root's descendants, so a view with this ID placed outside
      // the root is not found.
      TextView btnOfferJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferJoin == null) {
        break missingId;
      }

      id = R.id.offer_join_panel;
      LinearLayout offerJoinPanel = ViewBindings.findChildViewById(rootView, id);
      if (offerJoinPanel == null) {
        break missingId;
      }

      id = R.id.offer_list_content;
      FrameLayout offerListContent = ViewBindings.findChildViewById(rootView, id);
      if (offerListContent == null) {
        break missingId;
      }

      id = R.id.offer_refresh;
      SmartRefreshLayout offerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (offerRefresh == null) {
        break missingId;
      }

      id = R.id.rv_offer_list;
      RecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferList == null) {
        break missingId;
      }

      id = R.id.tv_offer_call_hint;
      TextView tvOfferCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCallHint == null) {
        break missingId;
      }

      id = R.id.tv_offer_empty;
      TextView tvOfferEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferEmpty == null) {
        break missingId;
      }

      id = R.id.tv_offer_join_hint;
      TextView tvOfferJoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferJoinHint == null) {
        break missingId;
      }

      id = R.id.tv_offer_join_state;
      TextView tvOfferJoinState = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferJoinState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSpecialOfferListBinding((LinearLayout) rootView, btnOfferJoin,
          offerJoinPanel, offerListContent, offerRefresh, rvOfferList, tvOfferCallHint,
          tvOfferEmpty, tvOfferJoinHint, tvOfferJoinState);
    }
    // For example, if btn_offer_join is found but offer_join_panel is not, id still holds
    // R.id.offer_join_panel, and the message ends with that resource's name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
