/*
 * Wires AuchorInviteDialog's view fields and its single onClick handler to the inflated layout
 * with ButterKnife. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with an error naming the field or method. unbind reverses the wiring once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class AuchorInviteDialog_ViewBinding implements Unbinder {
  private AuchorInviteDialog target;

  /**
   * Four clickable views are kept so unbind can remove their listeners: view7f090910 is
   * tv_to_invite, view7f0907c4 is tv_invitate_detail, view7f0900f6 is cb_note and view7f0902da is
   * iv_del.
   */
  private View view7f090910;

  private View view7f0907c4;

  private View view7f0900f6;

  private View view7f0902da;

  @UiThread
  public AuchorInviteDialog_ViewBinding(AuchorInviteDialog target) {
    // Resolves views from the window decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuchorInviteDialog_ViewBinding(final AuchorInviteDialog target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound by type alone and get no listener.
    target.mIvOneBg = Utils.findRequiredViewAsType(source, R.id.iv_one_bg, "field 'mIvOneBg'", ImageView.class);
    target.mTvOnePer = Utils.findRequiredViewAsType(source, R.id.tv_one_per, "field 'mTvOnePer'", TextView.class);
    target.mTvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_content, "field 'mTvOneTitle'", TextView.class);
    target.mIvTwoBg = Utils.findRequiredViewAsType(source, R.id.iv_two_bg, "field 'mIvTwoBg'", ImageView.class);
    target.mTvTwoPer = Utils.findRequiredViewAsType(source, R.id.tv_two_per, "field 'mTvTwoPer'", TextView.class);
    target.mTvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_content, "field 'mTvTwoTitle'", TextView.class);
    // Views that are both a field and a click source are found once, cast to the field type, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_to_invite, "field 'mTvToInvite' and method 'onClick'");
    target.mTvToInvite = Utils.castView(view, R.id.tv_to_invite, "field 'mTvToInvite'", TextView.class);
    view7f090910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitate_detail, "field 'mTvInvitateDetail' and method 'onClick'");
    target.mTvInvitateDetail = Utils.castView(view, R.id.tv_invitate_detail, "field 'mTvInvitateDetail'", TextView.class);
    view7f0907c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox goes through onClick as well, which is where its checked state is saved.
    view = Utils.findRequiredView(source, R.id.cb_note, "field 'mCbNote' and method 'onClick'");
    target.mCbNote = Utils.castView(view, R.id.cb_note, "field 'mCbNote'", CheckBox.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
    // iv_del has no field; it is bound only for its click, which closes the dialog.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuchorInviteDialog target = this.target;
    // Bindings are single-use: a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views once it is unbound.
    target.mIvOneBg = null;
    target.mTvOnePer = null;
    target.mTvOneTitle = null;
    target.mIvTwoBg = null;
    target.mTvTwoPer = null;
    target.mTvTwoTitle = null;
    target.mTvToInvite = null;
    target.mTvInvitateDetail = null;
    target.mCbNote = null;
    target.mClMain = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    view7f090910.setOnClickListener(null);
    view7f090910 = null;
    view7f0907c4.setOnClickListener(null);
    view7f0907c4 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
