/*
 * Draws a system tip from a CustomSystemBean as a full-width text row. The layout is chosen by
 * sys_msg_type: "2" uses the private-message note layout, "1" or an empty type uses the normal
 * text layout, and any other value draws nothing. The tip text is parsed as HTML. Tapping a link
 * in it passes the link to RouterChainUtil, using the context saved by showMessage.
 */
package com.jaldaro.app.bean.message;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.LinkMovementMethodEx;
import com.jaldaro.app.utils.RouterChainUtil;
import com.google.gson.Gson;
import com.socks.library.KLog;

import io.rong.imlib.model.Conversation;

public class CustomSystemMessage extends Message {
    private CustomSystemBean mMyCustomBean;
    /**
     * Saved in showMessage so the link handler in initLayout can reach it later; it must be an
     * Activity, because the handler casts it.
     */
    private Context context;

    public CustomSystemBean getCustomBean() {
        return mMyCustomBean;
    }

    public CustomSystemMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast assumes the content is a CustomSystemBean; any other type throws
        // ClassCastException.
        mMyCustomBean = (CustomSystemBean) message.getContent();
    }

    public CustomSystemMessage(CustomSystemBean mMyCustomBean, String targetId) {
        this.mMyCustomBean = mMyCustomBean;
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }


    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        this.context = context;
        CustomSystemBean.ExtInfo extInfo = mMyCustomBean.getExtInfo();
        // A null ExtInfo, as left by a failed JSON decode, means no view is added.
        if (extInfo == null) {
            return;
        }
        Gson gson = new Gson();
        KLog.d("extInfo = " + gson.toJson(extInfo));

        View view = setLayoutView(context, extInfo);
        // A null view, from an unknown type, leaves the bubble empty.
        if (view != null)
            getBubbleView(viewHolder, 5).addView(view);
    }

    //布局适配类型
    private View setLayoutView(Context context, CustomSystemBean.ExtInfo extInfo) {
        String type = extInfo.getSys_msg_type();
        View v = null;
        // getSys_msg_type never returns null, so the string switch cannot throw here, and a
        // missing type uses the normal layout.
        switch (type) {
            case "2":
                v = LayoutInflater.from(context).inflate(R.layout.item_system_message_private_msg_note, null);
                initLayout(v, extInfo);
                break;
            case "":
            case "1":
                v = LayoutInflater.from(context).inflate(R.layout.item_system_message_text_normal, null);
                initLayout(v, extInfo);
                break;
            default:
                break;
        }
        return v;
    }

    private void initLayout(View v, CustomSystemBean.ExtInfo extInfo) {
        // MATCH_PARENT makes the tip span the row width instead of wrapping like a chat bubble.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_tip = v.findViewById(R.id.tv_tip);
        tv_tip.setText(Html.fromHtml(extInfo.getSys_tip() == null ? "" : extInfo.getSys_tip()));
        // Link taps are handed to RouterChainUtil.parseChain. The saved context is cast to
        // Activity, so a non-Activity context throws ClassCastException at tap time.
        tv_tip.setMovementMethod(new LinkMovementMethodEx(link -> {
            RouterChainUtil.parseChain((Activity) context, link);
            return true;
        }));
    }


    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Fixed label used as this message's text summary.
        return "系统消息";
    }


}
