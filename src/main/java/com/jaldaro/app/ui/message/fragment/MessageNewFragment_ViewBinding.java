/*
 * ButterKnife binding for MessageNewFragment that finds the indicator, the pager and the more
 * button, and routes the button's clicks to the fragment's onClick. It keeps its own reference to
 * the button so unbind can remove the click listener after the fragment's fields are nulled.
 */
package com.jaldaro.app.ui.message.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageNewFragment_ViewBinding implements Unbinder {
  private MessageNewFragment target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View ivMsgMoreView;

  @UiThread
  public MessageNewFragment_ViewBinding(final MessageNewFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // A single lookup serves both the ivMsgMore field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_msg_more, "field 'ivMsgMore' and method 'onClick'");
    target.ivMsgMore = Utils.castView(view, R.id.iv_msg_more, "field 'ivMsgMore'", ImageView.class);
    ivMsgMoreView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNewFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.ivMsgMore = null;

    // Detaches the listener so the view no longer points back to the fragment.
    ivMsgMoreView.setOnClickListener(null);
    ivMsgMoreView = null;
  }
}
