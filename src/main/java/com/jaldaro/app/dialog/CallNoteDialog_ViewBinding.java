/*
 * Links CallNoteDialog's four annotated fields and its two click handlers to views under a source
 * view, using ButterKnife's helper classes. Lookups throw if a required view is missing or has the
 * wrong type. Both clicks reach target.onClick through DebouncingOnClickListener. unbind nulls the
 * fields and detaches the listeners, and a second call throws.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class CallNoteDialog_ViewBinding implements Unbinder {
  private CallNoteDialog target;

  private View viewTvSure;
  private View viewIvDel;

  public CallNoteDialog_ViewBinding(CallNoteDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallNoteDialog_ViewBinding(final CallNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // tv_sure is both a field and a click target, so it is found once and castView checks its
    // type.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    // Kept separately so unbind can remove the listener after target.mTvSure is nulled.
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewIvDel = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallNoteDialog target = this.target;
    // target is nulled just below, which is why a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRg = null;
    target.mTvSure = null;

    // Clearing the listeners drops their captured references to the dialog.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
