/*
 * Connects DynamicDetailNewActivity's view fields to views in its layout by id, and routes clicks
 * on seven views to the activity's single onClick method. The one-argument constructor searches
 * the window's decor view, and each lookup fails with the given description when the id is missing
 * or the view has the wrong type. Each view given a listener is also kept in a field here, so
 * unbind can detach the listeners after clearing the activity's fields; a second unbind throws.
 */
package com.jaldaro.app.ui.dynamic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.vanniktech.emoji.EmojiEditText;

public class DynamicDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private DynamicDetailNewActivity target;

  /**
   * This field and the view fields below hold the views that get click listeners, so unbind can
   * remove those listeners later.
   */
  private View view7f0902ae;

  private View view7f0900a8;

  private View view7f0908a7;

  private View view7f0902f4;

  private View view7f09081a;

  private View tvCommentNumView;

  private View tvLikeNumView;

  public DynamicDetailNewActivity_ViewBinding(DynamicDetailNewActivity target) {
    // Searches from the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailNewActivity_ViewBinding(final DynamicDetailNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902ae = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset on
    // the main thread. It then hands the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_likes_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_likes_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'mEditText'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btnEmoticon, "field 'btnEmoticon' and method 'onClick'");
    target.btnEmoticon = view;
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = view;
    view7f0908a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_container, "field 'emojiContainer'", FrameLayout.class);
    // iv_head and tv_name are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mViewPager = null;
    target.tvCommentNum = null;
    target.tvLikeNum = null;
    target.mEditText = null;
    target.btnEmoticon = null;
    target.tvSend = null;
    target.rlBottom = null;
    target.emojiContainer = null;

    // Listeners are removed so the views cannot call back into an activity whose fields are now
    // null.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0908a7.setOnClickListener(null);
    view7f0908a7 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
  }
}
