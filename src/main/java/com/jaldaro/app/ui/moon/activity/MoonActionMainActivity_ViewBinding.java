/*
 * Connects MoonActionMainActivity's view fields to views looked up by id in a source view tree,
 * and routes clicks on four views to the activity's onClick. The constructor fills twenty-two
 * fields on the activity. One of them, tvIntimacyMore, is also a click target; the other three
 * click targets are held only in this class's own View fields. unbind reverses both steps: it
 * nulls every field it set and removes each listener it attached. It clears target first, so a
 * second unbind throws instead of repeating the work.
 */
package com.jaldaro.app.ui.moon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonActionMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MoonActionMainActivity target;

  /**
   * Holds the tv_intimacy_more view so unbind can take its click listener off; the three View
   * fields below do the same for iv_back, iv_rule and tv_more_pay.
   */
  private View view7f0907be;

  private View view7f0902ae;

  private View view7f090364;

  private View view7f090810;

  /**
   * Looks views up under the window's decor view, so the activity's content view has to be in
   * place before this constructor runs, or the required lookups fail.
   */
  public MoonActionMainActivity_ViewBinding(MoonActionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoonActionMainActivity_ViewBinding(final MoonActionMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that exception's message.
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
    // This id is both a field and a click target, so the view is fetched once as a plain View and
    // cast for the field, and that same object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_intimacy_more, "field 'tvIntimacyMore' and method 'onClick'");
    target.tvIntimacyMore = Utils.castView(view, R.id.tv_intimacy_more, "field 'tvIntimacyMore'", TextView.class);
    view7f0907be = view;
    // Every listener forwards the clicked view to the single target.onClick, so that method has to
    // tell the four views apart by id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, iv_rule and tv_more_pay have no field on the activity; they are looked up only to
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pay, "method 'onClick'");
    view7f090810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the fields are nulled, so a second call hits
    // the null check and throws IllegalStateException.
    MoonActionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each anonymous listener holds target, so removing them keeps the views from holding on to
    // the activity after unbind.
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
