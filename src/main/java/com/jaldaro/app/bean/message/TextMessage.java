/*
 * Renders a plain Rong text message as a chat bubble. showMessage styles a TextView, turns emoji
 * in the summary text into image spans, adds the view to bubble 0 and then shows the send status.
 * getSummary supplies the text, and a revoke summary takes precedence over the content.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.PUtil;
import com.vanniktech.emoji.EmojiManager;

/**
 * 融云文字消息
 */
public class TextMessage extends Message {
    private View.OnLongClickListener onLongClickListener;

    public TextMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * This only takes effect if it is set before showMessage runs, because the listener is read
     * once, when the bubble is built.
     */
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // When checkRevoke reports true, no bubble and no status are added for this row.
        if (checkRevoke(viewHolder)) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_text, null);
        TextView tvContent = v.findViewById(R.id.tv_content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setPadding(PUtil.dip2px(10), PUtil.dip2px(10), PUtil.dip2px(10), PUtil.dip2px(10));
        // Caps the bubble at 55% of the screen width so long text wraps; for example, a 1080 px
        // wide screen gives a 594 px maximum.
        tvContent.setMaxWidth((int) (PUtil.getScreenW(context) * 0.55));
        tvContent.setTextColor(isSelf() ? Color.WHITE : Color.parseColor("#212121"));
        SpannableStringBuilder sb = new SpannableStringBuilder(getSummary());
        Paint.FontMetrics metrics = tvContent.getPaint().getFontMetrics();
        // Emoji are sized at 20 dp, and the font's descent minus ascent, which is the text line
        // height, is passed as the second size.
        EmojiManager.getInstance().replaceWithImages(context, sb, PUtil.dip2px(20), metrics.descent - metrics.ascent);
        tvContent.setText(sb);
        if (onLongClickListener != null) {
            tvContent.setOnLongClickListener(onLongClickListener);
        }
        getBubbleView(viewHolder, 0).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        return ((io.rong.message.TextMessage) message.getContent()).getContent();
    }
}
