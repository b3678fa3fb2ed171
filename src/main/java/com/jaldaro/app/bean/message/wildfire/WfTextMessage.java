/*
 * Renders a plain-text chat message from the IM's TextMessageContent. showMessage builds the
 * shared bubble and fills a TextView with the text in sender or recipient colours. It then
 * replaces emoji with images, redirects web links to an in-app page, and finally calls showStatus.
 * An optional long-click listener, set before binding, is attached to both the text and its
 * layout. The status indicators are read from the wrapped IM message each time it is bound.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.PUtil;
import com.socks.library.KLog;
import com.vanniktech.emoji.EmojiManager;

/**
 * 野火IM文字消息类
 * 处理文字消息的显示和交互，包括表情解析、链接拦截等
 */
public class WfTextMessage extends Message {
    /**
     * Null when the wrapped content is not TextMessageContent; showMessage then only logs.
     */
    private TextMessageContent textContent;
    private cn.wildfirechat.message.Message wildfireMessage;
    private boolean isSelf = false;
    /**
     * Applied only inside showMessage, so a listener set after binding takes effect on the next
     * bind.
     */
    private View.OnLongClickListener onLongClickListener;

    public WfTextMessage(cn.wildfirechat.message.Message message) {
        this.wildfireMessage = message;
        if (message.content instanceof TextMessageContent) {
            this.textContent = (TextMessageContent) message.content;
            this.isSelf = (message.direction == MessageDirection.Send);
        }
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // This branch returns without touching the indicators, whereas the gift message hides them
        // in the same case.
        if (wildfireMessage == null) {
            return;
        }

        if (wildfireMessage.status == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        switch (wildfireMessage.status) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case Sent:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            // The read state leaves tv_read as an earlier bind set it.
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case Send_Failure:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // A failed send also hides the left panel.
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            default:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
        }
    }

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        return wildfireMessage != null && 
               wildfireMessage.status != null && 
               wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        if (textContent == null) {
            KLog.e("Message", "文本消息内容为空");
            return;
        }

        // 搭建野火IM消息的通用界面，返回内容容器
        RelativeLayout showView = setupWildfireMessageUI(
            holder, wildfireMessage, isSelf(), 
            wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), 
            false, 0);
        
        // 添加文本消息特定的显示逻辑
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.item_message_text, null);
        TextView tvContent = relativeLayout.findViewById(R.id.tv_content);
        // The size is fixed at 16sp in code, replacing whatever the layout sets.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setPadding(PUtil.dip2px(10), PUtil.dip2px(10), PUtil.dip2px(10), PUtil.dip2px(10));
        // Caps the text width at 55% of the screen width. If getScreenW returns 1080, the cap is
        // 594, and longer lines wrap.
        tvContent.setMaxWidth((int) (PUtil.getScreenW(context) * 0.55));
        
        // Own messages get white text and links; other messages get dark text with black links.
        if (isSelf()) {
            tvContent.setLinkTextColor(Color.WHITE);
            tvContent.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvContent.setLinkTextColor(Color.BLACK);
            tvContent.setTextColor(Color.parseColor("#212121"));
        }
        tvContent.setClickable(true);
        // The raw text is set first because parseEmoji and interceptHyperLink both read it back
        // from the TextView.
        tvContent.setText(textContent.getContent());
        
        if (null != onLongClickListener) {
            tvContent.setOnLongClickListener(onLongClickListener);
            relativeLayout.setOnLongClickListener(onLongClickListener);
        }
        
        // Order matters here: emoji replacement produces the Spannable text that
        // interceptHyperLink then searches for URL spans.
        parseEmoji(context, tvContent);
        interceptHyperLink(tvContent, context);
        
        // 将文本消息特定内容添加到野火IM UI中
        showView.removeAllViews();
        showView.addView(relativeLayout);
        
        // 更新消息状态
        showStatus(holder);
        
        KLog.d("Message", "野火IM文本消息显示成功");
    }

    private void parseEmoji(Context context, TextView textView) {
        // The text is trimmed, so leading and trailing whitespace of the message is not displayed.
        String content = textView.getText().toString().trim();
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        // The emoji images are sized from 20dp and the line height measured from ascent to
        // descent.
        float lineHeight = metrics.descent - metrics.ascent;
        EmojiManager.getInstance().replaceWithImages(context, sb, PUtil.dip2px(20), lineHeight);
        textView.setText(sb);
    }

    /**
     * 拦截超链接，直接在应用内部打开
     */
    private void interceptHyperLink(TextView textView, Context context) {
        // Makes spans in the text respond to taps; it is set even when the text has no URL spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            // With no URL spans, the text stays as parseEmoji left it.
            if (urlSpans.length == 0) {
                return;
            }

            // The builder copies the current text with its spans, and the new clickable spans are
            // laid over the same ranges.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            for (final URLSpan urlSpan : urlSpans) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    ClickableSpan webUrlSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, CommonWebViewActivity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    };
                    // The ranges come from the original spannable and stay valid in the copy
                    // because the characters are identical.
                    spannableStringBuilder.setSpan(webUrlSpan, 
                        spannable.getSpanStart(urlSpan), 
                        spannable.getSpanEnd(urlSpan), 
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            textView.setText(spannableStringBuilder);
        }
    }

    @Override
    public String getSummary() {
        // The summary is the message text itself, with a placeholder only when there is no text
        // content.
        return textContent != null ? textContent.getContent() : "[文本]";
    }

    @Override
    public void save() {
    }
}
