/*
 * Connects InvitationCodeDialog's three annotated views and its click handler. The constructor
 * finds each id under the given root, casts it and assigns it to the dialog's field. It also gives
 * the close icon and confirm text debouncing listeners that forward to target.onClick. unbind
 * undoes all of this exactly once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and doubles as the already-cleared marker.
   */
  private InvitationCodeDialog target;

  private View ivDelView;

  private View tvSureView;

  @UiThread
  public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, using the description string to name the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    ivDelView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the surviving one to the
    // dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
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
    InvitationCodeDialog target = this.target;
    // A second unbind fails here, because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDel = null;
    target.mEdCode = null;
    target.mTvSure = null;

    // Removing the listeners drops their captured reference to the dialog along with the held
    // views.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
