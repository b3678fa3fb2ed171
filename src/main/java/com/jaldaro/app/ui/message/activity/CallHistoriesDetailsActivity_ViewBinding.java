/*
 * Binds CallHistoriesDetailsActivity's annotated view fields to views in a layout and releases
 * them again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one takes any root, looks up each id and casts the result to the field's type.
 * unbind clears the stored target first and then every bound field, so a second call throws
 * IllegalStateException.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class CallHistoriesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields of the same activity; null once unbind has run.
   */
  private CallHistoriesDetailsActivity target;

  public CallHistoriesDetailsActivity_ViewBinding(CallHistoriesDetailsActivity target) {
    // Searching from the decor view covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CallHistoriesDetailsActivity_ViewBinding(CallHistoriesDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the source tree or its view has a
    // different type; the quoted field name is the text used in that failure.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.tv_start_time_title = Utils.findRequiredViewAsType(source, R.id.tv_start_time_title, "field 'tv_start_time_title'", TextView.class);
    target.tv_end_time_title = Utils.findRequiredViewAsType(source, R.id.tv_end_time_title, "field 'tv_end_time_title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvToEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_to_evaluate, "field 'tvToEvaluate'", TextView.class);
    target.ivEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_status, "field 'ivEvaluateStatus'", ImageView.class);
    target.tvEvaluateStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_status, "field 'tvEvaluateStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CallHistoriesDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the activity no longer holds its views after unbinding.
    target.iv_back = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_money_title = null;
    target.tv_time_title = null;
    target.tv_start_time_title = null;
    target.tv_end_time_title = null;
    target.rvList = null;
    target.tvToEvaluate = null;
    target.ivEvaluateStatus = null;
    target.tvEvaluateStatus = null;
  }
}
