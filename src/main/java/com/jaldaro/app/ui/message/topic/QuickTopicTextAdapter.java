/*
 * Shows a list of strings in which tapping a row's text view reports that row's position to an
 * optional listener, after the isFastClick() gate. Unlike QuickTopicAdapter, it posts no event
 * itself, so what a tap does is left to the caller that sets the listener.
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
import com.jaldaro.app.utils.ClickUtils;

public class QuickTopicTextAdapter extends BaseRecyclerMoreAdapter<String> {

    /**
     * Stays null until setOnClickItemListener is called. Taps made before then are ignored.
     */
    private onClickItemListener mOnClickItemListener;
    public interface onClickItemListener {
        void onClick(int position);

    }

    public QuickTopicTextAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quick_topic_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final String data = mDatas.get(position);
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.tvContent.setText(data);

        // The listener is looked up at click time, so one set after binding still receives clicks.
        // The position reported is the one captured at bind time.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickUtils.isFastClick())
                    return;

                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClick(position);
                }



            }
        });

    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }


    public static class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public TextViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }


}
