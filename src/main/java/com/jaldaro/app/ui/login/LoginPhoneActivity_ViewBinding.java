/*
 * Connects LoginPhoneActivity to its layout. The constructor looks up seven views into the
 * activity's fields and routes clicks from five views to the activity's single onClick, and unbind
 * undoes all of it. Each clickable view is also kept in a field here, so unbind can detach its
 * listener later. The source view must contain every id, because each lookup is a required one.
 */
package com.jaldaro.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;
import com.jaldaro.app.view.KeyboardLayout;

/**
 * Holds the activity until unbind runs; a null target marks the bindings as already cleared.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. Two of them, the get-code and
   * switch-mode views, are also stored in the activity's own fields.
   */
  private View view_iv_back;
  private View view_tv_get_code;
  private View view_tv_login;
  private View view_tv_other_login;
  private View view_tv_switch_login_mode;

  /**
   * Searches the window's decor view, so the layout must already be set on the window, or the
   * required lookups fail.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has a
    // different type.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvSwitchLoginMode = Utils.findRequiredViewAsType(source, R.id.tv_switch_login_mode, "field 'tvSwitchLoginMode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_code_label, "field 'tvCodeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onClick once. All five views share onClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    view_tv_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onClick'");
    view_tv_other_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login_mode, "method 'onClick'");
    view_tv_switch_login_mode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views.
    target.edPhone = null;
    target.edCode = null;
    target.keyboardLayout = null;
    target.tvGetCode = null;
    target.tvSwitchLoginMode = null;
    target.tvTitle = null;
    target.tvCodeLabel = null;

    // Each listener is removed before its saved view is cleared, because the listener holds a
    // reference to the target.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_other_login.setOnClickListener(null);
    view_tv_other_login = null;
    view_tv_switch_login_mode.setOnClickListener(null);
    view_tv_switch_login_mode = null;
  }
}
