/*
 * Shows a user-card chat message. It inflates a card layout, fills it from a WfCardMessageContent
 * and attaches it to the left or right bubble of a ChatAdapter view holder. The content and the
 * send direction are taken once, at construction. showMessage hides the holder's other content
 * areas, hands the field binding to initView, then picks the side from isSelf. Tapping the card
 * opens a user detail screen for the card's user id.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.core.MessageDirection;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.socks.library.KLog;

/**
 * 自定义消息类型: 名片消息
 */
public class WfCardMessage extends Message {
    /**
     * Null when the wrapped message's content is not a WfCardMessageContent. In that case
     * showMessage clears both bubbles and returns.
     */
    private WfCardMessageContent wildfireContent;
    /**
     * Stays false for the content-only constructor, so such messages render on the left, receiving
     * side.
     */
    private boolean isSelf = false;

    /**
     * 从野火消息构造
     */
    public WfCardMessage(cn.wildfirechat.message.Message wildfireMessage) {
        // Any other content type leaves both fields at their defaults instead of throwing. The
        // object still builds, but it shows an empty card area.
        if (wildfireMessage.content instanceof WfCardMessageContent) {
            wildfireContent = (WfCardMessageContent) wildfireMessage.content;
            // Only messages whose direction is Send count as sent by this user; all others go to
            // the left panel.
            isSelf = wildfireMessage.direction == MessageDirection.Send;
        }
    }

    /**
     * 从WfCardMessageContent构造
     */
    public WfCardMessage(WfCardMessageContent content) {
        this.wildfireContent = content;
    }

    public WfCardMessageContent getWildfireContent() {
        return wildfireContent;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // 显示自定义card布局，隐藏默认的自定义布局
        holder.rl_content.setVisibility(View.VISIBLE);
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(View.GONE);
        
        // Both containers are cleared so that a reused holder does not keep showing the previous
        // row's view when this card has no content.
        if (wildfireContent == null) {
            KLog.e("Message", "用户卡片消息内容为空");
            holder.leftMessage.removeAllViews();
            holder.rightMessage.removeAllViews();
            return;
        }
        
        // 加载自定义用户卡片布局
        View viewCard = LayoutInflater.from(context).inflate(R.layout.item_custom_card_view, null);
        
        // Binding runs before the view is attached, so every text and visibility is already set
        // when addView runs.
        initView(context, viewCard, wildfireContent);
        
        // 根据是自己发送还是接收，显示不同的UI
        if (isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_bg);
            // removeAllViews must come before addView because holders are reused. Without it,
            // cards from earlier rows would pile up in the same bubble while scrolling.
            holder.rightMessage.removeAllViews();
            
            // 将自定义卡片布局添加到消息容器
            holder.rightMessage.addView(viewCard);
        } else {
            holder.rightPanel.setVisibility(View.GONE);
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_bg);
            holder.leftMessage.removeAllViews();
            
            // 将自定义卡片布局添加到消息容器
            holder.leftMessage.addView(viewCard);
        }
        
        KLog.d("Message", "野火IM用户卡片消息显示成功");
    }

    /**
     * Looks up the card's child views and gives the inner card full-width RelativeLayout params
     * with equal side margins. It then fills the name, city, intro and gender/age badge, hides the
     * sections this message does not use, and installs the tap handler. Every lookup assumes
     * item_custom_card_view defines these ids.
     */
    private void initView(Context context, View viewCard, WfCardMessageContent customCard) {
        TextView tvName = viewCard.findViewById(R.id.tv_name);
        TextView tvCardAttention = viewCard.findViewById(R.id.tv_card_attention);
        ConstraintLayout clCard = viewCard.findViewById(R.id.cl_card);
        LinearLayout llCardAttention = viewCard.findViewById(R.id.ll_card_attention);
        LinearLayout llCardWx = viewCard.findViewById(R.id.ll_card_wx);
        TextView tvSign = viewCard.findViewById(R.id.tv_sign);
        TextView tvTags = viewCard.findViewById(R.id.tv_tags);
        TextView tvSex = viewCard.findViewById(R.id.tv_sex);
        LinearLayout llLoveTags = viewCard.findViewById(R.id.ll_love_tags);
        RecyclerView rvLoveTags = viewCard.findViewById(R.id.rv_love_tags);
        RecyclerView rvPhoto = viewCard.findViewById(R.id.rv_photo);
        TextView tvZan = viewCard.findViewById(R.id.tv_zan);
        TextView tvCity = viewCard.findViewById(R.id.tv_city);
        
        // 卡片宽度铺满，左右各留12dp的间距
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The same dp value is converted by ScreenUtils.dip2px and applied to both the left and
        // right margin.
        int marginDp = 12; // 左右各12dp
        layoutParams.leftMargin = ScreenUtils.dip2px(context, marginDp);
        layoutParams.rightMargin = ScreenUtils.dip2px(context, marginDp);
        clCard.setLayoutParams(layoutParams);
        
        // With an empty nickname the name view keeps whatever text the layout gives it. With a
        // nickname, the whole content object is passed to VipNickTextViewUtil along with the name.
        if (!TextUtils.isEmpty(customCard.getNickName())) {
            VipNickTextViewUtil.setTextData(tvName, customCard.getNickName(), customCard);
        }

        // City and intro are hidden with GONE rather than left blank, so an empty field takes no
        // space in the card.
        if (!TextUtils.isEmpty(customCard.getCity())) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(customCard.getCity());
        } else {
            tvCity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customCard.getSelfIntro())) {
            tvSign.setText(customCard.getSelfIntro());
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);
        }
        int nan = 1;
        
        Drawable drawable;
        // Only a gender value equal to nan (1) takes the first badge and icon. Every other value,
        // including 0, falls into the else branch.
        if (customCard.getGender() == nan) {
            tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            tvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setBounds is required because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, uses the drawable's current bounds. With empty
        // bounds the icon would not be drawn.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSex.setCompoundDrawables(drawable, null, null, null);
        }
        // String concatenation turns whatever getAge returns into text. The badge is never hidden,
        // even for a zero age.
        tvSex.setText("" + customCard.getAge());

        // Tags, likes, love tags, photos and both contact rows are always hidden in this view,
        // whatever the content holds.
        tvTags.setVisibility(View.GONE);
        tvZan.setVisibility(View.GONE);
        llLoveTags.setVisibility(View.GONE);
        rvPhoto.setVisibility(View.GONE);
        
        llCardAttention.setVisibility(View.GONE);
        llCardWx.setVisibility(View.GONE);

        viewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap for which ClickUtils.isFastClick returns false is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A user id of 0 or below opens nothing.
                if (customCard.getUserId() > 0) {
                    UserDetailNewActivity.toActivity(context, customCard.getUserId());
                }
            }
        });
    }

    /**
     * Nothing is stored locally for this message type.
     */
    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[用户名片]";
    }
}
