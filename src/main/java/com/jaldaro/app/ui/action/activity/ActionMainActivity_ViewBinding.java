/*
 * Connects ActionMainActivity's annotated view fields and its click handler to the views in its
 * layout. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * then gives the four clickable views a DebouncingOnClickListener that forwards to target.onClick,
 * keeping each of those views in a field. unbind nulls the target's fields and detaches those
 * listeners; it can run only once.
 */
package com.jaldaro.app.ui.action.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ActionMainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private ActionMainActivity target;

  /**
   * Each of the four view fields holds a view that got a listener, so unbind can detach it later.
   * This one holds tv_intimacy_more.
   */
  private View view7f0907be;

  private View view7f0902ae;

  private View view7f090364;

  private View view7f090810;

  public ActionMainActivity_ViewBinding(ActionMainActivity target) {
    // With the decor view as root, every lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ActionMainActivity_ViewBinding(final ActionMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception findRequiredViewAsType throws when
    // the view is missing or has another type.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tvPayValue'", TextView.class);
    target.tvPaySend = Utils.findRequiredViewAsType(source, R.id.tv_pay_send, "field 'tvPaySend'", TextView.class);
    target.rvCoinPay = Utils.findRequiredViewAsType(source, R.id.rv_coin_pay, "field 'rvCoinPay'", RecyclerView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
    target.ivOneGod = Utils.findRequiredViewAsType(source, R.id.iv_one_god, "field 'ivOneGod'", ImageView.class);
    target.ivRankOneLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_one_left_head, "field 'ivRankOneLeftHead'", ImageView.class);
    target.ivRankOneRightHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_one_right_head, "field 'ivRankOneRightHead'", ImageView.class);
    target.tvOneNick = Utils.findRequiredViewAsType(source, R.id.tv_one_nick, "field 'tvOneNick'", TextView.class);
    target.tvOneHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_one_heart_value, "field 'tvOneHeartValue'", TextView.class);
    target.ivTwoGod = Utils.findRequiredViewAsType(source, R.id.iv_two_god, "field 'ivTwoGod'", ImageView.class);
    target.ivRankTwoLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_two_left_head, "field 'ivRankTwoLeftHead'", ImageView.class);
    target.ivRankTwoRightHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_two_right_head, "field 'ivRankTwoRightHead'", ImageView.class);
    target.tvTwoNick = Utils.findRequiredViewAsType(source, R.id.tv_two_nick, "field 'tvTwoNick'", TextView.class);
    target.tvTwoHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_two_heart_value, "field 'tvTwoHeartValue'", TextView.class);
    target.ivThreeGod = Utils.findRequiredViewAsType(source, R.id.iv_three_god, "field 'ivThreeGod'", ImageView.class);
    target.ivRankThreeLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_three_left_head, "field 'ivRankThreeLeftHead'", ImageView.class);
    target.ivRankThreeRightHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_three_right_head, "field 'ivRankThreeRightHead'", ImageView.class);
    target.tvThreeNick = Utils.findRequiredViewAsType(source, R.id.tv_three_nick, "field 'tvThreeNick'", TextView.class);
    target.tvThreeHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_three_heart_value, "field 'tvThreeHeartValue'", TextView.class);
    // tv_intimacy_more is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_intimacy_more, "field 'tvIntimacyMore' and method 'onClick'");
    target.tvIntimacyMore = Utils.castView(view, R.id.tv_intimacy_more, "field 'tvIntimacyMore'", TextView.class);
    view7f0907be = view;
    // Every listener forwards to the same onClick. DebouncingOnClickListener ignores further
    // clicks posted in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pay, "method 'onClick'");
    view7f090810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActionMainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state reads as unbound from here on.
    this.target = null;

    target.tvDuration = null;
    target.tvPayValue = null;
    target.tvPaySend = null;
    target.rvCoinPay = null;
    target.rvGift = null;
    target.rvReward = null;
    target.ivOneGod = null;
    target.ivRankOneLeftHead = null;
    target.ivRankOneRightHead = null;
    target.tvOneNick = null;
    target.tvOneHeartValue = null;
    target.ivTwoGod = null;
    target.ivRankTwoLeftHead = null;
    target.ivRankTwoRightHead = null;
    target.tvTwoNick = null;
    target.tvTwoHeartValue = null;
    target.ivThreeGod = null;
    target.ivRankThreeLeftHead = null;
    target.ivRankThreeRightHead = null;
    target.tvThreeNick = null;
    target.tvThreeHeartValue = null;
    target.tvIntimacyMore = null;

    // Removing the listeners stops these views from calling back into the activity once its fields
    // have been nulled.
    view7f0907be.setOnClickListener(null);
    view7f0907be = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f090810.setOnClickListener(null);
    view7f090810 = null;
  }
}
