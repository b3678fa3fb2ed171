/*
 * Connects WithDrawCashActivity to its layout. The constructor stores nine views in the activity's
 * fields and routes clicks on five more views to the activity's single onClick, which tells them
 * apart by id. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind also nulls the activity fields, and it works once per instance.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class WithDrawCashActivity_ViewBinding implements Unbinder {
  private WithDrawCashActivity target;

  private View viewLayoutInfo;

  private View viewIvBack;

  private View viewTvMingxi;

  private View viewTvXieyi;

  private View viewTvSub;

  /**
   * Searches the whole window's decor view for every id.
   */
  public WithDrawCashActivity_ViewBinding(WithDrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawCashActivity_ViewBinding(final WithDrawCashActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; only the per-view fields keep a reference after the
    // constructor.
    View view;
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.rvChoice = Utils.findRequiredViewAsType(source, R.id.rv_choice, "field 'rvChoice'", RecyclerView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_title, "field 'tvTitle'", TextView.class);
    target.tv_hint_5 = Utils.findRequiredViewAsType(source, R.id.tv_hint_5, "field 'tv_hint_5'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.tvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'tvCostNote'", TextView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The quoted text names the bound method, so a missing clickable id fails with an exception
    // mentioning onClick.
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onClick'");
    viewLayoutInfo = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, on top of the isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'onClick'");
    viewTvMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawCashActivity target = this.target;
    // Because target is cleared first, a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.rvChoice = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tv_hint_5 = null;
    target.tvCurrentMoney = null;
    target.tvCostNote = null;
    target.tv_zhanghao = null;
    target.tv_name = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding the activity reachable.
    viewLayoutInfo.setOnClickListener(null);
    viewLayoutInfo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMingxi.setOnClickListener(null);
    viewTvMingxi = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
  }
}
