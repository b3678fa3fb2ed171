/*
 * Binds twelve views from an activity's layout to its fields by id and clears them again on
 * unbind. No click listeners are set, so unbind only has to null fields. Every lookup is required
 * and typed, so a missing id or a view of the wrong class stops binding with an exception that
 * names the field.
 */
package com.jaldaro.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CircleButtonView;
import com.jaldaro.app.view.LineWaveVoiceView;

public class AutoWaySettingActivity_ViewBinding implements Unbinder {
  private AutoWaySettingActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the lookups find nothing and throw.
   */
  public AutoWaySettingActivity_ViewBinding(AutoWaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoWaySettingActivity_ViewBinding(AutoWaySettingActivity target, View source) {
    this.target = target;

    target.tv_num_tips = Utils.findRequiredViewAsType(source, R.id.tv_num_tips, "field 'tv_num_tips'", TextView.class);
    // The field mRecyclerView takes the view whose id is rv_voice_list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voice_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    // edit_voice is bound as TextView, and EditText extends TextView, so an EditText in the layout
    // also passes the cast.
    target.edit_voice = Utils.findRequiredViewAsType(source, R.id.edit_voice, "field 'edit_voice'", TextView.class);
    target.cbv = Utils.findRequiredViewAsType(source, R.id.cbv, "field 'cbv'", CircleButtonView.class);
    target.iv_del_big = Utils.findRequiredViewAsType(source, R.id.iv_del_big, "field 'iv_del_big'", ImageView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_mic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'iv_mic'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoWaySettingActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws and a double release
    // does not go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to these views after unbinding.
    target.tv_num_tips = null;
    target.mRecyclerView = null;
    target.tv_exchange = null;
    target.edit_voice = null;
    target.cbv = null;
    target.iv_del_big = null;
    target.iv_sub = null;
    target.lvv = null;
    target.tv_test = null;
    target.iv_back = null;
    target.tv_time = null;
    target.iv_mic = null;
  }
}
