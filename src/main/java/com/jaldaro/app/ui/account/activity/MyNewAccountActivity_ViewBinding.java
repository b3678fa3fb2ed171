/*
 * Looks up the views of MyNewAccountActivity's layout by id, stores them in the activity's fields,
 * and sends clicks from seven views to the activity's single onClick method through debouncing
 * listeners. Every lookup is required, so the constructor must run after the layout exists. unbind
 * undoes both steps and may be called only once. The seven clickable views are also kept in this
 * object's own fields. That lets unbind detach their listeners, including the four views that have
 * no field on the activity.
 */
package com.jaldaro.app.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class MyNewAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null here marks the bindings as cleared, so a second unbind
   * throws instead of clearing twice.
   */
  private MyNewAccountActivity target;

  /**
   * These seven view fields exist only so unbind can remove the click listeners it set. The
   * activity never reads them.
   */
  private View incomeAccountView;

  private View withdrawView;

  private View toPayView;

  private View backView;

  private View dateView;

  private View detailView;

  private View ruleView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup below fails.
   */
  public MyNewAccountActivity_ViewBinding(MyNewAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNewAccountActivity_ViewBinding(final MyNewAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not in the source tree or
    // the view is not of the given class. The quoted text is used in that error message.
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", RecyclerView.class);
    target.clAuthorDetail = Utils.findRequiredViewAsType(source, R.id.cl_author_detail, "field 'clAuthorDetail'", ConstraintLayout.class);
    // Scratch variable reused for each clickable view. The view is looked up, cast into the
    // activity field where one exists, remembered here for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_income_account, "field 'tvIncomeAccount' and method 'onClick'");
    target.tvIncomeAccount = Utils.castView(view, R.id.tv_income_account, "field 'tvIncomeAccount'", TextView.class);
    incomeAccountView = view;
    // All seven listeners call the same onClick with the clicked view, so the activity must tell
    // them apart by id. DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTotalCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_count_title, "field 'mTvTotalCountTitle'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvIntAccount = Utils.findRequiredViewAsType(source, R.id.tv_int_account, "field 'mTvIntAccount'", TextView.class);
    target.mTvRankDate = Utils.findRequiredViewAsType(source, R.id.tv_rank_date, "field 'mTvRankDate'", TextView.class);
    target.mIvRankHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_rank_head_two, "field 'mIvRankHeadTwo'", CirImageView.class);
    target.mTvRankNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_rank_name_two, "field 'mTvRankNameTwo'", TextView.class);
    target.mTvRankCallMinuteTwo = Utils.findRequiredViewAsType(source, R.id.tv_rank_call_minute_two, "field 'mTvRankCallMinuteTwo'", TextView.class);
    target.mTvRankTwoReward = Utils.findRequiredViewAsType(source, R.id.tv_rank_two_reward, "field 'mTvRankTwoReward'", TextView.class);
    target.mTvRankOneReward = Utils.findRequiredViewAsType(source, R.id.tv_rank_one_reward, "field 'mTvRankOneReward'", TextView.class);
    target.mTvRankThreeReward = Utils.findRequiredViewAsType(source, R.id.tv_rank_three_reward, "field 'mTvRankThreeReward'", TextView.class);
    target.mIvRankHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_rank_head_one, "field 'mIvRankHeadOne'", CirImageView.class);
    target.mTvRankNameOne = Utils.findRequiredViewAsType(source, R.id.tv_rank_name_one, "field 'mTvRankNameOne'", TextView.class);
    target.mTvRankCallMinuteOne = Utils.findRequiredViewAsType(source, R.id.tv_rank_call_minute_one, "field 'mTvRankCallMinuteOne'", TextView.class);
    target.mIvRankHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_rank_head_three, "field 'mIvRankHeadThree'", CirImageView.class);
    target.mTvRankNameThree = Utils.findRequiredViewAsType(source, R.id.tv_rank_name_three, "field 'mTvRankNameThree'", TextView.class);
    target.mTvRankCallMinuteThree = Utils.findRequiredViewAsType(source, R.id.tv_rank_call_minute_three, "field 'mTvRankCallMinuteThree'", TextView.class);
    target.mRvRankData = Utils.findRequiredViewAsType(source, R.id.rv_rank_data, "field 'mRvRankData'", RecyclerView.class);
    target.mLlAuthorRankList = Utils.findRequiredViewAsType(source, R.id.ll_author_rank_list, "field 'mLlAuthorRankList'", LinearLayout.class);
    target.mIvYourHead = Utils.findRequiredViewAsType(source, R.id.iv_your_head, "field 'mIvYourHead'", CirImageView.class);
    target.mTvYourName = Utils.findRequiredViewAsType(source, R.id.tv_your_name, "field 'mTvYourName'", TextView.class);
    target.mTvYourCallMinute = Utils.findRequiredViewAsType(source, R.id.tv_your_call_minute, "field 'mTvYourCallMinute'", TextView.class);
    target.mTvYourRankNum = Utils.findRequiredViewAsType(source, R.id.tv_your_rank_num, "field 'mTvYourRankNum'", TextView.class);
    target.mClAuthorRankView = Utils.findRequiredViewAsType(source, R.id.cl_author_rank_view, "field 'mClAuthorRankView'", ConstraintLayout.class);
    target.tvDayNote = Utils.findRequiredViewAsType(source, R.id.tv_day_note, "field 'tvDayNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
    // Assigned without castView, so the field receives the plain View whatever its concrete type.
    target.mTvToPay = view;
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, date, detail and rule are bound only for clicks and have no activity field. The
    // reference kept here is the only one, and unbind needs it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the activity's fields can still be cleared after this.target
    // is set to null.
    MyNewAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbind. Any later use
    // of these fields in the activity sees null.
    target.rvDayList = null;
    target.clAuthorDetail = null;
    target.tvIncomeAccount = null;
    target.tvWithdraw = null;
    target.tvDate = null;
    target.mTvTotalCount = null;
    target.mTvTotalCountTitle = null;
    target.mTvPayMoney = null;
    target.mTvIntAccount = null;
    target.mTvRankDate = null;
    target.mIvRankHeadTwo = null;
    target.mTvRankNameTwo = null;
    target.mTvRankCallMinuteTwo = null;
    target.mTvRankTwoReward = null;
    target.mTvRankOneReward = null;
    target.mTvRankThreeReward = null;
    target.mIvRankHeadOne = null;
    target.mTvRankNameOne = null;
    target.mTvRankCallMinuteOne = null;
    target.mIvRankHeadThree = null;
    target.mTvRankNameThree = null;
    target.mTvRankCallMinuteThree = null;
    target.mRvRankData = null;
    target.mLlAuthorRankList = null;
    target.mIvYourHead = null;
    target.mTvYourName = null;
    target.mTvYourCallMinute = null;
    target.mTvYourRankNum = null;
    target.mClAuthorRankView = null;
    target.tvDayNote = null;
    target.mTvToPay = null;

    // Each anonymous listener captures the activity. Removing them from the views releases that
    // reference along with the fields above.
    incomeAccountView.setOnClickListener(null);
    incomeAccountView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
