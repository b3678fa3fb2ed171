/*
 * Connects CallEvaluateActivity's annotated fields and onClick handler to the views in its layout.
 * The constructor looks up each view by id and assigns it to the activity's field. For the back
 * button, the submit button and the three rating buttons, it installs a DebouncingOnClickListener
 * that passes the click on to target.onClick. Those five views are kept in fields so that unbind
 * can detach their listeners and drop every reference.
 */
package com.jaldaro.app.ui.evaluate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class CallEvaluateActivity_ViewBinding implements Unbinder {
  private CallEvaluateActivity target;

  private View view7f0902ae;

  private View view7f09053c;

  private View view7f09053e;

  private View view7f09053f;

  private View view7f0908d5;

  public CallEvaluateActivity_ViewBinding(CallEvaluateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public CallEvaluateActivity_ViewBinding(final CallEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type, and the message names the field.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CirImageView.class);
    // The submit button is both a field and a click source. It is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0908d5 = view;
    // The listener debounces clicks before they reach onClick. For submit, the activity also
    // checks ClickUtils.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "method 'onClick'");
    view7f09053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal, "method 'onClick'");
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad, "method 'onClick'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallEvaluateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.rvList = null;
    target.rg = null;
    target.ivHead = null;
    target.tvSubmit = null;
    target.tvUserName = null;
    target.tvTextSize = null;

    // Removes each forwarding listener so the views no longer hold the activity through it.
    view7f0908d5.setOnClickListener(null);
    view7f0908d5 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f09053e.setOnClickListener(null);
    view7f09053e = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
  }
}
