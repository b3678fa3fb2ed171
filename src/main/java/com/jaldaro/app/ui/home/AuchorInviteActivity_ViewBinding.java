/*
 * Binds AuchorInviteActivity: finds the link text view and gives back, copy and share a debouncing
 * listener that forwards to the activity's onClick. The one-argument constructor uses the window's
 * decor view, so the content view must be set first. Each clickable view is kept in a field so
 * unbind can remove its listener; unbind works once and throws on a second call.
 */
package com.jaldaro.app.ui.home;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class AuchorInviteActivity_ViewBinding implements Unbinder {
  private AuchorInviteActivity target;

  private View view_iv_back;
  private View view_tv_copy;
  private View view_tv_share;

  public AuchorInviteActivity_ViewBinding(AuchorInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuchorInviteActivity_ViewBinding(final AuchorInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted description naming the field or method.
    target.tvInviteLink = Utils.findRequiredViewAsType(source, R.id.tv_invite_link, "field 'tvInviteLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // The same forwarding listener is used for all three buttons; onClick tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view_tv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuchorInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.tvInviteLink = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_copy.setOnClickListener(null);
    view_tv_copy = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
  }
}
