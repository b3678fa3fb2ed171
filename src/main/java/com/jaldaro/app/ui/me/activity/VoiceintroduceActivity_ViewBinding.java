/*
 * Connects VoiceintroduceActivity to its layout: the constructor looks up fifteen views by
 * resource id and stores each one, cast to its expected type, in a field of the activity. unbind
 * later nulls those same fields. The binding holds the activity only between these two calls, so
 * unbind works once per instance. No listeners are attached here; the activity's own code drives
 * the views it receives.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CircleButtonView;
import com.jaldaro.app.view.LineWaveVoiceView;

public class VoiceintroduceActivity_ViewBinding implements Unbinder {
  private VoiceintroduceActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window content.
   */
  public VoiceintroduceActivity_ViewBinding(VoiceintroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceintroduceActivity_ViewBinding(VoiceintroduceActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field (the quoted text) when the id
    // is absent or the view has another type, rather than leaving the field null.
    target.cbv = Utils.findRequiredViewAsType(source, R.id.cbv, "field 'cbv'", CircleButtonView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_del_big = Utils.findRequiredViewAsType(source, R.id.iv_del_big, "field 'iv_del_big'", ImageView.class);
    // Field and id names differ here (lvvTop from lvv_top, llVoiceTop from ll_voice), so renaming
    // either side must keep this mapping.
    target.lvvTop = Utils.findRequiredViewAsType(source, R.id.lvv_top, "field 'lvvTop'", LineWaveVoiceView.class);
    target.ivVoiceDel = Utils.findRequiredViewAsType(source, R.id.iv_voice_del, "field 'ivVoiceDel'", ImageView.class);
    target.llVoiceHistory = Utils.findRequiredViewAsType(source, R.id.ll_voice_history, "field 'llVoiceHistory'", LinearLayout.class);
    target.llVoiceTop = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoiceTop'", LinearLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    target.tv_text_content = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tv_text_content'", EditText.class);
    target.iv_mic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'iv_mic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceintroduceActivity target = this.target;
    // A second unbind throws instead of silently repeating, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbv = null;
    target.tv_time = null;
    target.iv_del_big = null;
    target.lvvTop = null;
    target.ivVoiceDel = null;
    target.llVoiceHistory = null;
    target.llVoiceTop = null;
    target.tvVoiceTime = null;
    target.iv_sub = null;
    target.tv_test = null;
    target.lvv = null;
    target.iv_back = null;
    target.tv_exchange = null;
    target.tv_text_content = null;
    target.iv_mic = null;
  }
}
