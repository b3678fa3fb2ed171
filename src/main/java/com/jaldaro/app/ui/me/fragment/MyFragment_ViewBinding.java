/*
 * Binds views from a fragment's layout to the fragment's fields and sends clicks on seven of those
 * views to the fragment's single onClick method. The constructor looks up each view by id inside
 * the given root view and casts it where the field has a narrower type. It stores each view on the
 * target and keeps every clickable view in a private field so its listener can be removed later.
 * The root is passed in rather than found, so the layout must already be inflated. unbind nulls
 * the target and those private fields, and a second call throws IllegalStateException.
 */
package com.jaldaro.app.ui.me.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyTextView;
import com.to.aboomy.pager2banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, and that null is what marks
   * the binding as cleared.
   */
  private MyFragment target;

  /**
   * Each of these seven fields holds a view that was given a click listener, so unbind can detach
   * it even though it clears the fragment's own fields first. Four of them (fl_head, tv_copy,
   * view_name, card_my_vip) back no fragment field at all.
   */
  private View view7f0902f4;

  private View view7f0901b1;

  private View view7f0908b9;

  private View view7f09021d;

  private View view7f09073a;

  private View view7f0909d1;

  private View view7f0900f3;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the description string goes into the exception message, so
    // a layout without iv_head stops binding right here.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // The cast checks the found view against ImageView, so a layout using another class for this
    // id fails at bind time rather than later inside the fragment.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view7f0902f4 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this same method, so any branching on which view was
        // tapped happens there, using the view passed in.
        target.onClick(v);
      }
    });
    // Fields such as this one are bound as plain View with no cast, so any view class under this
    // id is accepted.
    target.mHeadVerify = Utils.findRequiredView(source, R.id.view_head_verify, "field 'mHeadVerify'");
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvIsReal = Utils.findRequiredView(source, R.id.tv_is_real, "field 'mTvIsReal'");
    target.mIvIdentifyVip = Utils.findRequiredView(source, R.id.iv_identify_vip, "field 'mIvIdentifyVip'");
    target.mTvIsIdentity = Utils.findRequiredView(source, R.id.tv_is_identity, "field 'mTvIsIdentity'");
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.meRedPack = Utils.findRequiredView(source, R.id.me_red_pack, "field 'meRedPack'");
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onClick'");
    target.editInfo = Utils.castView(view, R.id.edit_info, "field 'editInfo'", TextView.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as ViewGroup, so the layout may use any container type for these two ids.
    target.ll_attention_about = Utils.findRequiredViewAsType(source, R.id.ll_attention_about, "field 'll_attention_about'", ViewGroup.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", ViewGroup.class);
    target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    // The id rv_top, not the field name, decides which view lands in mRvSign.
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.flSign = Utils.findRequiredView(source, R.id.fl_sign, "field 'flSign'");
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", MyTextView.class);
    view7f0908b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_title, "field 'mTvVipTitle'", TextView.class);
    // Bound for its click only: the fragment has no field for fl_head, and the private field below
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onClick'");
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_name, "method 'onClick'");
    view7f0909d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_my_vip, "method 'onClick'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else, so a repeated call
    // hits the null check and throws instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so it no longer refers to views of this layout after
    // unbinding.
    target.mIvHead = null;
    target.mHeadVerify = null;
    target.ivHeadBg = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvIsReal = null;
    target.mIvIdentifyVip = null;
    target.mTvIsIdentity = null;
    target.tvLevel = null;
    target.ivSex = null;
    target.meRedPack = null;
    target.editInfo = null;
    target.ll_attention_about = null;
    target.ll_normal = null;
    target.mADBanner = null;
    target.mRvSign = null;
    target.flSign = null;
    target.tvSignTitle = null;
    target.tvSignCount = null;
    target.mRecyclerView = null;
    target.mTvVipTitle = null;

    // Listeners are also removed from the views, because each anonymous listener holds the
    // fragment through target. Without this, any view that outlives the binding would keep the
    // fragment reachable.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0908b9.setOnClickListener(null);
    view7f0908b9 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
    view7f0909d1.setOnClickListener(null);
    view7f0909d1 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
