/*
 * Wires HomeAllFragment's view fields and clicks to its inflated layout. The constructor looks up
 * each required view by id and stores it, cast, in the fragment's field. It also gives six ids a
 * debouncing listener that forwards to the fragment's single onClick. unbind may run only once: it
 * nulls the fragment's fields and removes every listener, so the views stop referencing the
 * fragment. A missing id or wrong view type makes the constructor throw, and the error names the
 * field or method.
 */
package com.jaldaro.app.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;
import com.to.aboomy.pager2banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeAllFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds it null and throws.
   */
  private HomeAllFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view_cl_mt_note;
  private View view_open;
  private View view_iv_free_call;
  private View view_iv_close;
  private View view_iv_search;
  private View view_tv_special_offer_settings_entry;

  public HomeAllFragment_ViewBinding(final HomeAllFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type. The quoted string
    // only feeds that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mDyBanner = Utils.findRequiredViewAsType(source, R.id.dy_banner, "field 'mDyBanner'", Banner.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    // iv_free_call and cl_mt_note are both fields and click targets, so each is looked up twice;
    // both lookups return the same view.
    target.iv_free_call = Utils.findRequiredViewAsType(source, R.id.iv_free_call, "field 'iv_free_call'", ImageView.class);
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
    target.specialOfferSettingsEntry = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_settings_entry, "field 'specialOfferSettingsEntry'", View.class);
    target.homeRui = Utils.findRequiredViewAsType(source, R.id.home_rui, "field 'homeRui'", TextView.class);
    target.clMtNote = Utils.findRequiredViewAsType(source, R.id.cl_mt_note, "field 'clMtNote'", ConstraintLayout.class);
    target.ivMtHead = Utils.findRequiredViewAsType(source, R.id.iv_mt_head, "field 'ivMtHead'", ImageView.class);
    target.tvMtNickName = Utils.findRequiredViewAsType(source, R.id.tv_mt_nick_name, "field 'tvMtNickName'", TextView.class);
    target.tvMtTotal = Utils.findRequiredViewAsType(source, R.id.tv_mt_total, "field 'tvMtTotal'", TextView.class);
    // Click targets are looked up without a cast because only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.cl_mt_note, "method 'onClick'");
    view_cl_mt_note = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After a click,
    // further clicks are ignored until the main thread runs again, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so onClick has to branch on its id.
        target.onClick(p0);
      }
    });
    // open, iv_close and iv_search are click targets only; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.open, "method 'onClick'");
    view_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_call, "method 'onClick'");
    view_iv_free_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is both the specialOfferSettingsEntry field, typed as plain View, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_special_offer_settings_entry, "method 'onClick'");
    view_tv_special_offer_settings_entry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the fragment's
    // fields are still reached.
    HomeAllFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once they are released.
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mDyBanner = null;
    target.mCardView = null;
    target.iv_free_call = null;
    target.rvTopList = null;
    target.specialOfferSettingsEntry = null;
    target.homeRui = null;
    target.clMtNote = null;
    target.ivMtHead = null;
    target.tvMtNickName = null;
    target.tvMtTotal = null;

    // Removing the listeners drops the anonymous classes that capture the target; then the view
    // references are dropped too.
    view_cl_mt_note.setOnClickListener(null);
    view_cl_mt_note = null;
    view_open.setOnClickListener(null);
    view_open = null;
    view_iv_free_call.setOnClickListener(null);
    view_iv_free_call = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_tv_special_offer_settings_entry.setOnClickListener(null);
    view_tv_special_offer_settings_entry = null;
  }
}
