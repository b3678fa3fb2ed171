/*
 * Connects a user-profile screen (nick, sex, birthday, city, height, job and similar rows) to its
 * activity. The constructor looks up each view by id in the source view and writes it into a field
 * of the target activity. It also attaches a click listener to 18 of these views. Every listener
 * hands the clicked view to the same target.onClick, so that one method receives all clicks and
 * gets the view it needs to tell them apart. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.jaldaro.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.LineWaveVoiceView;

/**
 * 编辑信息
 */
public class UserEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It also serves as the bound/cleared flag: unbind sets it to null and
   * refuses to run again when it is already null.
   */
  private UserEditInfoActivity target;

  /**
   * This and the following View fields each hold one clickable view found in the constructor, so
   * unbind can remove its listener and drop the reference. view7f090588 holds rl_sex.
   */
  private View view7f090588;

  private View view7f0902f4;

  private View view7f090469;

  private View view7f090581;

  private View view7f090567;

  private View view7f090569;

  private View view7f0902ae;

  private View view7f09057a;

  private View view7f09058b;

  private View view7f090570;

  private View view7f090586;

  private View view7f090587;

  private View view7f09058d;

  private View view7f090571;

  private View view7f090578;

  private View view7f09057f;

  private View view7f090565;

  private View view7f09058c;

  /**
   * Uses the window's decor view as the search root. It must therefore be called after the
   * activity's layout is set; otherwise the first required lookup throws IllegalStateException.
   */
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners created below capture this parameter, not the field.
   * They keep reaching the activity after unbind nulls this.target, until unbind also removes them
   * from their views.
   */
  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field in its
    // message, when source has no such id or the view is not of the requested class. A layout
    // missing any of these ids therefore fails here, at bind time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // rl_sex is handled only for clicks and gets no field on the activity; the reference kept here
    // exists for unbind.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view7f090588 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once; doClick passes the view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that is both a field and a click source is found once with findRequiredView and then
    // type-checked with castView. The same instance therefore gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvVipFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_vip_frame, "field 'mIvVipFrame'", ImageView.class);
    // No class is requested here, so mViewHeadVerify receives the plain View and no type check
    // happens.
    target.mViewHeadVerify = Utils.findRequiredView(source, R.id.view_head_verify, "field 'mViewHeadVerify'");
    target.mLvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'mLvv'", LineWaveVoiceView.class);
    target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
    target.tvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tvVoiceStatus'", TextView.class);
    // mLlVoice is also a plain View, so it is stored directly without a castView step.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'mLlVoice' and method 'onClick'");
    target.mLlVoice = view;
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'mRlNick' and method 'onClick'");
    target.mRlNick = Utils.castView(view, R.id.rl_nick, "field 'mRlNick'", RelativeLayout.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'mTvSignTitle'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_tags_num, "field 'mTvTagsNum'", TextView.class);
    target.mTvLoveTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_love_tags_num, "field 'mTvLoveTagsNum'", TextView.class);
    target.tvNickStatus = Utils.findRequiredViewAsType(source, R.id.tv_nick_status, "field 'tvNickStatus'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvNoteWall = Utils.findRequiredViewAsType(source, R.id.tv_note_wall, "field 'tvNoteWall'", TextView.class);
    target.tvNoteTag = Utils.findRequiredViewAsType(source, R.id.tv_note_tag, "field 'tvNoteTag'", TextView.class);
    target.headGold = Utils.findRequiredViewAsType(source, R.id.head_gold, "field 'headGold'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    // The tv_account view goes into mTvInCome. The field name and the id differ, so look up the id
    // when tracing this field.
    target.mTvInCome = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvInCome'", TextView.class);
    target.mTvWant = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'mTvWant'", TextView.class);
    // Likewise, tv_social_info fills tvSocialNote and tv_note_love_tag fills tvLoveTagNote.
    target.tvSocialNote = Utils.findRequiredViewAsType(source, R.id.tv_social_info, "field 'tvSocialNote'", TextView.class);
    target.tvLoveTagNote = Utils.findRequiredViewAsType(source, R.id.tv_note_love_tag, "field 'tvLoveTagNote'", TextView.class);
    target.ivVoiceBt = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'ivVoiceBt'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mDataCompletion = Utils.findRequiredViewAsType(source, R.id.data_completion, "field 'mDataCompletion'", TextView.class);
    // From here on each view is bound only for clicks. The activity gets no field for it, and the
    // stored reference exists so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_tags, "method 'onClick'");
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tags, "method 'onClick'");
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    view7f090578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding another clickable view needs three things: a new View field above, a block like this
    // one, and a matching removal in unbind. Without the removal, its listener stays attached
    // after unbind.
    view = Utils.findRequiredView(source, R.id.rl_want, "method 'onClick'");
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and all 18 click listeners; calling it a second time
   * throws.
   */
  @Override
  public void unbind() {
    UserEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so from this point any further unbind call throws "Bindings already
    // cleared."
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; code in the
    // activity that reads them afterwards gets null.
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mIvHead = null;
    target.mIvVipFrame = null;
    target.mViewHeadVerify = null;
    target.mLvv = null;
    target.mTvVoiceTime = null;
    target.tvVoiceStatus = null;
    target.mLlVoice = null;
    target.mRvPhoto = null;
    target.mTvNick = null;
    target.mRlNick = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mTvCity = null;
    target.mRlCity = null;
    target.mTvSignTitle = null;
    target.mTvSign = null;
    target.mTvTagsNum = null;
    target.mTvLoveTagsNum = null;
    target.tvNickStatus = null;
    target.tvSignStatus = null;
    target.tvNoteWall = null;
    target.tvNoteTag = null;
    target.headGold = null;
    target.mTvWeight = null;
    target.mTvHeight = null;
    target.mTvJob = null;
    target.mTvMarriage = null;
    target.mTvInCome = null;
    target.mTvWant = null;
    target.tvSocialNote = null;
    target.tvLoveTagNote = null;
    target.ivVoiceBt = null;
    target.progress = null;
    target.mDataCompletion = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the activity. Each setOnClickListener(null) pairs with the field
    // cleared on the next line.
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
    view7f090578.setOnClickListener(null);
    view7f090578 = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
  }
}
