/*
 * Binds the root and eighteen child views of the activity_login_phone layout to typed fields, so
 * screen code can read and change them without its own lookups. inflate creates the tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves every id, throws on
 * the first absent one, and passes the results to the private constructor in the same order as the
 * fields. Ids such as iv_back, tv_title and tv_login also appear in other bindings, but each bind
 * searches only the tree it is given, so the shared ids do not clash.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.KeyboardLayout;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardLoginForm;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout layoutOtherLogin;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final ImageView svga;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvOtherLoginTitle;

  @NonNull
  public final TextView tvSwitchLoginMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout viewPhone;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so a swap would still compile.
   */
  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardLoginForm, @NonNull EditText edCode, @NonNull EditText edPhone,
      @NonNull ImageView ivBack, @NonNull KeyboardLayout keyboardLayout,
      @NonNull LinearLayout layoutOtherLogin, @NonNull LinearLayout llCode,
      @NonNull ImageView svga, @NonNull TextView tvCodeLabel, @NonNull TextView tvGetCode,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTip, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvOtherLoginTitle, @NonNull TextView tvSwitchLoginMode,
      @NonNull TextView tvTitle, @NonNull TextView tvWechat, @NonNull LinearLayout viewPhone) {
    this.rootView = rootView;
    this.cardLoginForm = cardLoginForm;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.ivBack = ivBack;
    this.keyboardLayout = keyboardLayout;
    this.layoutOtherLogin = layoutOtherLogin;
    this.llCode = llCode;
    this.svga = svga;
    this.tvCodeLabel = tvCodeLabel;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvOtherLogin = tvOtherLogin;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
    this.tvSwitchLoginMode = tvSwitchLoginMode;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is not in
    // any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is given it only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The fixed order decides which id is reported. With both ed_phone and tv_wechat missing, the
    // error names ed_phone, because it is checked third and tv_wechat seventeenth.
    missingId: {
      id = R.id.card_login_form;
      FrameLayout cardLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginForm == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.layout_other_login;
      LinearLayout layoutOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.svga;
      // Typed as ImageView, so the view with this id must be an ImageView or a subclass; any other
      // class fails the cast on this assignment with ClassCastException.
      ImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_code_label;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // In activity_login_one_key the same id is bound as RoundTextView. Here a plain TextView is
      // enough, because each binding types its views from its own layout.
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_login_title;
      TextView tvOtherLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_mode;
      TextView tvSwitchLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_phone;
      LinearLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so no field of the result is null.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, cardLoginForm, edCode,
          edPhone, ivBack, keyboardLayout, layoutOtherLogin, llCode, svga, tvCodeLabel, tvGetCode,
          tvLogin, tvLoginTip, tvOtherLogin, tvOtherLoginTitle, tvSwitchLoginMode, tvTitle, tvWechat,
          viewPhone);
    }
    // getResourceName turns the numeric id into its resource name, so a missing ed_code shows up
    // as a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
