/*
 * Binds EditWantDialog's views: it looks up the input field and the two tappable views under a
 * root view, and sends their clicks to target.onClick through DebouncingOnClickListener. It keeps
 * the click views so unbind can detach their listeners and clear the target's field. The
 * one-argument constructor uses the dialog window's decor view as the root, so the content must
 * already be set.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

/**
 * 我的想法输入框
 */
public class EditWantDialog_ViewBinding implements Unbinder {
  private EditWantDialog target;

  /**
   * Kept only so unbind can remove the close icon's listener.
   */
  private View view2131296986;

  private View view2131298522;

  public EditWantDialog_ViewBinding(EditWantDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWantDialog_ViewBinding(final EditWantDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or has the wrong
    // type, so the layout must contain all three ids.
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWantDialog target = this.target;
    // Unbinding a second time throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdContent = null;

    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
