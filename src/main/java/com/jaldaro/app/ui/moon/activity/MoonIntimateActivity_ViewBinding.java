/*
 * Connects MoonIntimateActivity's sixteen view fields to views found by id in a source view tree,
 * and routes clicks on eight views to the activity's onClick. Those eight are iv_rank_hide, the
 * six rank avatar views and iv_back. Each is kept in one of this class's View fields so unbind can
 * remove its listener. unbind nulls all sixteen fields, then detaches the eight listeners, and
 * clears target first so a second call throws IllegalStateException.
 */
package com.jaldaro.app.ui.moon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonIntimateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only record that the bindings were cleared.
   */
  private MoonIntimateActivity target;

  /**
   * Keeps the iv_rank_hide view for unbind; the next six fields hold the rank avatar views and the
   * last one holds iv_back, for the same reason.
   */
  private View view7f09034f;

  private View view7f090351;

  private View view7f090352;

  private View view7f090357;

  private View view7f090358;

  private View view7f090354;

  private View view7f090355;

  private View view7f0902ae;

  /**
   * Searches the window's decor view, so the content view has to be set before construction, or
   * the required lookups throw.
   */
  public MoonIntimateActivity_ViewBinding(MoonIntimateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoonIntimateActivity_ViewBinding(final MoonIntimateActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same object is both cast into the field and given
    // a listener; castView throws if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.iv_rank_hide, "field 'ivRankHide' and method 'onClick'");
    target.ivRankHide = Utils.castView(view, R.id.iv_rank_hide, "field 'ivRankHide'", TextView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_one_god, like the other lookups without a listener, only fills a field; a missing id
    // still throws with the quoted field description.
    target.ivOneGod = Utils.findRequiredViewAsType(source, R.id.iv_one_god, "field 'ivOneGod'", ImageView.class);
    // Each avatar gets the same forwarding listener, so onClick receives the avatar's id and its
    // switch decides what, if anything, happens.
    view = Utils.findRequiredView(source, R.id.iv_rank_one_left_head, "field 'ivRankOneLeftHead' and method 'onClick'");
    target.ivRankOneLeftHead = Utils.castView(view, R.id.iv_rank_one_left_head, "field 'ivRankOneLeftHead'", ImageView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_one_right_head, "field 'ivRankOneRightHead' and method 'onClick'");
    target.ivRankOneRightHead = Utils.castView(view, R.id.iv_rank_one_right_head, "field 'ivRankOneRightHead'", ImageView.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOneNick = Utils.findRequiredViewAsType(source, R.id.tv_one_nick, "field 'tvOneNick'", TextView.class);
    target.tvOneHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_one_heart_value, "field 'tvOneHeartValue'", TextView.class);
    // clCenter is bound as a ConstraintLayout, so the layout's cl_center has to be that class or a
    // subclass of it.
    target.clCenter = Utils.findRequiredViewAsType(source, R.id.cl_center, "field 'clCenter'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rank_two_left_head, "field 'ivRankTwoLeftHead' and method 'onClick'");
    target.ivRankTwoLeftHead = Utils.castView(view, R.id.iv_rank_two_left_head, "field 'ivRankTwoLeftHead'", ImageView.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_two_right_head, "field 'ivRankTwoRightHead' and method 'onClick'");
    target.ivRankTwoRightHead = Utils.castView(view, R.id.iv_rank_two_right_head, "field 'ivRankTwoRightHead'", ImageView.class);
    view7f090358 = view;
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
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_three_right_head, "field 'ivRankThreeRightHead' and method 'onClick'");
    target.ivRankThreeRightHead = Utils.castView(view, R.id.iv_rank_three_right_head, "field 'ivRankThreeRightHead'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreeNick = Utils.findRequiredViewAsType(source, R.id.tv_three_nick, "field 'tvThreeNick'", TextView.class);
    target.tvThreeHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_three_heart_value, "field 'tvThreeHeartValue'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // iv_back has no field on the activity; it is looked up only to attach the listener that leads
    // to finish in onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling it lets the fields below still be cleared, while
    // any later call fails the null check.
    MoonIntimateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable after unbind; the view references are then dropped as well.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
