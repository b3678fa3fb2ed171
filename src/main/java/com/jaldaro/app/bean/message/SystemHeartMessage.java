/*
 * Renders a chat row for a SystemHeartBean content, the closeness-rise notice. The constructor
 * keeps the Rong message and casts its content once. showMessage inflates a small card with level
 * text, tip text and an icon into the row's custom area.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * 融云亲密度提升提示
 */
public class SystemHeartMessage extends Message {
    private SystemHeartBean mMyCustomBean;

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast throws ClassCastException when the content is not a SystemHeartBean, so this
        // wrapper fits only messages of that content type.
        mMyCustomBean = (SystemHeartBean) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        // Clearing first stops a recycled view holder from showing the previous message's custom
        // views; a missing ext info then leaves the area empty.
        clearCustomView(viewHolder);
        SystemHeartBean.ExtInfoBean info = mMyCustomBean.getExt_info();
        if (info == null) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_system_heart_view, null);
        if (!TextUtils.isEmpty(info.getClose_level())) {
            ((TextView) v.findViewById(R.id.tv_level)).setText(info.getClose_level());
        }
        if (!TextUtils.isEmpty(info.getClose_tip())) {
            ((TextView) v.findViewById(R.id.tv_tip)).setText(info.getClose_tip());
        }
        if (!TextUtils.isEmpty(info.getIcon())) {
            ImageLoadeUtils.loadImage(context, info.getIcon(), (ImageView) v.findViewById(R.id.iv_level));
        }
        getCustomView(viewHolder).addView(v);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[心动值]";
    }
}
