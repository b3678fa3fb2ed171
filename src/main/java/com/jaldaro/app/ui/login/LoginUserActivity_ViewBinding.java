/*
 * Connects a LoginUserActivity to its views. The constructor looks up the checkbox and the note
 * text in the given root view and stores them in the activity's fields. It also routes taps on the
 * checkbox, one-key, QQ and phone-login views to the activity's single onClick through debouncing
 * listeners. Each clicked view is kept in a field so that unbind can detach its listener; unbind
 * works once and throws if called again.
 */
package com.jaldaro.app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class LoginUserActivity_ViewBinding implements Unbinder {
  private LoginUserActivity target;

  private View view2131296804;

  private View view2131296968;

  private View view2131296961;

  private View view2131297661;

  public LoginUserActivity_ViewBinding(LoginUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginUserActivity_ViewBinding(final LoginUserActivity target, View source) {
    this.target = target;

    View view;
    // The checkbox is looked up once and used twice: as the ivCheck field after a checked cast to
    // ImageView, and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_login_auto_phone, "method 'onClick'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeated unbind hit the exception above
    // instead of touching the views a second time.
    this.target = null;

    target.ivCheck = null;
    target.tvNote = null;

    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
  }
}
