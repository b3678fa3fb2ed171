/*
 * Shows one row per ChatMenuBean with its name in the row's text view. A tap posts that same bean
 * on the default EventBus and then calls the optional listener. The adapter never acts on the
 * chosen item itself; whoever subscribes to ChatMenuBean events does that.
 */
package com.jaldaro.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.message.ChatMenuBean;
import com.jaldaro.app.databinding.ItemChatMenuBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息长按菜单，点击后把菜单项发给聊天页
 */
public class ChatMenuAdapter extends BaseRecyclerMoreAdapter<ChatMenuBean> {
    /**
     * Optional; while null, a tap only posts the event.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick();
    }

    public ChatMenuAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChatMenuBinding binding = ItemChatMenuBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the binding is
        // not kept, so onBindViewHolder binds the item view again.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMenuBean bean = mDatas.get(position);
        ItemChatMenuBinding.bind(holder.itemView).tvContent.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            // The bean is posted before the listener runs, and the listener gets no argument, so
            // it learns that a tap happened but not which item.
            EventBus.getDefault().post(bean);
            if (mListener != null) {
                mListener.onClick();
            }
        });
    }
}
