/*
 * Connects ActionIntimateActivity to its layout. It looks up each required view by id, casts it to
 * the field's type, stores it in the activity's field, and attaches click listeners that forward
 * to the activity's onClick. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind clears the target, its view fields and the listeners, and
 * can succeed only once.
 */
package com.jaldaro.app.ui.action.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ActionIntimateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ActionIntimateActivity target;

  /**
   * Clickable views are kept here apart from the target's fields so unbind can still reach them
   * after those fields are nulled. ivBackView has no matching target field at all.
   */
  private View ivRankHideView;

  private View ivRankOneLeftHeadView;

  private View ivRankOneRightHeadView;

  private View ivRankTwoLeftHeadView;

  private View ivRankTwoRightHeadView;

  private View ivRankThreeLeftHeadView;

  private View ivRankThreeRightHeadView;

  private View ivBackView;

  public ActionIntimateActivity_ViewBinding(ActionIntimateActivity target) {
    // The decor view is the window's top view, so every id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ActionIntimateActivity_ViewBinding(final ActionIntimateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_rank_hide, "field 'ivRankHide' and method 'onClick'");
    // castView checks the type: the layout's iv_rank_hide must be a TextView to match the field,
    // not an ImageView.
    target.ivRankHide = Utils.castView(view, R.id.iv_rank_hide, "field 'ivRankHide'", TextView.class);
    ivRankHideView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, which limits duplicate toggle requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no private field here.
    target.ivOneGod = Utils.findRequiredViewAsType(source, R.id.iv_one_god, "field 'ivOneGod'", ImageView.class);
    // Each of the six avatar views gets the same forwarding listener; the activity's onClick
    // switch decides what each id does.
    view = Utils.findRequiredView(source, R.id.iv_rank_one_left_head, "field 'ivRankOneLeftHead' and method 'onClick'");
    target.ivRankOneLeftHead = Utils.castView(view, R.id.iv_rank_one_left_head, "field 'ivRankOneLeftHead'", ImageView.class);
    ivRankOneLeftHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_one_right_head, "field 'ivRankOneRightHead' and method 'onClick'");
    target.ivRankOneRightHead = Utils.castView(view, R.id.iv_rank_one_right_head, "field 'ivRankOneRightHead'", ImageView.class);
    ivRankOneRightHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOneNick = Utils.findRequiredViewAsType(source, R.id.tv_one_nick, "field 'tvOneNick'", TextView.class);
    target.tvOneHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_one_heart_value, "field 'tvOneHeartValue'", TextView.class);
    target.clCenter = Utils.findRequiredViewAsType(source, R.id.cl_center, "field 'clCenter'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rank_two_left_head, "field 'ivRankTwoLeftHead' and method 'onClick'");
    target.ivRankTwoLeftHead = Utils.castView(view, R.id.iv_rank_two_left_head, "field 'ivRankTwoLeftHead'", ImageView.class);
    ivRankTwoLeftHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_two_right_head, "field 'ivRankTwoRightHead' and method 'onClick'");
    target.ivRankTwoRightHead = Utils.castView(view, R.id.iv_rank_two_right_head, "field 'ivRankTwoRightHead'", ImageView.class);
    ivRankTwoRightHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwoNick = Utils.findRequiredViewAsType(source, R.id.tv_two_nick, "field 'tvTwoNick'", TextView.class);
    target.tvTwoHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_two_heart_value, "field 'tvTwoHeartValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank_three_left_head, "field 'ivRankThreeLeftHead' and method 'onClick'");
    target.ivRankThreeLeftHead = Utils.castView(view, R.id.iv_rank_three_left_head, "field 'ivRankThreeLeftHead'", ImageView.class);
    ivRankThreeLeftHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_three_right_head, "field 'ivRankThreeRightHead' and method 'onClick'");
    target.ivRankThreeRightHead = Utils.castView(view, R.id.iv_rank_three_right_head, "field 'ivRankThreeRightHead'", ImageView.class);
    ivRankThreeRightHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreeNick = Utils.findRequiredViewAsType(source, R.id.tv_three_nick, "field 'tvThreeNick'", TextView.class);
    target.tvThreeHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_three_heart_value, "field 'tvThreeHeartValue'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back has only a click method and no field, so it is found but not cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionIntimateActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree.
    target.ivRankHide = null;
    target.ivOneGod = null;
    target.ivRankOneLeftHead = null;
    target.ivRankOneRightHead = null;
    target.tvOneNick = null;
    target.tvOneHeartValue = null;
    target.clCenter = null;
    target.ivRankTwoLeftHead = null;
    target.ivRankTwoRightHead = null;
    target.tvTwoNick = null;
    target.tvTwoHeartValue = null;
    target.ivRankThreeLeftHead = null;
    target.ivRankThreeRightHead = null;
    target.tvThreeNick = null;
    target.tvThreeHeartValue = null;
    target.rvContent = null;
    target.tvTitle = null;

    // Listeners are removed through the views kept here, because the target's fields were already
    // cleared above and the back button never had a field.
    ivRankHideView.setOnClickListener(null);
    ivRankHideView = null;
    ivRankOneLeftHeadView.setOnClickListener(null);
    ivRankOneLeftHeadView = null;
    ivRankOneRightHeadView.setOnClickListener(null);
    ivRankOneRightHeadView = null;
    ivRankTwoLeftHeadView.setOnClickListener(null);
    ivRankTwoLeftHeadView = null;
    ivRankTwoRightHeadView.setOnClickListener(null);
    ivRankTwoRightHeadView = null;
    ivRankThreeLeftHeadView.setOnClickListener(null);
    ivRankThreeLeftHeadView = null;
    ivRankThreeRightHeadView.setOnClickListener(null);
    ivRankThreeRightHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
