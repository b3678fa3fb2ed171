/*
 * Generated binding that finds tv_note in the inflated view and stores it in mTvNote; unbind
 * clears the field again.
 */
package com.jaldaro.app.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class FreeCouponNotePopWindow_ViewBinding implements Unbinder {
  private FreeCouponNotePopWindow target;

  public FreeCouponNotePopWindow_ViewBinding(FreeCouponNotePopWindow target, View source) {
    this.target = target;

    // Throws if tv_note is missing or is not a TextView.
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeCouponNotePopWindow target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
  }
}
