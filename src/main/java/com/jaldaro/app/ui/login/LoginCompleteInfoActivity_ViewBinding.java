/*
 * Finds the NoScrollViewPager vp_content in the root view and stores it in vpContent of
 * LoginCompleteInfoActivity. unbind clears that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.jaldaro.app.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.NoScrollViewPager;

public class LoginCompleteInfoActivity_ViewBinding implements Unbinder {
    private LoginCompleteInfoActivity target;

    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target, View source) {
        this.target = target;

        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        LoginCompleteInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
    }
}
