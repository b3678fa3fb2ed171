/*
 * Binds the activity_main layout's ConstraintLayout root and nine child views to typed fields.
 * inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind resolves
 * each id from banner_action to vp_main in turn and creates the instance only when all nine are
 * found. A missing id ends bind with a NullPointerException carrying that id's resource name, and
 * views of library and app classes are resolved the same way as plain ones.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.MyViewPager;
import com.jaldaro.app.widget.MainTabLayout;
import com.to.aboomy.pager2banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerAction;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFreeMsgBg;

  @NonNull
  public final MainTabLayout maintab;

  @NonNull
  public final MyTextView tvFreeMsgCount;

  @NonNull
  public final TextView tvNoReadBottomView;

  @NonNull
  public final View viewContentBottom;

  @NonNull
  public final FrameLayout viewFreeMsg;

  @NonNull
  public final MyViewPager vpMain;

  /**
   * Called only from bind, after all nine lookups succeed, so no parameter arrives null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerAction,
      @NonNull Guideline guideline, @NonNull ImageView ivFreeMsgBg,
      @NonNull MainTabLayout maintab, @NonNull MyTextView tvFreeMsgCount,
      @NonNull TextView tvNoReadBottomView, @NonNull View viewContentBottom,
      @NonNull FrameLayout viewFreeMsg, @NonNull MyViewPager vpMain) {
    this.rootView = rootView;
    this.bannerAction = bannerAction;
    this.guideline = guideline;
    this.ivFreeMsgBg = ivFreeMsgBg;
    this.maintab = maintab;
    this.tvFreeMsgCount = tvFreeMsgCount;
    this.tvNoReadBottomView = tvNoReadBottomView;
    this.viewContentBottom = viewContentBottom;
    this.viewFreeMsg = viewFreeMsg;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the addView call below handles it, and bind then
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With guideline and vp_main both absent, the block exits at the second check, so the message
    // names guideline and vp_main is never looked up.
    missingId: {
      id = R.id.banner_action;
      // The generic result is cast to Banner on this assignment. A view with this id of another
      // class therefore throws ClassCastException rather than the missing-view error.
      Banner bannerAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerAction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_free_msg_bg;
      ImageView ivFreeMsgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeMsgBg == null) {
        break missingId;
      }

      id = R.id.maintab;
      MainTabLayout maintab = ViewBindings.findChildViewById(rootView, id);
      if (maintab == null) {
        break missingId;
      }

      id = R.id.tv_free_msg_count;
      MyTextView tvFreeMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_no_read_bottom_view;
      TextView tvNoReadBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReadBottomView == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      // Plain View type, so any view class with this id satisfies the lookup.
      View viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.view_free_msg;
      FrameLayout viewFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeMsg == null) {
        break missingId;
      }

      id = R.id.vp_main;
      MyViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind rejects, with ClassCastException, any tree
      // whose root element is another class.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAction, guideline,
          ivFreeMsgBg, maintab, tvFreeMsgCount, tvNoReadBottomView, viewContentBottom, viewFreeMsg,
          vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
