/*
 * Shows a list of quick-reply strings, one per row. When a row is tapped and
 * ClickUtils.isFastClick() allows it, the adapter posts a QuickTextEvent carrying that row's
 * string on the default EventBus, so subscribers elsewhere can react.
 */
package com.jaldaro.app.ui.message.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.event.QuickTextEvent;
import com.jaldaro.app.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public class QuickTopicAdapter extends BaseRecyclerMoreAdapter<String> {

    public QuickTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new QuickTopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quick_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String data = mDatas.get(position);
        QuickTopicViewHolder viewHolder = (QuickTopicViewHolder) holder;
        viewHolder.tvContent.setText(data);

        // The click goes ahead only when isFastClick() returns true. The string sent is the one
        // captured when the row was bound.
        viewHolder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick())
                return;
            EventBus.getDefault().post(new QuickTextEvent(data));

        });
    }

    public static class QuickTopicViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public QuickTopicViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
