/*
 * Connects a DynamicItemViewHolder to the views of its inflated row layout, and later disconnects
 * it. The constructor looks up each view in source by resource id, casts it to the field's type
 * and stores it straight into the holder's fields, so those fields cannot be private. unbind sets
 * the same fields back to null. The pair is meant to be used once: a second unbind call throws,
 * because the first one has already dropped the stored target.
 */
package com.jaldaro.app.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;

public class DynamicItemAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It is kept so that unbind can reach them, and it is set
     * to null once unbinding has run, which is how a repeated call is detected.
     */
    private DynamicItemAdapter.DynamicItemViewHolder target;

    /**
     * Every lookup is a required one. ButterKnife fails with an error naming the quoted field when
     * the id is absent from source or the view has another type, so the row layout must contain
     * every id listed here.
     */
    public DynamicItemAdapter$DynamicItemViewHolder_ViewBinding(DynamicItemAdapter.DynamicItemViewHolder target, View source) {
        this.target = target;

        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
        // This view is fetched as a plain View with no type cast, as are ll_online and more below.
        // Some field names differ from their ids (iv_voice_bg is ll_voice, startVoice is
        // iv_voice_bt, mVideoPlayer is player, ivChatAccose is view_chat_accost), so renaming an
        // id means changing it here and in the matching @BindView.
        target.iv_voice_bg = Utils.findRequiredView(source, R.id.ll_voice, "field 'iv_voice_bg'");
        target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
        target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivVipMember = Utils.findRequiredViewAsType(source, R.id.iv_vip_member, "field 'ivVipMember'", ImageView.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.startVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'startVoice'", ImageView.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
        target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
        target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
        target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", SmallGSYVideoPlayer.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.ll_online = Utils.findRequiredView(source, R.id.ll_online, "field 'll_online'");
        target.ivChatAccose = Utils.findRequiredViewAsType(source, R.id.view_chat_accost, "field 'ivChatAccose'", ImageView.class);
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fields are nulled. The
        // null check makes a second call throw rather than touch a holder that was already
        // released.
        DynamicItemAdapter.DynamicItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any holder code that reads these fields, such as a callback still registered
        // on a player or timer, finds null.
        target.tv_attention = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_time = null;
        target.tv_content = null;
        target.iv_voice_bg = null;
        target.lvv = null;
        target.tv_voice_time = null;
        target.progress = null;
        target.ivVip = null;
        target.ivVipMember = null;
        target.ivHeadBg = null;
        target.ivRealName = null;
        target.startVoice = null;
        target.iv_one = null;
        target.iv_two = null;
        target.iv_three = null;
        target.iv_four = null;
        target.iv_five = null;
        target.iv_six = null;
        target.tv_zan = null;
        target.tv_pinglun = null;
        target.tv_status = null;
        target.mVideoPlayer = null;
        target.tvSign = null;
        target.llSign = null;
        target.tvSignTime = null;
        target.ll_online = null;
        target.ivChatAccose = null;
        target.more = null;
    }
}
